/*
 * Feeds a ListView with investment-join records. Each row is a single layout shared by the header
 * and the data rows. getView inflates item_day_add_record when no recycled row is passed in, keeps
 * its five child views in a ProjectAddRecordViewHolder stored as the view tag, and on reuse reads
 * them back from the tag. Rows alternate between two backgrounds by position parity, and position
 * 0 shows fixed column titles instead of its record.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.ProjectDayAddRecordInfo;

import java.util.List;

/**
 * 项目加入记录列表适配器，第 0 行为表头
 */
public class ProjectAddRecordAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Held by reference. getCount counts every element, including the one at index 0 that is drawn
	 * as the header, so the record in that slot is never shown.
	 */
	private List<ProjectDayAddRecordInfo> records;

	public ProjectAddRecordAdapter(Context c, List<ProjectDayAddRecordInfo> data) {
		inflater = LayoutInflater.from(c);
		this.records = data;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int pos) {
		return records.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup group) {
		ProjectAddRecordViewHolder holder = null;
		if (v == null) {
			v = inflater.inflate(R.layout.item_day_add_record, null);
			holder = new ProjectAddRecordViewHolder(this);
			holder.backgroundView = v.findViewById(R.id.view_bg_record);
			holder.nameText = (TextView) v.findViewById(R.id.tv_info_content1);
			holder.moneyText = (TextView) v.findViewById(R.id.tv_info_content2);
			holder.timeText = (TextView) v.findViewById(R.id.tv_info_content3);
			holder.statusText = (TextView) v.findViewById(R.id.tv_info_content4);
			v.setTag(holder);
		} else {
			holder = (ProjectAddRecordViewHolder) v.getTag();
		}

		// Parity counts the header row. The header at 0 is white, the first record at 1 gets
		// list_bg, and the record at 2 is white again.
		if (pos % 2 == 0) {
			holder.backgroundView.setBackgroundResource(R.color.white);
		} else {
			holder.backgroundView.setBackgroundResource(R.color.list_bg);
		}

		/** 表头 */
		if (pos == 0) {
			holder.nameText.setText("投资人");
			holder.moneyText.setText("投资金额");
			holder.timeText.setText("投资时间");
			holder.statusText.setText("状态");
		} else {
			holder.nameText.setText(records.get(pos).username);
			// Money gets a 元 suffix. The other three fields are shown as stored.
			holder.moneyText.setText(records.get(pos).invest_money + "元");
			holder.timeText.setText(records.get(pos).time);
			holder.statusText.setText(records.get(pos).status);
		}
		return v;
	}

}
