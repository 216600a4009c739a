/*
 * Checks and submits the extraction code when the commit button is tapped: an empty code shows a
 * short toast and keeps the pop open, otherwise the presenter sends it and the pop closes.
 */
package com.dornelio.mimi.widget.pop.extract;

import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.ToastUtils;

class CommitClickListener  implements View.OnClickListener{
    final ExtractInputPop pop;

    CommitClickListener(ExtractInputPop extractInputPop) {
        this.pop = extractInputPop;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(pop.inputText)) {
            ToastUtils.showShort("请输入提取码");
            return;
        }
        pop.presenter.submitExtractCode(pop.inputText);
        pop.dismiss();
    }
}
