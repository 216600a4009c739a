package com.dornelio.mimi.imagebrowser;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.ParcelableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that does not preload its neighbours: only the current position holds a page of the
 * caller's adapter. The pages beside it, which ViewPager keeps ready for a swipe, are blank views
 * until one of them becomes current and the pager is at rest; then it gets its real page and the
 * page left behind goes back to blank (for a fragment adapter: its fragment is removed).
 */
public class NoPreloadViewPager extends ViewPager {

    /** The page listener the callers set; the same three calls as ViewPager's. */
    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
        @Override
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        @Override
        void onPageSelected(int position);

        @Override
        void onPageScrollStateChanged(int state);
    }

    /** One page handed to ViewPager: the caller's page at the current position, a blank view elsewhere. */
    static class ViewPagerItem {
        int position;
        /** The caller's object, or null for a blank page. */
        Object object;
        /** The blank page's view. */
        View blank;
    }

    /** The state this view saves: ViewPager's own (position and the adapter's state) inside. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }

    private PagerAdapter adapter;
    private PageChangeListener pageChangeListener;
    private int scrollState = SCROLL_STATE_IDLE;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (wrapper != null && scrollState == SCROLL_STATE_IDLE && wrapper.isStale()) {
                wrapper.notifyDataSetChanged();
            }
        }
    };
    private CurrentOnlyAdapter wrapper;

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                post(refresh);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    post(refresh);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (wrapper != null) {
            wrapper.release();
        }
        this.adapter = adapter;
        wrapper = adapter == null ? null : new CurrentOnlyAdapter(adapter);
        super.setAdapter(wrapper);
    }

    /** The adapter the caller set (not the wrapper ViewPager works with). */
    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        if (pageChangeListener != null) {
            removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state instanceof SavedState ? ((SavedState) state).getSuperState() : state);
    }

    /** Hands ViewPager the caller's page for the current position only, a blank view for the others. */
    private class CurrentOnlyAdapter extends PagerAdapter {
        private final PagerAdapter real;
        private final List<ViewPagerItem> items = new ArrayList<>();
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        CurrentOnlyAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(observer);
        }

        void release() {
            real.unregisterDataSetObserver(observer);
        }

        /** True when a blank page sits at the current position or a real page elsewhere. */
        boolean isStale() {
            for (ViewPagerItem item : items) {
                if ((item.object != null) != (item.position == getCurrentItem())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getCount() {
            return real.getCount();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewPagerItem item = new ViewPagerItem();
            item.position = position;
            if (position == getCurrentItem()) {
                item.object = real.instantiateItem(container, position);
            } else {
                item.blank = new View(container.getContext());
                container.addView(item.blank);
            }
            items.add(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPagerItem item = (ViewPagerItem) object;
            items.remove(item);
            if (item.object != null) {
                real.destroyItem(container, position, item.object);
            } else {
                container.removeView(item.blank);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            ViewPagerItem item = (ViewPagerItem) object;
            if (item.object != null) {
                real.setPrimaryItem(container, position, item.object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            ViewPagerItem item = (ViewPagerItem) object;
            return item.object != null ? real.isViewFromObject(view, item.object) : view == item.blank;
        }

        @Override
        public int getItemPosition(Object object) {
            ViewPagerItem item = (ViewPagerItem) object;
            if ((item.object != null) != (item.position == getCurrentItem())) {
                return POSITION_NONE;
            }
            if (item.object == null) {
                return item.position < real.getCount() ? POSITION_UNCHANGED : POSITION_NONE;
            }
            int position = real.getItemPosition(item.object);
            if (position >= 0) {
                item.position = position;
            }
            return position;
        }

        @Override
        public Parcelable saveState() {
            return real.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            real.restoreState(state, loader);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return real.getPageTitle(position);
        }

        @Override
        public float getPageWidth(int position) {
            return real.getPageWidth(position);
        }
    }
}
