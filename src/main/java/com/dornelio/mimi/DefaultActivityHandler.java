/*
 * Concrete ActivityHandler that adds nothing, so it keeps Handler's empty handleMessage.
 */
package com.dornelio.mimi;

import android.app.Activity;

public class DefaultActivityHandler extends ActivityHandler {
    public DefaultActivityHandler(Activity activity) {
        super(activity);
    }
}
