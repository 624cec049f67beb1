/*
 * List adapter that shows one row per DayHaveTurnOut record and reuses row views through a holder
 * stored in the view tag. It shades rows alternately and gives each row's button a listener that
 * opens the bond details for that record. The listener reads this list at click time, so replacing
 * it through setTurnOuts also changes what the buttons open.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.DayHaveTurnOut;

import java.util.List;

public class DayHaveTurnOutAdapter extends BaseAdapter {
	/**
	 * Public and read by DayHaveTurnOutClickListener; it must be non-null because getCount calls
	 * size on it.
	 */
	public List<DayHaveTurnOut> turnOuts;
	private LayoutInflater inflater;
	Context context;

	public DayHaveTurnOutAdapter(Context context, List<DayHaveTurnOut> turnOuts) {
		inflater = LayoutInflater.from(context);
		this.turnOuts = turnOuts;
		this.context = context;
	}

	public void setTurnOuts(List<DayHaveTurnOut> turnOuts) {
		this.turnOuts = turnOuts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return turnOuts.size();
	}

	@Override
	public Object getItem(int position) {
		return turnOuts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DayHaveTurnOutViewHolder viewHolder;
		// Views are looked up only when a new row is inflated; recycled rows take the holder back
		// from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.day_have_turn_out_list, null);
			viewHolder = new DayHaveTurnOutViewHolder(this);
			viewHolder.rowView = convertView.findViewById(R.id.container_view);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.title_left_top);
			viewHolder.actionButton = (Button) convertView
					.findViewById(R.id.action_button);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.title_left_center);
			viewHolder.typeView = (TextView) convertView
					.findViewById(R.id.title_left_down);
			viewHolder.moneyView = (TextView) convertView
					.findViewById(R.id.title_right_top);
			viewHolder.interestView = (TextView) convertView
					.findViewById(R.id.title_right_down);
			viewHolder.detailView = (TextView) convertView
					.findViewById(R.id.detail_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DayHaveTurnOutViewHolder) convertView.getTag();
		}
		viewHolder.nameView.setText(turnOuts.get(position).name);
		viewHolder.dateView.setText(turnOuts.get(position).out_date + "转出");
		viewHolder.moneyView.setText(turnOuts.get(position).out_money);
		viewHolder.interestView.setText(turnOuts.get(position).interest);
		viewHolder.typeView.setText(turnOuts.get(position).type);

		// Even positions get the datetime colour and odd ones lightColor, so position 3 gets
		// lightColor. Both branches set a colour, so a recycled row never keeps a stale one.
		if (position % 2 == 0) {
			viewHolder.rowView.setBackgroundResource(R.color.datetime);
		} else {
			viewHolder.rowView.setBackgroundResource(R.color.lightColor);
		}
		viewHolder.actionButton
				.setOnClickListener(new DayHaveTurnOutClickListener(this, position));
		return convertView;
	}

}
