/*
 * Empty model for the red packet screen that only satisfies RedPacketModel.
 */
package com.dornelio.mimi.ui.activity.redpacket;

public class RedPacketModelImpl implements RedPacketConstract.RedPacketModel {
}
