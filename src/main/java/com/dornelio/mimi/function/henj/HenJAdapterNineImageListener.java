/*
 * Relays which picture in a nine-image grid was tapped, with the item position fixed at creation,
 * to the adapter's henJListener. Rebuild it when the item is rebound.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.widget.list.NineImageView;

class HenJAdapterNineImageListener implements NineImageView.NineImageClickListener {

    final HenJAdapter adapter;

    final int position;

    HenJAdapterNineImageListener(HenJAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onImageClick(int index) {
        adapter.henJListener.onImageClick(index,position);
    }
}
