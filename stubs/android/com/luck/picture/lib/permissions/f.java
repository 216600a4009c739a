// Stand-in for PictureSelector's RxPermissions (its era is not served): asks the system for the
// permissions and tells whether all are granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class f {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public f(Activity activity) {
        this.activity = activity;
    }

    /** Requests the permissions not yet granted; emits true when all of them are granted. */
    public Observable<Boolean> c(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
            return granted;
        });
    }
}
