/*
 * Runs Android runtime permission requests through one shared instance. requestPermissions stores
 * the callback and either reports success at once or asks the system; the activity must then
 * forward its result to onRequestPermissionsResult, which answers through that stored callback. On
 * denial, needRationale chooses between calling onDenied and showing a dialog that links to the
 * app's settings page.
 */
package com.dornelio.mimi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限处理
 */

public class PermissionHelper {
    /**
     * Fixed code passed to the system; results carrying any other code are ignored by
     * onRequestPermissionsResult.
     */
    private final int requestCode = 100;

    private static PermissionHelper instance;

    public boolean needRationale = true;

    /**
     * 单例
     *
     * @return
     */
    public static PermissionHelper getInstance() {
        // Lazily created on first call with no locking, so the instance, its stored callback and
        // its dialog are shared by every caller.
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    PermissionCallback callback;

    AlertDialog dialog;



    /**
     * 权限回调接口
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }


    /**
     * 公共方法： 请求权限
     *
     * @param activity    源Activity
     * @param permissions 权限列表
     * @param callback    权限回调
     */
    public void requestPermissions(Activity activity, String[] permissions, @NonNull PermissionCallback callback) {
        // Stored before any early return, because onRequestPermissionsResult later reports through
        // this field.
        this.callback = callback;
        // Below API 23 permissions are granted at install time, so success is reported
        // immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
            return;
        }

        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean hasPermitted;
            // For apps targeting 23 or higher the activity's own check is used; for older targets
            // PermissionChecker is used. The target is looked up again for each permission.
            if (getTargetSdkVersion(activity) >= Build.VERSION_CODES.M) {
                hasPermitted = activity.checkSelfPermission(permissions[i]) == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermitted = PermissionChecker.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            }
            if (!hasPermitted) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // The whole input array is requested, not just mPermissionList; the list only decides
            // whether to ask at all.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            callback.onGranted();
        }
    }


    /**
     * Reads targetSdkVersion from this package's PackageInfo; if the lookup fails it returns 0,
     * which sends requestPermissions down the PermissionChecker branch.
     */
    private static int getTargetSdkVersion(Context context) {
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    /**
     * 描述：处理权限回调
     *
     * @param requestCode  请求标识码
     * @param permissions  权限列表
     * @param grantResults 回调结果
     * @param desc         描述
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, String desc) {
        // Example: grantResults {0, -1} contains a denial, so with needRationale true the settings
        // dialog is shown and neither callback method runs here; {0, 0} calls onGranted.
        if (this.requestCode == requestCode) {
            boolean hasPermissionDismiss = grantResults.length == 0;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED. One denial marks the whole request as
                // denied. An empty results array (interrupted request) also counts as denied.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                //显示设置dialog
                if (needRationale) {
                    showSettingsDialog(activity, desc);
                } else {
                    callback.onDenied();
                }
            } else {
                //权限通过，尽情的玩耍吧
                callback.onGranted();
            }
        }
    }

    /**
     * 设置dialog
     *
     * @param activity
     * @param desc
     */
    private void showSettingsDialog(Activity activity, String desc) {
        //没有权限 引导用户到设置中去进行设置
        String packageName = activity.getPackageName();
        // A dialog that is still showing is reused; otherwise a fresh one is built for this
        // activity and desc.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(desc)
                    .setPositiveButton("设置", new GoToSettingsListener(this, packageName, activity))
                    .setNegativeButton("取消", new DialogClickListener(this)).create();
        }
        dialog.show();
    }

    /**
     * 关闭dialog
     */
    final void dismissDialog() {
        if (dialog != null) {
            // Cancelled and nulled so the next showSettingsDialog builds a new dialog for whatever
            // activity it is given.
            dialog.cancel();
            dialog = null;
        }
    }

    public void setNeedRationale(boolean flag) {
        this.needRationale = flag;
    }

    public boolean isNeedRationale() {
        return this.needRationale;
    }
}
