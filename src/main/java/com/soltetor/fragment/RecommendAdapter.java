/*
 * Adapts RecommendFragment.rows, a mixed list, into three row kinds chosen by each element's
 * class: a String is a title, a ProjectContentInfo is a project, and anything else is a view-more
 * row. Titles are disabled, so they take no clicks. Project rows are drawn by a ProjectListAdapter
 * built on the project's group list, so they look the same as rows in the full project list.
 */
package com.soltetor.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.adapter.ProjectListAdapter;
import com.soltetor.entity.ProjectContentInfo;

import java.util.List;

/**
 * 推荐列表：组标题、项目、查看更多三种行
 */
class RecommendAdapter extends BaseAdapter {

	final RecommendFragment fragment;

	RecommendAdapter(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.rows.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Three types keep ListView recycling within one kind. Case 1 then only receives a convertView
	 * that already carries a ProjectListViewHolder tag, and cases 0 and 2 only receive their own
	 * layouts.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		Object row = fragment.rows.get(position);
		if (row instanceof String) {
			return 0;
		} else if (row instanceof ProjectContentInfo) {
			return 1;
		}
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) != 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
		Object row = fragment.rows.get(position);
		switch (getItemViewType(position)) {
		case 0:
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.adapter_recommend_item, parent, false);
			}
			((TextView) convertView.findViewById(R.id.recommend_item_title)).setText((String) row);
			break;
		case 1:
			// 项目行与项目列表的行相同
			int loanType = fragment.loanTypeOf((ProjectContentInfo) row);
			// A row's position differs from its position in the group list, so the index is
			// recomputed with indexOf. For example, in rows [title, A, B, 1], B is at position 2
			// but at index 1 of its list.
			List<ProjectContentInfo> list = fragment.projects.get(loanType);
			convertView = new ProjectListAdapter(fragment.getActivity(), list, loanType).getView(list.indexOf(row), convertView, parent);
			break;
		default:
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.adapter_recommend_more_item, parent, false);
			}
			break;
		}
		return convertView;
	}
}
