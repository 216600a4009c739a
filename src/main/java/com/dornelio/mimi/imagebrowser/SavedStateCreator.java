/*
 * Rebuilds NoPreloadViewPager saved state from a parcel, passing the supplied class loader to the
 * SavedState constructor, and sizes SavedState arrays for the parcel framework.
 */
package com.dornelio.mimi.imagebrowser;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<NoPreloadViewPager.SavedState> {

  SavedStateCreator() {
  }

  @Override
  public NoPreloadViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
    return new NoPreloadViewPager.SavedState(parcel, classLoader);
  }

  @Override
  public NoPreloadViewPager.SavedState[] newArray(int i) {
    return new NoPreloadViewPager.SavedState[i];
  }
}
