/*
 * Passes a fetched music list page from getData to the write view's showMusicList.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class MusicListObserver extends VObserver<BaseResponse<MusicList>> {
        final WritePresenter presenter;

        MusicListObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<MusicList> musicList) {
            presenter.view.showMusicList(musicList.getData());
        }

        @Override
        public void handleServerError(int code, String message) {
            // Only the base handling runs here, so the view gets no failure callback for the music
            // list.
            super.handleServerError(code, message);
        }
    }
