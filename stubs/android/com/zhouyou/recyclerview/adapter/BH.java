// Stand-in for EasyXRecyclerView (not served): the holder type the list adapter hands to its bind method.
package com.zhouyou.recyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BH extends RecyclerView.ViewHolder {
    public BH(View itemView) {
        super(itemView);
    }
}
