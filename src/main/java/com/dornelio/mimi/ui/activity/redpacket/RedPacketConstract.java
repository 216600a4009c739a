/*
 * Ties the red packet screen's model, view and presenter types to the base contracts, and none of
 * the three adds members.
 */
package com.dornelio.mimi.ui.activity.redpacket;

import com.dornelio.mimi.base.BaseContract;

public interface RedPacketConstract {
    interface RedPacketModel extends BaseContract.BaseModel{

    }

    interface RedPacketView extends BaseContract.BaseView{
    }

    interface Presenter extends BaseContract.IPresenter<RedPacketView> {

    }
}
