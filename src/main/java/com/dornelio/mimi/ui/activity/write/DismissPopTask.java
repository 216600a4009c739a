/*
 * Calls dismiss on the SuccessPop given at construction each time it runs, so posting it defers
 * the dismissal until it executes.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.widget.pop.SuccessPop;

 class DismissPopTask implements java.lang.Runnable {
        final WriteActivity activity;
        final SuccessPop pop;
        DismissPopTask(WriteActivity activity, SuccessPop pop) {
            this.activity = activity;
            this.pop = pop;
        }

        @Override
        public void run() {
            pop.dismiss();
        }
    }
