/*
 * Runs after the code-type pop is dismissed: builds an ExtractInputPop on that pop's context,
 * shows it, and sets titles asking for a person extraction code starting with MS.
 */
package com.dornelio.mimi.widget.pop.extract;

import com.lxj.xpopup.XPopup;

class ShowPersonInputTask implements Runnable {
    final PersonCodeClickListener listener;

    ShowPersonInputTask(PersonCodeClickListener personCodeClickListener) {
        this.listener = personCodeClickListener;
    }

    @Override
    public void run() {
        ExtractInputPop pop = (ExtractInputPop) new XPopup.Builder(listener.pop.context)
                .asCustom(new ExtractInputPop(listener.pop.context));
        pop.show();
        pop.setTitle("请输入您的人物提取编码");
        pop.setTitleSmall("以MS开头的编码");
    }
}
