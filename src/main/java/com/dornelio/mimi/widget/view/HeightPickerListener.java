/*
 * Puts the text passed to a(int, String) into the owner's heightChoose field; the position
 * argument is ignored.
 */
package com.dornelio.mimi.widget.view;

class HeightPickerListener implements com.lxj.xpopup.b.f {
    final FillMessageView owner;

    HeightPickerListener(FillMessageView view) {
        this.owner = view;
    }

    @Override
    public void a(int position, String text) {
        this.owner.heightChoose.setTvMsg(text);
    }
}
