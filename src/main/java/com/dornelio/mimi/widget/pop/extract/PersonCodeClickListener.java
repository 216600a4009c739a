/*
 * Closes the code-type pop and, after it is dismissed, runs a task that opens the person-code
 * input pop.
 */
package com.dornelio.mimi.widget.pop.extract;

import android.view.View;

class PersonCodeClickListener  implements View.OnClickListener{
    final ExtractMailPop pop;

    PersonCodeClickListener(ExtractMailPop extractMailPop) {
        this.pop = extractMailPop;
    }

    @Override
    public void onClick(View v) {
      pop.dismissWith(new ShowPersonInputTask(this));
    }
}
