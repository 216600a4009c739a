/*
 * Runs after the code-type pop is dismissed: builds an ExtractInputPop on that pop's context,
 * shows it, and sets titles asking for a letter extraction code starting with MM.
 */
package com.dornelio.mimi.widget.pop.extract;

import com.lxj.xpopup.XPopup;

class ShowThingInputTask implements Runnable {
    final ThingsCodeClickListener listener;

    ShowThingInputTask(ThingsCodeClickListener thingsCodeClickListener) {
        this.listener = thingsCodeClickListener;
    }

    @Override
    public void run() {
        ExtractInputPop pop = (ExtractInputPop) new XPopup.Builder(listener.pop.context)
                .asCustom(new ExtractInputPop(listener.pop.context));
        pop.show();
        pop.setTitle("请输入您的信件提取编码");
        pop.setTitleSmall("以MM开头的编码");
    }
}
