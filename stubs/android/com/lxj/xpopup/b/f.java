// Stand-in for XPopup (not served): OnSelectListener of the bottom list popup.
package com.lxj.xpopup.b;

public interface f {
    void a(int position, String text);
}
