package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.widget.pop.SuccessPop;

class TabSuccessPopDismisser implements Runnable {
    final TabFragment fragment;
    final SuccessPop pop;

    TabSuccessPopDismisser(TabFragment tabFragment, SuccessPop successPop) {
        this.fragment = tabFragment;
        this.pop = successPop;
    }

    /**
     * The same index, fragment.itemCount, is removed from the list and from the adapter's rows. The
     * record must be removed from both.
     */
    @Override
    public void run() {
        this.pop.dismiss();
        this.fragment.records.remove(this.fragment.itemCount);
        this.fragment.adapter.b(this.fragment.itemCount);
    }
}
