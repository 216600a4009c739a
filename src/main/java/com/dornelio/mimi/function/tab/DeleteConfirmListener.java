/*
 * Handles confirmation from the delete tip popup by asking the fragment's presenter to delete the
 * selected letter.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.widget.pop.tip.TipPop;

/** 删除信件确认监听器 */
class DeleteConfirmListener implements TipPop.OnDeleteListener {
  final TabFragment fragment;
  final int position;

  DeleteConfirmListener(TabFragment bank, int position) {
    this.fragment = bank;
    this.position = position;
  }

  @Override
  public void onDelete() {
    // Stores the position first; position must be a valid index into fragment.records.
    this.fragment.itemCount = this.position;
    ((TabContract.Presenter) this.fragment.presenter)
        .delete(((TopBean.RecordsBean) this.fragment.records.get(this.position)).getLetterId());
  }
}
