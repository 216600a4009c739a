/*
 * Takes the tag list in the type CommitModel.getTagList returns and hands the list from the
 * response data to the view's showTags. On a server error, VObserver's base handling runs first
 * and then the view's onNotice gets the code and message.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class TagListObserver extends VObserver<BaseResponse<List<HenJListBean.TagInfosBean>>> {
    final HenJCommitPresenter presenter;

    TagListObserver(HenJCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<HenJListBean.TagInfosBean>> response) {
        ((HenJCommitContract.View2) presenter.view).showTags(response.getData());
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((HenJCommitContract.View2) presenter.view).onNotice(code, message);
    }
}
