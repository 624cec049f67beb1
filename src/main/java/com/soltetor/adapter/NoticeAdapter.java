/*
 * List adapter that shows each notice's title and creation time in a recycled row and keeps the
 * row's views in a NoticeViewHolder stored in the view tag. Even and odd rows are shaded
 * differently. setNotices swaps the list and redraws, and the list must be non-null because
 * getCount reads its size.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.NetNotices;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {
	public List<NetNotices> notices;
	private LayoutInflater inflater;
	private Context context;

	public NoticeAdapter(Context context, List<NetNotices> notices) {
		inflater = LayoutInflater.from(context);
		this.notices = notices;
		this.context = context;
	}

	public void setNotices(List<NetNotices> notices) {
		this.notices = notices;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the position as the id, so ids follow list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder viewHolder;
		// Views are found only when a row is first inflated; later binds reuse the tagged holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.netnews_row, null);
			viewHolder = new NoticeViewHolder(this);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.des_title);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.item_time);
			viewHolder.rowView = convertView.findViewById(R.id.container_view);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NoticeViewHolder) convertView.getTag();
		}

		viewHolder.titleView.setText(notices.get(position).title);
		viewHolder.timeView.setText(notices.get(position).create_time);
		// Both branches set a background, so a recycled row never keeps the other colour: position
		// 4 gets datetime and position 5 gets lightColor.
		if(position%2 == 0){
			viewHolder.rowView.setBackgroundResource(R.color.datetime);
		}else{
			viewHolder.rowView.setBackgroundResource(R.color.lightColor);
		}
		return convertView;
	}

}
