package com.dornelio.mimi.widget.view;

import com.dornelio.mimi.bean.HenJListBean;

import java.util.Comparator;

public class TagSortComparator implements Comparator<HenJListBean.TagInfosBean>{
    @Override
    public int compare(HenJListBean.TagInfosBean o1, HenJListBean.TagInfosBean o2) {
        // Orders tags by ascending getSort(); equal sort values return 0.
        return o1.getSort() > o2.getSort() ? 1 : (o1.getSort() < o2.getSort() ? -1 : 0);
    }
}
