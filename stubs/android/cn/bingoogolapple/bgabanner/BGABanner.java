// Stand-in for BGABanner (androidx build not served): pages of local drawables in a ViewPager, with guide enter/skip views.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are shown only in a plain ViewPager here, unlike the real BGABanner, which can also draw
 * page indicator points and auto-play through its pages.
 */
public class BGABanner extends FrameLayout {
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager pager;
    private final List<ImageView> pages = new ArrayList<>();
    private View enterView;
    private View skipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
            }
        });
    }

    public void setData(BGALocalImageSize size, ImageView.ScaleType scaleType, int... drawableResIds) {
        pages.clear();
        for (int resId : drawableResIds) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(scaleType);
            Bitmap bitmap = decode(resId, size);
            if (bitmap != null) {
                page.setImageBitmap(bitmap);
            } else {
                page.setImageResource(resId);
            }
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateEnterSkip();
    }

    /** Finds the two views in the hosting Activity; a click on either calls the delegate. */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        Activity activity = activityOf(getContext());
        View root = activity != null ? activity.getWindow().getDecorView() : getRootView();
        enterView = enterResId != 0 ? root.findViewById(enterResId) : null;
        skipView = skipResId != 0 ? root.findViewById(skipResId) : null;
        OnClickListener click = v -> {
            if (delegate != null) {
                delegate.onClickEnterOrSkip();
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateEnterSkip();
    }

    /** Enter shows on the last page, skip on the others. */
    private void updateEnterSkip() {
        boolean last = !pages.isEmpty() && pager.getCurrentItem() == pages.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    /** Decodes with a power-of-two sample size so the bitmap stays near the requested size; null if not a bitmap. */
    private Bitmap decode(int resId, BGALocalImageSize size) {
        int maxWidth = size.maxWidth > 0 ? size.maxWidth : (int) size.minWidth;
        int maxHeight = size.maxHeight > 0 ? size.maxHeight : (int) size.minHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
