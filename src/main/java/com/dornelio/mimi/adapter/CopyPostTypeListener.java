/*
 * Handles a click on a highlighted text span by copying the record's post type number to the
 * clipboard and then showing a short toast.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.util.ClipboardHelper;
import com.dornelio.mimi.util.HighlightTextUtils;

class CopyPostTypeListener implements HighlightTextUtils.OnSpanClickListener {
   final Context context;
   final TopBean.RecordsBean bean;

   CopyPostTypeListener(Context context, TopBean.RecordsBean bean) {
      this.context = context;
      this.bean = bean;
   }

   @Override
   public void onSpanClick(int index) {
      // The span index is ignored, so every span click copies the number of the bean captured at
      // construction.
      ClipboardHelper.copyText(this.context, this.bean.getPostTypeJson().getPostTypeNum());
      com.blankj.utilcode.util.ToastUtils.showShort("复制成功");
   }
}
