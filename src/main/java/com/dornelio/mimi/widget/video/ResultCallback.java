/*
 * Reports back either a result string through onResult or an error message through onError.
 */
package com.dornelio.mimi.widget.video;

public interface ResultCallback {

    void onResult(String result);

    void onError(String errorMsg);
}
