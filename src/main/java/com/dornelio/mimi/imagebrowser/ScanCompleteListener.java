/*
 * Shows a short save-success toast once the media scanner finishes with the saved picture.
 */
package com.dornelio.mimi.imagebrowser;

import android.media.MediaScannerConnection;
import android.net.Uri;
import com.blankj.utilcode.util.ToastUtils;

/** 扫描完成 */
class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
  final ImageDetailFragment fragment;

  ScanCompleteListener(ImageDetailFragment imageDetail) {
    this.fragment = imageDetail;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    // The path and uri are ignored, so the toast appears for any completed scan.
    ToastUtils.showShort("保存成功");
  }
}
