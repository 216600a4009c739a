/*
 * Posted with a delay by NoVipUnlockPop after an unlock succeeds; when it runs it dismisses the
 * success popup it was given.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.widget.pop.SuccessPop;

class DismissPopRunnable implements Runnable {
    final NoVipUnlockPop noVipPop;
    final SuccessPop successPop;

    DismissPopRunnable(NoVipUnlockPop noVipPop, SuccessPop successPop) {
        this.noVipPop = noVipPop;
        this.successPop = successPop;
    }

    @Override
    public void run() {
        successPop.dismiss();
    }
}
