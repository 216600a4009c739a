/*
 * Shows history entries grouped under headers, with each group bean carrying its own children list
 * and expand flag. Header binding writes the group's header text. Child binding looks the child up
 * in its group's children and fills in the text, check state and creation date. The expand flag
 * drives the child count reported by i, so collapseGroup and expandGroup set the flag first and
 * only then call a() or, when animated, y or t.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.history.ChildBean;
import com.dornelio.mimi.bean.history.ExpandableGroupBean;
import com.dornelio.mimi.util.DateFormatUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.group.GroupedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter<ExpandableGroupBean> {
   public ExpandableAdapter(Context context, List<ExpandableGroupBean> groups) {
      super(context, groups);
   }

   /**
    * The bean argument is not read; the child comes from the group at groupPosition. The date
    * pattern yyyy.M.d leaves months and days without zero padding.
    */
   @Override
   public void a(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, ExpandableGroupBean bean) {
      ExpandableGroupBean group = (ExpandableGroupBean)this.l(groupPosition);
      ChildBean child = (ChildBean)group.getChildren().get(childPosition);
      holder.b(R.id.tv_child, child.getChild());
      holder.b(R.id.check, child.isChecked());
      holder.b(R.id.time_tv, DateFormatUtils.formatMillis(child.getCreateTime(), "yyyy.M.d"));
   }

   @Override
   public void a(HelperRecyclerViewHolder holder, int groupPosition, ExpandableGroupBean bean) {
   }

   @Override
   public void b(HelperRecyclerViewHolder holder, int groupPosition, ExpandableGroupBean bean) {
      holder.b(R.id.tv_expandable_header, bean.getHeader());
   }

   @Override
   public int b() {
      return this.c().size();
   }

   /**
    * Defaults animate to false; the one-argument expandGroup does the same.
    */
   public void collapseGroup(int groupPosition) {
      this.collapseGroup(groupPosition, false);
   }

   /**
    * The flag must change before either call, because i reads it to decide how many children the
    * group has.
    */
   public void collapseGroup(int groupPosition, boolean animate) {
      ((ExpandableGroupBean)this.l(groupPosition)).setExpand(false);
      if (animate) {
         this.y(groupPosition);
      } else {
         this.a();
      }
   }

   public void expandGroup(int groupPosition) {
      this.expandGroup(groupPosition, false);
   }

   public void expandGroup(int groupPosition, boolean animate) {
      ((ExpandableGroupBean)this.l(groupPosition)).setExpand(true);
      if (animate) {
         this.t(groupPosition);
      } else {
         this.a();
      }
   }

   public boolean isGroupExpanded(int groupPosition) {
      return ((ExpandableGroupBean)this.l(groupPosition)).isExpand();
   }

   @Override
   public int h(int viewType) {
      return R.layout.adapter_histroy_child;
   }

   /**
    * Gives zero for a collapsed group and for an expanded group whose children list is null, and
    * otherwise the list size; an expanded group with three children gives 3.
    */
   @Override
   public int i(int groupPosition) {
      int count;
      // A collapsed group shows no children
      if (!this.isGroupExpanded(groupPosition)) {
         count = 0;
      } else {
         ArrayList<ChildBean> children = ((ExpandableGroupBean)this.l(groupPosition)).getChildren();
         if (children != null) {
            count = children.size();
         } else {
            count = 0;
         }
      }

      return count;
   }

   @Override
   public int j(int viewType) {
      return 0;
   }

   @Override
   public int n(int viewType) {
      return R.layout.adapter_histroy_header;
   }

   @Override
   public boolean r(int groupPosition) {
      return false;
   }

   @Override
   public boolean s(int groupPosition) {
      return true;
   }
}
