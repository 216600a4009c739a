/*
 * Declares the MVP contract. Views implement BaseView, whose callbacks are all empty defaults, so
 * a screen overrides only the ones it handles. Presenters implement IPresenter, which is a
 * DefaultLifecycleObserver, so BaseActivity and BaseFragment can add it to the host's lifecycle.
 */
package com.dornelio.mimi.base;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * MVP基础约定：View、Model、Presenter
 */
public interface BaseContract {

    /**
     * 界面：以下回调各界面按需覆写，默认不处理
     */
    interface BaseView {
        /**
         * Several names here cover the same kind of event (loading, messages, errors, refresh).
         * Each is a separate method, so overriding one does not change calls made to another.
         */
        default void showLoading() {
        }

        default void showLoading(boolean cancelable) {
        }

        default void hideLoading() {
        }

        default void dismissLoading() {
        }

        default void setLoadingVisible(boolean visible) {
        }

        default void onLoadStart() {
        }

        default void onComplete() {
        }

        default void showMessage(String message) {
        }

        default void showToast(String message) {
        }

        default void onMessage(String message) {
        }

        default void onError(String message) {
        }

        default void showError(String message) {
        }

        default void showErrorMessage(String message) {
        }

        default void onNetworkError() {
        }

        default void showEmpty() {
        }

        default void setRefreshing(boolean refreshing) {
        }

        default void finishRefresh() {
        }

        default void setRefreshEnabled(boolean enabled) {
        }
    }

    /**
     * 数据层
     */
    interface BaseModel {
    }

    /**
     * 控制层：随宿主生命周期
     */
    interface IPresenter<V extends BaseView> extends DefaultLifecycleObserver {
    }
}
