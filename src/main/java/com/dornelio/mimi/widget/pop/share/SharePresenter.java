/*
 * Runs the share popup's four requests in one pattern. Each takes the model's Observable, applies
 * the shared scheduler transformer, binds it to the presenter's lifecycle and subscribes an
 * observer built with this presenter.
 */
package com.dornelio.mimi.widget.pop.share;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.bean.ShareBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class SharePresenter extends BasePresenter<ShareConstract.ShareView, ShareConstract.ShareModel>
        implements ShareConstract.Presenter{

    public SharePresenter(ShareConstract.ShareView view, ShareConstract.ShareModel model) {
        super(view, model);
    }

    @Override
    public void fetchShareInfo(String shareType) {
        // Used for ordinary shares. SharePop passes shareIndexFriend, shareIndexAll,
        // shareLetterFriend, shareLetterAll or its own shareMoments id.
        model.fetchShareInfo(shareType).
                compose(RxSchedulers.getSchedulersTransformer()).
                as(this.<BaseResponse<ShareBean>>getLifecycleTransformer()).
                subscribe(new ShareInfoObserver(this));
    }

    @Override
    public void submitShareRecord(Map<String, String> params) {
        // Reached from ShareResultListener and InviteResultListener with a map holding a single
        // shareId entry.
        model.submitShareRecord(params).
                compose(RxSchedulers.getSchedulersTransformer()).
                as(this.<BaseResponse>getLifecycleTransformer()).
                subscribe(new ShareCallbackObserver(this));
    }

    @Override
    public void submitShareLetter(Map<String, String> params) {
        // Reached from ShareResultListener and ShareStartListener with shareId plus sourceId,
        // which carries the letter id.
        model.submitShareLetter(params).
                compose(RxSchedulers.getSchedulersTransformer()).
                as(this.<BaseResponse>getLifecycleTransformer()).
                subscribe(new ShareReportObserver(this));
    }

    @Override
    public void fetchInviteShare(String shareType) {
        // Used when SharePop's fromType is non-zero. It passes inviteFriend for friend targets and
        // inviteAll for broadcast targets.
        model.fetchInviteShare(shareType).
                compose(RxSchedulers.getSchedulersTransformer()).
                as(this.<BaseResponse<ShareBean>>getLifecycleTransformer()).
                subscribe(new ShareDetailObserver(this));
    }
}
