/*
 * Supplies a list of bank card maps to a list view and shows each card's bank name and masked
 * number. A row is inflated only when no convertView is passed in. Its two TextViews are cached in
 * a BankCardViewHolder that is stored as the view's tag, and later rows reuse that holder instead
 * of looking the views up again.
 */
package com.minetia.zhifu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrivio.minetia.R;

import java.util.HashMap;
import java.util.List;

class BankCardAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	public List<HashMap<String, Object>> bankList;

	public BankCardAdapter(Context context, List<HashMap<String, Object>> list) {
		inflater = LayoutInflater.from(context);
		this.bankList = list;
	}

	@Override
	public int getCount() {
		return bankList.size();
	}

	@Override
	public Object getItem(int position) {
		return bankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.yinhangka, null);
			holder = new BankCardViewHolder(this);
			holder.bankNameView = (TextView) convertView
					.findViewById(R.id.bankname);
			holder.bankNumView = (TextView) convertView
					.findViewById(R.id.banknum);
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder) convertView.getTag();
		}
		holder.bankNameView.setText(bankList.get(position).get("bankname")
				.toString());
		StringBuilder sb = new StringBuilder();
		// The star count is the length minus the first four characters minus the last four. A
		// 16-digit number gives 8 stars. For lengths 4 to 8 the count is zero or negative, so no
		// stars are added. A number shorter than 4 characters makes substring throw.
		int starnum = bankList.get(position).get("banknum").toString().length()
				- bankList
						.get(position)
						.get("banknum")
						.toString()
						.substring(0, 4)
						.length()
				- bankList
						.get(position)
						.get("banknum")
						.toString()
						.substring(
								bankList.get(position).get("banknum")
										.toString().length() - 4,
								bankList.get(position).get("banknum")
										.toString().length()).length();
		for (int i = 0; i < starnum; i++) {
			sb.append("*");
		}
		// The text is the first four characters, then the stars, then the last four, so
		// 1234567812345678 shows as 1234********5678. A 6-character number repeats its middle
		// characters, because the two parts overlap.
		holder.bankNumView.setText(bankList.get(position).get("banknum")
				.toString().substring(0, 4)
				+ sb.toString()
				+ bankList
						.get(position)
						.get("banknum")
						.toString()
						.substring(
								bankList.get(position).get("banknum")
										.toString().length() - 4,
								bankList.get(position).get("banknum")
										.toString().length()));
		return convertView;
	}
}
