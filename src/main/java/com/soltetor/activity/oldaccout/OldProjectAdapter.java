/*
 * Backs a ListView of investment rows, each held as a map of strings. getView reuses a recycled
 * row view through the ViewHolder kept in its tag, then fills the text fields from that row's map.
 * In mode 1 the row's "sh" value picks its action look, and only "1" attaches an
 * ApplyRedeemListener; in any other mode every row shows as recovered. ApplyRedeemCallback edits
 * items and calls notifyDataSetChanged, so the list is shared with it.
 */
package com.soltetor.activity.oldaccout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetor.R;

import java.util.HashMap;
import java.util.List;

class OldProjectAdapter extends BaseAdapter {
	final OldCastProjectActivity activity;
	/**
	 * Each map must hold every key read in getView, because each value goes through toString and a
	 * missing key throws NullPointerException.
	 */
	public List<HashMap<String, Object>> items;
	private LayoutInflater inflater;
	/**
	 * 1 selects the per-row "sh" handling with the redeem action; any other value gives every row
	 * the finished look.
	 */
	int mode;
	Context context;

	public OldProjectAdapter(OldCastProjectActivity activity,
			Context context,
			List<HashMap<String, Object>> items,
			int mode) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.mode = mode;
		this.context = context;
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
		// The position serves as the id, so ids shift whenever items is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup group) {
		ViewHolder holder;

		// A null view means there is no recycled row, so the holder is built once per inflated
		// view and stored as its tag; later calls skip findViewById.
		if (view == null) {
			view = inflater.inflate(R.layout.project_old_item, null);
			holder = new ViewHolder(this);
			holder.borrowType = (TextView) view.findViewById(R.id.borrow_type);
			holder.addTime = (TextView) view.findViewById(R.id.add_time);
			holder.capital = (TextView) view.findViewById(R.id.capital);
			holder.rate = (TextView) view.findViewById(R.id.borrow_rate);
			holder.interest = (TextView) view.findViewById(R.id.interest);
			holder.statusText = (TextView) view.findViewById(R.id.status_text);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.container = (LinearLayout) view.findViewById(R.id.project_container);
			holder.badge = (TextView) view.findViewById(R.id.badge);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.borrowType.setText(items.get(position).get("borrowType").toString());
		holder.addTime.setText("加入时间  : " + items.get(position).get("addtime").toString());
		holder.capital.setText(items.get(position).get("investorCapital").toString());
		holder.rate.setText(items.get(position).get("borrowinterestrate").toString() + "%");
		holder.interest.setText(items.get(position).get("investorinterest").toString());
		// The badge shows only when "status" is "2". Both branches set visibility because a
		// recycled view may still show the previous row's state.
		if (items.get(position).get("status").toString().equals("2")) {
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}

		if (mode == 1) {

			final String investId = items.get(position).get("in_id").toString();
			final String type = items.get(position).get("type").toString();

			// Each branch sets the text, colour, icon and enabled state, so a recycled row does
			// not keep another row's look. An "sh" value other than "0" to "3" sets none of them,
			// and the recycled view's look stays.
			String shStatus = items.get(position).get("sh").toString();
			if (shStatus.equals("1")) { // 可以赎回
				holder.statusText.setText("申请赎回");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.YBInformationPrimery));
				holder.icon.setBackgroundResource(R.drawable.sign_02);
				holder.container.setEnabled(true);
				// Only this branch attaches a listener. The other branches disable the container,
				// so a listener left from a recycled row does not fire clicks.
				holder.container.setOnClickListener(new ApplyRedeemListener(this, investId, type, holder));
			} else if (shStatus.equals("0")) { // 回收中
				holder.statusText.setText("回  收  中");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.YBProjectDivider));
				holder.icon.setBackgroundResource(R.drawable.sign_huishouzhong);
				holder.container.setEnabled(false);
			} else if (shStatus.equals("2")) { // 不能赎回
				holder.statusText.setText("申请赎回");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.YBProjectDivider));
				holder.icon.setBackgroundResource(R.drawable.sign_02_gray);
				holder.container.setEnabled(false);
			} else if (shStatus.equals("3")) { // 不能赎回
				holder.statusText.setText("审  核  中");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.YBProjectDivider));
				holder.icon.setBackgroundResource(R.drawable.sign_02_gray);
				holder.container.setEnabled(false);
			}
		} else {
			holder.statusText.setText("已回收");
			holder.statusText.setTextColor(context.getResources().getColor(R.color.YBProjectDivider));
			holder.icon.setBackgroundResource(R.drawable.sign_has);
			holder.container.setEnabled(false);
		}

		return view;
	}
}
