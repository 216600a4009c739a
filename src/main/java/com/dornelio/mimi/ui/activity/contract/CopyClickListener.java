/*
 * Click handler for a highlighted span. Whatever index is passed in, it copies the one fixed text
 * given at construction to the clipboard and then shows a short success toast.
 */
package com.dornelio.mimi.ui.activity.contract;

import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.util.ClipboardHelper;
import com.dornelio.mimi.util.HighlightTextUtils;

class CopyClickListener implements HighlightTextUtils.OnSpanClickListener{

   final ContractActivity activity;
   final String text;

   CopyClickListener(ContractActivity activity,String text){
      this.activity = activity;
      this.text = text;
   }

   @Override
   public void onSpanClick(int index) {
      ClipboardHelper.copyText(activity,text);
      ToastUtils.showShort("复制成功");
   }
}
