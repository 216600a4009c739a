/*
 * One listener serves two buttons, chosen by view id. The empty-state button opens the write
 * screen through ARouter, passing the fragment's circle values. The loading retry button asks the
 * refresh layout to start a refresh as if the user had pulled.
 */
package com.dornelio.mimi.function.tab;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.R;

class TabEmptyClickListener implements View.OnClickListener
{
    final TabFragment fragment;

    TabEmptyClickListener(TabFragment tabFragment)
    {
        fragment = tabFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.empty_btn) {
            LogUtils.d("sort = " + fragment.categoryId);
            LogUtils.d("circleName = " + fragment.name);
            // circleId comes from fragment.type and sort from fragment.categoryId; a click from
            // any other id does nothing.
            ARouter.getInstance().build("/function/write/WriteQZActivity").withInt("circleId", fragment.type).withString("circleName", fragment.name).withInt("sort", fragment.categoryId).navigation();
        } else if (id == R.id.loading_refreash_btn) {
            fragment.refreshLayout.autoRefresh();
        }
    }
}
