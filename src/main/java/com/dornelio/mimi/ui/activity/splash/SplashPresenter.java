/*
 * Presenter for the splash screen that adds nothing beyond BasePresenter, which receives the view
 * and model given to the constructor.
 */
package com.dornelio.mimi.ui.activity.splash;

import com.dornelio.mimi.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashConstract.SplashView, SplashConstract.SplashModel> implements SplashConstract.Presenter {

    public SplashPresenter(SplashConstract.SplashView splashView, SplashConstract.SplashModel splashModel) {
        super(splashView, splashModel);
    }
}
