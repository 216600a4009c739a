/*
 * A presenter that passes its view and model to the base presenter constructor and adds no
 * behavior of its own.
 */
package com.dornelio.mimi.ui.fragment.personal;

import com.dornelio.mimi.base.BasePresenter;

public class PersonalPresenter extends BasePresenter<PersonalConstract.View2, PersonalConstract.Model> implements PersonalConstract.Presenter {
    public PersonalPresenter(PersonalConstract.View2 view, PersonalConstract.Model model) {
        super(view, model);
    }
}
