// Stand-in for NewbieGuide (not served): the entry point, NewbieGuide.with(activity) starts a guide builder.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    private NewbieGuide() {
    }

    /** A builder for a guide shown over this activity's content. */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
