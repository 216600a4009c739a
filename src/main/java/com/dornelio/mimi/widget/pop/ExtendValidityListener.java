/*
 * Opens the extend-validity popup when the link span in WriteSuccessPop is tapped. The popup is
 * built on first use and stored in the owner's extendValidityPop field so later taps reuse the
 * same instance; the span position is ignored.
 */
package com.dornelio.mimi.widget.pop;

import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.widget.pop.ExtendValidity.ExtendValidtiyPop;
import com.lxj.xpopup.XPopup;

class ExtendValidityListener implements HighlightTextUtils.OnSpanClickListener {
    final WriteSuccessPop pop;

    ExtendValidityListener(WriteSuccessPop pop) {
        this.pop = pop;
    }

    @Override
    public void onSpanClick(int position) {
        if (pop.extendValidityPop == null) {
            pop.extendValidityPop = (ExtendValidtiyPop) new XPopup.Builder(pop.context).asCustom(
                    new ExtendValidtiyPop(pop.context));
        }
        pop.extendValidityPop.show();
    }
}
