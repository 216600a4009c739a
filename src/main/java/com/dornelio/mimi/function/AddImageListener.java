/*
 * Implements the grid image adapter's b_2 callback. Its a() method builds a PictureSelector chain
 * started from the activity, passing the activity's pictureStyle and its current selectedMedia
 * list together with fixed literal options.
 */
package com.dornelio.mimi.function;

import com.luck.picture.lib.adapter.GridImageAdapter;

class AddImageListener implements GridImageAdapter.b_2 {

    final WriteQZActivity activity;

    AddImageListener(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    public void a() {
        com.luck.picture.lib.PictureSelector.create(activity)
                .b(0)
                .i(activity.pictureStyle)
                .d(9)
                .e(1)
                .c(3)
                .h(2)
                .m(true)
                .g(true)
                .j(true)
                .b(true)
                .b(160, 160)
                .a(activity.selectedMedia)
                .f(100)
                .b(188);
    }
}
