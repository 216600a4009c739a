/*
 * Empty model for the splash screen that only satisfies SplashModel.
 */
package com.dornelio.mimi.ui.activity.splash;

public class SplashModelImpl implements SplashConstract.SplashModel {
}
