// Stand-in for NewbieGuide (not served): GuidePage, one page of a guide: its layout, the ids that close it,
// its background colour and its enter and exit animations.
package com.app.hubert.guide.model;

import android.view.animation.Animation;

public class GuidePage {
    private int layoutRes;
    private int[] clickIds = new int[0];
    private int backgroundColor = 0xB3000000;
    private Animation enterAnimation;
    private Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** The page's layout; a click on any view with one of clickIds closes the page. */
    public GuidePage setLayoutRes(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds != null ? clickIds : new int[0];
        return this;
    }

    /** A colour value (not a resource id) drawn behind the page's layout. */
    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickIds() {
        return clickIds;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }
}
