/*
 * Fills a list with one row per BorrowerInformation, inflating item_borrower_info only when no
 * recycled row is given and keeping a BorrowerViewHolder as the row's tag. Each bind alternates
 * white and list_bg backgrounds, shortens the borrower name and adds a 元 suffix to the amount.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BorrowerInformation;

import java.util.List;

/**
 * 加入记录列表适配器
 * 
 */
public class BorrowerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	/** 数据源 */
	List<BorrowerInformation> borrowerList;
	
	public BorrowerAdapter(Context c, List<BorrowerInformation> data){
		this.inflater = LayoutInflater.from(c);
		this.context = c;
		// The caller's list is stored as given; getCount and getView read it on every call, so its
		// contents decide what each redraw shows.
		this.borrowerList = data;
	}

	@Override
	public int getCount() {
		return borrowerList.size();
	}

	
	@Override
	public Object getItem(int pos) {
		return borrowerList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The position serves as the id, so an item's id changes when items before it are added or
		// removed.
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup group) {
		BorrowerViewHolder holder;
		// A null v means there is no row to reuse, so the child views are found once here and kept
		// in the tag; later binds of a reused row skip the lookups.
		if (v == null) {
			v = inflater.inflate(R.layout.item_borrower_info, null);
			holder = new BorrowerViewHolder(this);
			holder.backgroundView = v.findViewById(R.id.view_bg_record);
			/** 借款人名称 */
			holder.loanerText = (TextView) v.findViewById(R.id.tv_info_content1);
			/** 金额 */
			holder.moneyText = (TextView) v.findViewById(R.id.tv_info_content2);
			/** 借款用途 */
			holder.loanUseText = (TextView) v.findViewById(R.id.tv_info_content3);
			/** 还款来源 */
			holder.revertText = (TextView) v.findViewById(R.id.tv_info_content4);
			
			v.setTag(holder);
		} else {
			holder = (BorrowerViewHolder) v.getTag();
		}
		
		// Both colours are set on every bind because a reused row keeps its last background; for
		// example, position 3 gets list_bg.
		if (pos % 2 == 0) {
			holder.backgroundView.setBackgroundResource(R.color.white);
		} else {
			holder.backgroundView.setBackgroundResource(R.color.list_bg);
		}
		
		/** 设置借款人 姓名中间字段用* 代替 */
		if (borrowerList.get(pos).loaner.equals("")) {
			holder.loanerText.setText(borrowerList.get(pos).loaner);
		} else {
			// An empty name is shown as it is, since substring(0, 1) needs one character; for
			// example "Wang" becomes "W**".
			String name = borrowerList.get(pos).loaner.substring(0, 1) + "**";
			holder.loanerText.setText(name);
		}
		
		/** 设置借款金额 */
		holder.moneyText.setText(borrowerList.get(pos).money + "元");
		/** 借款用途 */
		holder.loanUseText.setText(borrowerList.get(pos).loan_use);
		/** 还款来源 */
		holder.revertText.setText(borrowerList.get(pos).revert_resouce);

		return v;
	}

}
