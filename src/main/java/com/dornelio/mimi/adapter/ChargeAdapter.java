/*
 * Binds charge options by OptionsBean type: type 0 rows show a fixed amount split across two
 * labels, and type 1 rows hold an editable amount whose text goes to a ChargeTextWatcher. In both
 * kinds the bean's isCheck flag picks the highlighted or plain background; for type 1 it also
 * decides whether the field can take focus. a(OptionsBean, int) returns the same getType value the
 * binding switch reads, and selectedValue is only stored and returned here.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.OptionsBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class ChargeAdapter extends HelperRecyclerViewAdapter<OptionsBean> {
    private Context context;

    private String TAG = "ChargeAdapter";

    public String getSelectedValue() {
        return selectedValue;
    }

    String selectedValue;

    public ChargeAdapter(List<OptionsBean> list, Context mContext, int... layoutIds) {
        super(list, mContext, layoutIds);
        this.context = mContext;
    }

    public ChargeAdapter(Context mContext, int... layoutIds) {
        super(mContext, layoutIds);
        this.context = mContext;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * Context.getDrawable(int) exists only from API 21, which is why this binding is marked
     * LOLLIPOP.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void a(HelperRecyclerViewHolder holder, final int position, OptionsBean bean) {
        holder.getAdapterPosition();
        switch (bean.getType()) {
            case 0:
                TextView tvCoinOne = (TextView) holder.b(R.id.tv_coin);
                TextView tvRmb = (TextView) holder.b(R.id.tv_rmb);
                ConstraintLayout constraintLayoutOne = (ConstraintLayout) holder.b(R.id.cl_one);
                String itemDesc = bean.getItemDesc();
                // A description of the form left_right fills the two labels in order, e.g. "60_6"
                // gives tvCoinOne "60" and tvRmb "6"; without an underscore, or when empty, both
                // labels show the whole string.
                if (!TextUtils.isEmpty(itemDesc) && itemDesc.contains("_")) {
                    String[] split = itemDesc.split("_");
                    tvCoinOne.setText(split[0]);
                    tvRmb.setText(split[1]);

                } else {
                    tvCoinOne.setText(itemDesc);
                    tvRmb.setText(itemDesc);

                }

                if (bean.isCheck()) {
                    constraintLayoutOne.setBackground(context.getDrawable(R.drawable.charge_checked_coin));

                } else {
                    constraintLayoutOne.setBackground(context.getDrawable(R.drawable.dialog_shape));

                }
                break;
            case 1:
                EditText etCoin = (EditText) holder.b(R.id.et_coin);
                TextView tvRmbTwo = (TextView) holder.b(R.id.tv_rmb_two);
                ConstraintLayout constraintLayoutTwo = (ConstraintLayout) holder.b(R.id.cl_two);
                // Only the selected custom row can take focus, and it requests focus so typing
                // lands in that field.
                if (bean.isCheck()) {
                    constraintLayoutTwo.setBackground(context.getDrawable(R.drawable.charge_checked_coin));
                    etCoin.setFocusable(true);
                    etCoin.setFocusableInTouchMode(true);
                    etCoin.requestFocus();

                } else {
                    constraintLayoutTwo.setBackground(context.getDrawable(R.drawable.dialog_shape));
                    etCoin.setFocusable(false);
                    etCoin.setFocusableInTouchMode(false);
                }
                etCoin.setText("");
                // Rows are recycled, so the watcher from the previous bind, kept in the tag under
                // R.id.et_coin, is removed before a new one is added; otherwise each bind would
                // stack another watcher on the field. The key has to be a resource id for
                // View.setTag(int, Object).
                Object oldWatcher = etCoin.getTag(R.id.et_coin);
                if (oldWatcher instanceof TextWatcher) {
                    etCoin.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                tvRmbTwo.setText("\uffe5 ");
                ChargeTextWatcher watcher = new ChargeTextWatcher(this, tvRmbTwo);
                etCoin.addTextChangedListener(watcher);
                etCoin.setTag(R.id.et_coin, watcher);
                break;
            default:
                break;
        }
    }

    @Override
    public int a(OptionsBean bean, int position) {
        Log.i(TAG, "checkLayout: " + bean.getItemType());
        return bean.getType();
    }
}
