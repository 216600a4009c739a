/*
 * When the image grid's a() callback fires, starts a PictureSelector chain for the activity. It
 * passes the activity's themeStyle and selectedMedia among fixed numeric and boolean settings.
 */
package com.dornelio.mimi.function.henj;

import com.luck.picture.lib.adapter.GridImageAdapter;

class HenJWriteImagePickerListener implements GridImageAdapter.b_2 {

    final HenJWriteActivity activity;

    HenJWriteImagePickerListener(HenJWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        com.luck.picture.lib.PictureSelector.create(activity)
                .b(0)
                .i(activity.themeStyle)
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
