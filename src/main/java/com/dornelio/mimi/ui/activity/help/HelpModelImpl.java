/*
 * Empty help-screen model, needed only to construct HelpPresenter.
 */
package com.dornelio.mimi.ui.activity.help;

public class HelpModelImpl implements HelpConstract.HelpModel {

}
