package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BankInformation;

import java.util.List;

/**
 * 银行名称列表适配器
 */
public class BankCardAdapter extends BaseAdapter {
	private List<BankInformation> banks;
	private LayoutInflater inflater;

	public BankCardAdapter(Context context, List<BankInformation> banks) {
		inflater = LayoutInflater.from(context);
		this.banks = banks;
	}

	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public Object getItem(int arg0) {
		return banks.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.adapter_bankcard_list_item, null);
		}
		((TextView) arg1.findViewById(R.id.tv_item_name)).setText(banks.get(arg0).name);
		return arg1;
	}

}
