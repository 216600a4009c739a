/*
 * Delivers the MusicList from WriteQZPresenter.getMusicList to the view's onMusicListLoaded. On a
 * server error only the base VObserver handling runs, and the view gets no callback.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.base.BaseResponse;

class MusicListObserver extends com.dornelio.mimi.net.VObserver<BaseResponse<com.dornelio.mimi.bean.MusicList>> {

    final WriteQZPresenter presenter;

    MusicListObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<com.dornelio.mimi.bean.MusicList> response) {
        presenter.view.onMusicListLoaded(response.getData());
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
    }
}
