/*
 * Handles a tap on a wallpaper grid item by moving the checked flag from the fragment's selected
 * PagerBean to the tapped one, then reporting the new choice to the host.
 */
package com.dornelio.mimi.ui.fragment.mibiwallpaper;

import com.dornelio.mimi.adapter.WallpagerAdapter;

class AdapterItemClickListener implements WallpagerAdapter.OnItemClickListener {

    final MibiWallpaperFragment fragment;

    AdapterItemClickListener(MibiWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int index) {
        // Tapping the item that is already selected does nothing, so the host is not told twice
        // about the same wallpaper.
        if (fragment.selectedIndex != index) {
            fragment.pagers.get(fragment.selectedIndex).setChecked(false);
            fragment.pagers.get(index).setChecked(true);
            fragment.adapter.notifyDataSetChanged();
            fragment.selectedIndex = index;
            fragment.listener.onWallpaperChosen(fragment.pagers.get(index).getItemId(), fragment.pagers.get(index).getWid()
                    , fragment.pagers.get(index).getImageUrl()
                    , fragment.pagers.get(index).getItemInfo().getPrice() / 100 + "密币");
        }
    }
}
