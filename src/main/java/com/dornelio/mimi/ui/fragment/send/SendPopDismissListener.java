/*
 * Dismiss callback for a popup tied to one row of the send list. When the popup closes, it
 * unchecks the record at the stored position and tells the adapter that row changed. The position
 * must still index records when the dismissal happens. a returns false, and b, c and d do nothing.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.lxj.xpopup.b.i;

class SendPopDismissListener implements i {

    final SendFragment fragment;
    final int position;

    SendPopDismissListener(SendFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDismiss() {
        fragment.records.get(position).setChecked(false);
        // Passing the payload 0 lets an adapter that handles payloads update the row partially
        // instead of fully rebinding it.
        fragment.adapter.notifyItemChanged(position, 0);
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
