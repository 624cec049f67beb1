/*
 * Renders one investment history row per RepayContentInfo, with its name, a status label and three
 * detail lines. type and status are fixed at construction and apply to every row: status picks the
 * label and type picks the fields shown on the three lines. setRepayList swaps the data while
 * keeping both modes.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.RepayContentInfo;

import java.util.List;

/**
 * 投资历史适配器。type 1 为购买中列表，显示投资金额和时间；type 2 为回款中列表，显示应收、已收和下次回款日。
 * status 1 标为购买中，其余标为回款中。
 */
public class DepositsHistoryAdapter extends BaseAdapter {
	private List<RepayContentInfo> repayList;
	private LayoutInflater inflater;
	/**
	 * 1 selects invested amount, invest time and due date; any other value, not only 2, selects
	 * amount due, amount received and next repayment day.
	 */
	private int type;
	private int status;

	public DepositsHistoryAdapter(Context context, List<RepayContentInfo> repayList, int type, int status) {
		inflater = LayoutInflater.from(context);
		this.repayList = repayList;
		this.type = type;
		this.status = status;
	}

	public void setRepayList(List<RepayContentInfo> repayList) {
		this.repayList = repayList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return repayList.size();
	}

	@Override
	public Object getItem(int position) {
		return repayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_repayment_list_item, null);
		}
		RepayContentInfo info = repayList.get(position);
		((TextView) convertView.findViewById(R.id.tv_repay_name)).setText(info.loan_name);
		((TextView) convertView.findViewById(R.id.tv_repay_status)).setText(status == 1 ? "购买中" : "回款中");
		TextView firstText = (TextView) convertView.findViewById(R.id.tv_repay_first);
		TextView secondText = (TextView) convertView.findViewById(R.id.tv_repay_second);
		TextView thirdText = (TextView) convertView.findViewById(R.id.tv_repay_third);
		// With type 1 and money 500 the first line reads 投资金额：500元. Both branches write all three
		// TextViews, so a recycled row keeps nothing from its previous item.
		if (type == 1) {
			firstText.setText("投资金额：" + info.money + "元");
			secondText.setText("投资时间：" + info.create_time);
			thirdText.setText("到期日期：" + info.last_pay_date);
		} else {
			firstText.setText("应收金额：" + info.should_moeny + "元");
			secondText.setText("已收金额：" + info.already_moeny + "元");
			thirdText.setText("下次回款：" + info.next_repay_day);
		}
		return convertView;
	}

}
