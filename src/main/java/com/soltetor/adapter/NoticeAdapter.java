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

/**
 * Holds the caller's list by reference. Call setNotices after replacing it so the view refreshes.
 */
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
		// notices must not be null, because none of the accessors check it.
		return notices.size();
	}

	@Override
	public Object getItem(int arg0) {
		return notices.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The item id is just the row position.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		NoticeViewHolder viewHolder;
		// Child views are looked up once per new row and kept in the holder tag.
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.netnews_row, null);
			viewHolder = new NoticeViewHolder(this);
			viewHolder.titleView = (TextView) arg1
					.findViewById(R.id.des_title);
			viewHolder.timeView = (TextView) arg1.findViewById(R.id.item_time);
			viewHolder.rowView = arg1.findViewById(R.id.container_view);
			arg1.setTag(viewHolder);
		} else {
			viewHolder = (NoticeViewHolder) arg1.getTag();
		}

		viewHolder.titleView.setText(notices.get(arg0).title);
		viewHolder.timeView.setText(notices.get(arg0).create_time);
		// Even rows get datetime and odd rows get lightColor. It is set on each bind because a
		// recycled row keeps its old colour.
		if(arg0%2 == 0){
			viewHolder.rowView.setBackgroundResource(R.color.datetime);
		}else{
			viewHolder.rowView.setBackgroundResource(R.color.lightColor);
		}
		return arg1;
	}

}
