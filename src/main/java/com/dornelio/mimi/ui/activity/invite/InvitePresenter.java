/*
 * Invite-screen presenter that forwards its view and model to BasePresenter and declares nothing
 * else.
 */
package com.dornelio.mimi.ui.activity.invite;

import com.dornelio.mimi.base.BasePresenter;

public class InvitePresenter extends BasePresenter<InviteConstract.InviteView,InviteConstract.InviteModel> implements InviteConstract.Presenter {
    public InvitePresenter(InviteConstract.InviteView v, InviteConstract.InviteModel h) {
        super(v, h);
    }
}
