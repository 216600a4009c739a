/*
 * Empty invite-screen model, needed only to construct InvitePresenter.
 */
package com.dornelio.mimi.ui.activity.invite;

public class InviteModelImpl implements InviteConstract.InviteModel {

}
