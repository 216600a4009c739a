/*
 * Presenter for the consultation screen. It passes its view and model to BasePresenter and adds
 * nothing else.
 */
package com.dornelio.mimi.function.forhelp;

import com.dornelio.mimi.base.BasePresenter;

public class ForHelpPresenter extends BasePresenter<ForHelpConstract.ForHelpView,ForHelpConstract.ForHelpModel>  implements ForHelpConstract.Presenter {
    public ForHelpPresenter(ForHelpConstract.ForHelpView view, ForHelpConstract.ForHelpModel model) {
        super(view, model);
    }
}
