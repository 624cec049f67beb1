/*
 * Lists RiriyingBondInfo items, keeping a RiriyingViewHolder as each row's tag so that reused rows
 * skip the view lookups. Rows alternate white and list_bg, and the loaner is shortened to a first
 * character plus two asterisks. setBondList replaces the data and redraws.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.RiriyingBondInfo;

import java.util.List;

/**
 * 日日盈标的列表适配器
 *
 */

public class RiriyingBondAdapter extends BaseAdapter {
    
/** 上下文 */
	private Context context;
	/** 布局填充器 */
	private LayoutInflater inflater;
	
	/** 数据源 */
	public List<RiriyingBondInfo> bondList;
	
	public RiriyingBondAdapter(Context c, List<RiriyingBondInfo> data){
		inflater = LayoutInflater.from(c);
		bondList = data;
		context = c;
	}
	
	/**
	 * 更新列表
	 * @param data 更新数据
	 */
	public void setBondList(List<RiriyingBondInfo> data){
		bondList = data;
		// notifyDataSetChanged makes the list call getCount and getView again, this time against
		// the new list.
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return bondList.size();
	}

	@Override
	public Object getItem(int pos) {
		return bondList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup group) {
		RiriyingViewHolder holder = null;
		// Inflate and look up views only for a new row; a reused row brings its holder in the tag.
		if(v == null){
			v = inflater.inflate(R.layout.item_money_info, null);
			holder = new RiriyingViewHolder(this);
			holder.backgroundView = v.findViewById(R.id.bond_bgview);
			holder.loanerText = (TextView) v.findViewById(R.id.tv_bond_loaner);
			holder.moneyText = (TextView) v.findViewById(R.id.tv_bond_money);
			holder.loanUseText = (TextView) v.findViewById(R.id.tv_bond_use);
			holder.revertText = (TextView) v.findViewById(R.id.tv_bond_revert);
			v.setTag(holder);
		}else{
			holder = (RiriyingViewHolder) v.getTag();
		}
		
		// Both colours are set on every bind so that a reused row loses its old stripe; for
		// example, position 4 is white.
		if (pos % 2 == 0) {
			holder.backgroundView.setBackgroundResource(R.color.white);
		} else {
			holder.backgroundView.setBackgroundResource(R.color.list_bg);
		}
		
		if (bondList.get(pos).loaner.equals("")) {
			holder.loanerText.setText(bondList.get(pos).loaner);
		} else {
			// An empty name is shown unchanged, since substring(0, 1) needs one character; for
			// example "Li" becomes "L**".
			String name = bondList.get(pos).loaner.substring(0, 1) + "**";
			holder.loanerText.setText(name);
		}
		
		// Unlike BorrowerAdapter, the money is shown here without a unit suffix.
		holder.moneyText.setText(bondList.get(pos).money);
		holder.loanUseText.setText(bondList.get(pos).loan_use);
		holder.revertText.setText(bondList.get(pos).revert_resouce);
		
		return v;
	}

}
