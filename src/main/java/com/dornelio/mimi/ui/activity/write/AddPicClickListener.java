/*
 * Opens the picture selector from WriteActivity when the add-picture cell of the image grid is
 * tapped. It passes the activity's pictureStyle, and its selectedMedia list as the current
 * selection.
 */
package com.dornelio.mimi.ui.activity.write;

import com.luck.picture.lib.adapter.GridImageAdapter;

class AddPicClickListener implements GridImageAdapter.b_2 {
    final WriteActivity activity;

    AddPicClickListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        com.luck.picture.lib.PictureSelector.create(this.activity).b(0).i(this.activity.pictureStyle).d(9).e(1).c(3).h(2).m(true).g(true).j(true).b(true).b(160, 160).a(this.activity.selectedMedia).f(100).b(188);
    }
}
