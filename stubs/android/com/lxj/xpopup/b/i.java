// Stand-in for XPopup (not served): XPopupCallback under the name the app implements.
package com.lxj.xpopup.b;

public interface i {
    /** Back key pressed while showing; true consumes it (no dismiss). */
    boolean a();

    /** Popup created (first show only, after onCreate()). */
    void b();

    /** Before each show. */
    void c();

    /** After each show (after onShow()). */
    void d();

    void onDismiss();
}
