// Stand-in for XPopup (not served): entry point; the Builder sets flags on a popup and returns it.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.b.f;
import com.lxj.xpopup.b.i;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean autoOpenSoftInput;
        private boolean hasShadowBg = true;
        private i callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** dismissOnBackPressed */
        public Builder c(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        /** dismissOnTouchOutside */
        public Builder d(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        /** autoOpenSoftInput */
        public Builder b(Boolean value) {
            autoOpenSoftInput = value;
            return this;
        }

        /** hasShadowBg */
        public Builder e(Boolean value) {
            hasShadowBg = value;
            return this;
        }

        /** The popup lies inside the Activity content, which the window already resizes for the keyboard. */
        public Builder moveUpToKeyboard(Boolean value) {
            // The argument is ignored in this stub, unlike XPopup, where it sets whether the popup
            // moves up when the soft keyboard opens.
            return this;
        }

        public Builder setPopupCallback(i callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.autoOpenSoftInput = autoOpenSoftInput;
            popup.hasShadowBg = hasShadowBg;
            popup.callback = callback;
            return popup;
        }

        public BottomListPopupView asBottomList(String title, String[] data, f listener) {
            return (BottomListPopupView) asCustom(new BottomListPopupView(context, title, data, listener));
        }
    }
}
