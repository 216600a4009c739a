/*
 * Presenter for the red packet screen that adds nothing beyond BasePresenter, which receives the
 * view and model given to the constructor.
 */
package com.dornelio.mimi.ui.activity.redpacket;

import com.dornelio.mimi.base.BasePresenter;

public class RedPacketPresenter extends BasePresenter<RedPacketConstract.RedPacketView, RedPacketConstract.RedPacketModel> implements RedPacketConstract.Presenter {
    public RedPacketPresenter(RedPacketConstract.RedPacketView redPacketView, RedPacketConstract.RedPacketModel redPacketModel) {
        super(redPacketView, redPacketModel);
    }
}
