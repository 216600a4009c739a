/*
 * Empty model for the guide screen; GuideApi declares no calls, so there is nothing to implement.
 */
package com.dornelio.mimi.ui.activity.guide;

public class GuideApiImpl implements GuideContract.GuideApi {
}
