/*
 * Routes taps on RecommendFragment's rows by element class. A project opens
 * RecommendProjectInfoActivity with its group type and the project serialised by Gson. An Integer
 * view-more row opens ProjectListActivity for that type. Title rows are disabled by
 * RecommendAdapter, and any other row does nothing here.
 */
package com.soltetor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.soltetor.activity.ProjectListActivity;
import com.soltetor.activity.RecommendProjectInfoActivity;
import com.soltetor.entity.ProjectContentInfo;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendFragment fragment;

	RecommendItemClickListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object row = fragment.rows.get(position);
		if (row instanceof ProjectContentInfo) { // 项目详情
			Intent intent = new Intent(fragment.getActivity(), RecommendProjectInfoActivity.class);
			// loan_type goes out as a String here but as an int extra for ProjectListActivity
			// below, so each receiver must read the matching type.
			intent.putExtra("loan_type", fragment.loanTypeOf((ProjectContentInfo) row) + "");
			intent.putExtra("content", new Gson().toJson(row));
			fragment.startActivity(intent);
		} else if (row instanceof Integer) { // 查看更多
			Intent intent = new Intent(fragment.getActivity(), ProjectListActivity.class);
			intent.putExtra("loan_type", ((Integer) row).intValue());
			fragment.startActivity(intent);
		}
	}
}
