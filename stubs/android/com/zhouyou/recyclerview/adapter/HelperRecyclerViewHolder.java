// Stand-in for EasyXRecyclerView (not served): HelperRecyclerViewHolder, the holder with view helpers used by the helper and grouped adapters.
package com.zhouyou.recyclerview.adapter;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

public class HelperRecyclerViewHolder extends BaseRecyclerViewHolder {
    public HelperRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public HelperRecyclerViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    /** setText. */
    public HelperRecyclerViewHolder b(int viewId, String text) {
        TextView view = b(viewId);
        view.setText(text);
        return this;
    }

    /** setChecked on a Checkable view (CheckBox and the like). */
    public HelperRecyclerViewHolder b(int viewId, boolean checked) {
        Checkable view = b(viewId);
        view.setChecked(checked);
        return this;
    }

    /** Visibility: VISIBLE when true, GONE when false. */
    public HelperRecyclerViewHolder a(int viewId, boolean visible) {
        setVisible(viewId, visible);
        return this;
    }

    /** setTextColor with a color value (not a resource id). */
    public HelperRecyclerViewHolder e(int viewId, int textColor) {
        TextView view = b(viewId);
        view.setTextColor(textColor);
        return this;
    }
}
