/*
 * Animation curve that starts fast and eases to a stop.
 */
package com.dornelio.mimi.imagebrowser;

import android.view.animation.Interpolator;

final class CubicEaseOutInterpolator implements Interpolator {
  CubicEaseOutInterpolator() {
  }

  @Override
  public float getInterpolation(float f) {
    // Computes (f-1)^3+1: 0 gives 0, 0.5 gives 0.875, 1 gives 1.
    f -= 1.0f;
    return (f * f * f) + 1.0f;
  }
}
