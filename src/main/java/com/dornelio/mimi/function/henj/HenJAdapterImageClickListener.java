/*
 * Turns a plain click on an item's image into an image-click event for index 0, at the list
 * position captured at creation.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJAdapterImageClickListener implements View.OnClickListener {

    final HenJAdapter adapter;

    final int position;

    HenJAdapterImageClickListener(HenJAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.henJListener.onImageClick(0,position);
    }
}
