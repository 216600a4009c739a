/*
 * Holds the view and model for a presenter and hands out AutoDispose converters that end Rx
 * subscriptions together with a lifecycle owner. The owner comes from the view when the view is a
 * LifecycleOwner, or is set later through setLifecycleOwner or its alias methods. Each bind-style
 * method returns bindLifecycle's result.
 */
package com.dornelio.mimi.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

/**
 * Presenter基类：持有View与Model，请求随宿主的生命周期解除
 */
public abstract class BasePresenter<V, M> implements DefaultLifecycleObserver {

    /**
     * view, mView and mRootView hold the same object, as do model and mModel; the constructor sets
     * them all.
     */
    public V view;
    public V mView;
    public V mRootView;
    public M model;
    public M mModel;

    private LifecycleOwner lifecycleOwner;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.mView = view;
        this.mRootView = view;
        this.model = model;
        this.mModel = model;
        if (view instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) view;
        }
    }

    public void setLifecycleOwner(AppCompatActivity activity) {
        lifecycleOwner = activity;
    }

    public void attach(AppCompatActivity activity) {
        setLifecycleOwner(activity);
    }

    public void attachActivity(AppCompatActivity activity) {
        setLifecycleOwner(activity);
    }

    public void setActivity(AppCompatActivity activity) {
        setLifecycleOwner(activity);
    }

    /**
     * 绑定生命周期：宿主销毁时取消请求；没有宿主时不解除
     */
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Without an owner, streams get an unbound scope and are not disposed by any lifecycle.
        if (lifecycleOwner == null) {
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }
        return RxLifecycleUtils.bindLifecycle(lifecycleOwner);
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return bindLifecycle();
    }

    public <T> AutoDisposeConverter<T> getScopeProvider() {
        return bindLifecycle();
    }

    public <T> AutoDisposeConverter<T> getLifecycleProvider() {
        return bindLifecycle();
    }

    public <T> AutoDisposeConverter<T> getAutoDispose() {
        return bindLifecycle();
    }

    public <T> AutoDisposeConverter<T> autoDispose() {
        return bindLifecycle();
    }

    public <T> AutoDisposeConverter<T> getLifecycleTransformer() {
        return bindLifecycle();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The presenter removes itself when the owner is destroyed, so that lifecycle no longer
        // references it.
        owner.getLifecycle().removeObserver(this);
    }
}
