package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.ContractBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日日盈合同列表适配器，开始为空，setData 后显示
 */
public class ContractsAdapter extends BaseAdapter {
	private List<ContractBean> contracts = new ArrayList<ContractBean>();
	private LayoutInflater inflater;

	public ContractsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<ContractBean> contracts) {
		this.contracts = contracts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return contracts.size();
	}

	@Override
	public Object getItem(int arg0) {
		return contracts.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.adapter_ririwin_contract_list_item, null);
		}
		((TextView) arg1.findViewById(R.id.tv_contract_name)).setText(contracts.get(arg0).name);
		((TextView) arg1.findViewById(R.id.tv_contract_money)).setText(contracts.get(arg0).money + "元");
		((TextView) arg1.findViewById(R.id.tv_contract_time)).setText(contracts.get(arg0).time);
		return arg1;
	}

}
