package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.DayAddRecordInfo;

import java.util.List;

/**
 * 日日盈加入说明和加入记录列表适配器
 *
 */
public class DayAddRecordAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<DayAddRecordInfo> records;

	/**
	 * The entry at index 0 is never displayed: getView writes fixed column titles in that row, so
	 * the list should start with a placeholder.
	 */
	public DayAddRecordAdapter(Context c, List<DayAddRecordInfo> data) {
		inflater = LayoutInflater.from(c);
		this.context = c;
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
		DayAddRecordViewHolder holder = null;
		if (v == null) {
			v = inflater.inflate(R.layout.item_day_add_record, null);
			holder = new DayAddRecordViewHolder(this);
			holder.backgroundView = v.findViewById(R.id.view_bg_record);

			/** 名称 */
			holder.nameText = (TextView) v.findViewById(R.id.tv_info_content1);
			/** 计划金额 */
			holder.loanMoneyText = (TextView) v.findViewById(R.id.tv_info_content2);
			/** 出借人次 */
			holder.countText = (TextView) v.findViewById(R.id.tv_info_content3);
			/** 累计收益 */
			holder.incomeText = (TextView) v.findViewById(R.id.tv_info_content4);
			

			v.setTag(holder);
		} else {
			holder = (DayAddRecordViewHolder) v.getTag();
		}

		// The header row at position 0 is always white; data rows then alternate.
		if (pos % 2 == 0) {
			holder.backgroundView.setBackgroundResource(R.color.white);
		} else {
			holder.backgroundView.setBackgroundResource(R.color.list_bg);
		}
		
		/** 表头 */
		if(pos == 0){
			// Header titles; since views are recycled, every data row must set all four texts
			// again, as the else branch does.
			holder.nameText.setText("项目编号");
			holder.loanMoneyText.setText("计划金额");
			holder.countText.setText("加入人次");
			holder.incomeText.setText("累计收益");
		}else{
		/** 设置名称 */
		holder.nameText.setText(records.get(pos).name);
		/** 设置计划金额 */
		holder.loanMoneyText.setText(records.get(pos).loanmoney + "元");
		/** 设置出借人次 */
		holder.countText.setText(records.get(pos).count);
		/** 设置累计收益 */
		holder.incomeText.setText(records.get(pos).total_income + "元");
		}

		return v;
	}

}
