/*
 * Keeps one wallpaper checked when a grid cell is tapped: it unchecks the fragment's current
 * index, checks the tapped one, redraws the grid, stores the new index and reports that item's ids
 * and URL to the host.
 */
package com.dornelio.mimi.ui.fragment.vipwallpaper;

import com.dornelio.mimi.adapter.WallpagerAdapter;

class ItemSelectListener implements WallpagerAdapter.OnItemClickListener {

    final VipWallpaperFragment fragment;

    ItemSelectListener(VipWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        int pre = fragment.checkedPosition;

        // Tapping the cell that is already checked changes nothing and sends no callback.
        if (pre != position) {//当前图片不是选中图片，则切换选中状态
            fragment.wallpapers.get(pre).setChecked(false);
            fragment.wallpapers.get(position).setChecked(true);
            fragment.adapter.notifyDataSetChanged();
            fragment.checkedPosition = position;
            fragment.listener.onWallpaperSelected(
                    fragment.wallpapers.get(position).getItemId(),
                    fragment.wallpapers.get(position).getWid(),
                    fragment.wallpapers.get(position).getImageUrl());
        }
    }
}
