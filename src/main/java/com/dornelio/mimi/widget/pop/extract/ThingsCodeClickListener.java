/*
 * Closes the code-type pop and, after it is dismissed, runs a task that opens the letter-code
 * input pop.
 */
package com.dornelio.mimi.widget.pop.extract;

import android.view.View;

class ThingsCodeClickListener  implements View.OnClickListener{
    final ExtractMailPop pop;

    ThingsCodeClickListener(ExtractMailPop extractMailPop) {
        this.pop = extractMailPop;
    }

    @Override
    public void onClick(View v) {
        pop.dismissWith(new ShowThingInputTask(this));
    }
}
