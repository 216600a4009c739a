/*
 * Forwards a tapped image index from a two-column grid to the adapter's henJListener, together
 * with the list position fixed when this listener was built.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.adapter.GridTwoAdapter;

class HenJAdapterGridItemListener implements GridTwoAdapter.ImageClickListener {

    final HenJAdapter adapter;

    final int position;

    HenJAdapterGridItemListener(HenJAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onImageClick(int index) {
        adapter.henJListener.onImageClick(index,position);
    }
}
