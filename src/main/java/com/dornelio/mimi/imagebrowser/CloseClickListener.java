/*
 * Click handler that finishes the detail fragment's host activity.
 */
package com.dornelio.mimi.imagebrowser;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final ImageDetailFragment fragment;

  CloseClickListener(ImageDetailFragment imageDetail) {
    this.fragment = imageDetail;
  }

  @Override
  public void onClick(View view) {
    // Requires the fragment to be attached; getActivity() is null otherwise.
    this.fragment.getActivity().finish();
  }
}
