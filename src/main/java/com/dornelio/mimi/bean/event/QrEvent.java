/*
 * Adds a list of LocalMedia items to the int fields from BaseEvent.
 */
package com.dornelio.mimi.bean.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class QrEvent extends BaseEvent {
    private List<LocalMedia> selectList;
}
