/*
 * Puts the text passed to a(int, String) into the owner's sexChoose field; the position argument
 * is ignored.
 */
package com.dornelio.mimi.widget.view;

class SexPickerListener implements com.lxj.xpopup.b.f {
    final FillMessageView owner;

    SexPickerListener(FillMessageView view) {
        this.owner = view;
    }

    @Override
    public void a(int position, String text) {
        this.owner.sexChoose.setTvMsg(text);
    }
}
