/*
 * List adapter over bond items that inflates one row layout per item. Each row shows name, credit
 * grade, amount in units of ten thousand, rate, term, loan type and a round progress bar. setItems
 * swaps the whole backing list and refreshes the view.
 */
package com.example.weixin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minetia.entity.JxzqInfoList;
import com.minetia.utils.RoundProgressBar;
import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import java.util.List;

/**
 * 精选债权列表：与首页散标行相同的样式
 */
class ProductAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Not final because setItems replaces it.
     */
    private List<JxzqInfoList> items;

    ProductAdapter(Context context, List<JxzqInfoList> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /** 加载更多后换成新的列表 */
    void setItems(List<JxzqInfoList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; only a null convertView is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shabiaolist1, parent, false);
        }
        // amount, ev_rate and invest_amount are parsed as doubles, so they must be numeric
        // strings; the amount is divided by 10000 before display, and borrow_type 1 shows 信 while
        // any other value shows 担.
        JxzqInfoList item = items.get(position);
        ((TextView) convertView.findViewById(R.id.product_name)).setText(item.product_name);
        ((TextView) convertView.findViewById(R.id.tv_xydj)).setText(item.xydj);
        ((TextView) convertView.findViewById(R.id.amount))
                .setText(CommonUtils.formatMoney(Double.parseDouble(item.amount) / 10000.0, "0.00") + "万");
        ((TextView) convertView.findViewById(R.id.ev_rate))
                .setText(CommonUtils.formatMoney(Double.parseDouble(item.ev_rate), "0.00") + "%");
        ((TextView) convertView.findViewById(R.id.life_cycle)).setText(item.life_cycle + "月");
        ((TextView) convertView.findViewById(R.id.borrow_type)).setText(item.borrow_type == 1 ? "信" : "担");
        // Percentage of the amount already invested, truncated by the int cast; for example 37500
        // of 150000 gives 0.25 * 100 = 25, and 1 of 3 gives 33.
        int progress = (int) (Double.parseDouble(item.invest_amount) / Double.parseDouble(item.amount) * 100);
        ((RoundProgressBar) convertView.findViewById(R.id.roundProgressBar2)).setProgress(progress);
        return convertView;
    }
}
