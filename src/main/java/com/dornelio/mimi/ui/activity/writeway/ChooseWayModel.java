/*
 * Model for the choice screen; it declares no data operations.
 */
package com.dornelio.mimi.ui.activity.writeway;

/**
 * 写信方式选择界面
 */

public class ChooseWayModel implements ChooseWayConstract.ChooseWayModelApi{

    public ChooseWayModel() {
    }

}
