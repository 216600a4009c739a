/*
 * Reacts to the storage permission result for MeFragment. A granted result calls e_2.a with the
 * fragment's activity, and a refusal shows a short toast with the picture_jurisdiction string.
 * Errors, completion and subscription are ignored.
 */
package com.dornelio.mimi.ui.fragment.me;

import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PermissionObserver implements Observer<Boolean> {

    final MeFragment fragment;

    PermissionObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            com.luck.picture.lib.f.e_2.a(this.fragment.getActivity());
        } else {
            ToastUtils.showShort(this.fragment.getString(R.string.picture_jurisdiction));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
