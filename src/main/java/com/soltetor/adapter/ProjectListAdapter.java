/*
 * Renders project summaries into adapter_recommend_list_item rows, using a ProjectListViewHolder
 * kept in each row's tag. Each getView call sets the name, the rate with an optional added rate,
 * the term with a month or day unit, the progress percentage and a status label. loanType is fixed
 * at construction and only decides whether the newbie badge is visible. setData swaps the backing
 * list and triggers a redraw. RecommendAdapter also builds a throwaway instance just to render one
 * row.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.ProjectContentInfo;

import java.util.List;

/**
 * 项目列表适配器。loanType 为 2 时不显示新手标识；进行中的项目在 residue_time 大于 0 时显示倒计时。
 */
public class ProjectListAdapter extends BaseAdapter {
	private List<ProjectContentInfo> projects;
	private LayoutInflater inflater;
	private int loanType;

	public ProjectListAdapter(Context context, List<ProjectContentInfo> projects, int loanType) {
		inflater = LayoutInflater.from(context);
		this.projects = projects;
		this.loanType = loanType;
	}

	/**
	 * Replaces the list reference and calls notifyDataSetChanged, so the ListView re-queries
	 * getCount and getView.
	 */
	public void setData(List<ProjectContentInfo> projects) {
		this.projects = projects;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return projects.size();
	}

	@Override
	public Object getItem(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProjectListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_recommend_list_item, null);
			holder = new ProjectListViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_project_name);
			holder.newbieTag = (ImageView) convertView.findViewById(R.id.item_project_newbie_tag);
			holder.rateText = (TextView) convertView.findViewById(R.id.item_project_rate);
			holder.deadlineText = (TextView) convertView.findViewById(R.id.item_project_deadline);
			holder.progressText = (TextView) convertView.findViewById(R.id.item_project_progress);
			holder.statusText = (TextView) convertView.findViewById(R.id.item_project_status);
			convertView.setTag(holder);
		} else {
			holder = (ProjectListViewHolder) convertView.getTag();
		}
		ProjectContentInfo info = projects.get(position);
		holder.nameText.setText(info.name);
		holder.newbieTag.setVisibility(loanType == 2 ? View.GONE : View.VISIBLE);
		// The extra rate is appended only when it is present and not the literal "0". For example,
		// rate 9 with add_accrual 1 gives 9%+1%, while add_accrual "0" or null gives 9%.
		if (info.add_accrual != null && !info.add_accrual.equals("0")) {
			holder.rateText.setText(info.rate + "%+" + info.add_accrual + "%");
		} else {
			holder.rateText.setText(info.rate + "%");
		}
		// 等额本息按月，其余按天
		holder.deadlineText.setText(info.deadline + ("3".equals(info.type) ? "月" : "天"));
		holder.progressText.setText(info.percentage + "%");
		// Status codes 2, 3 and 4 take precedence over the countdown; only other codes look at
		// residue_time. Long.parseLong requires residue_time to be a decimal integer string. A
		// value of 0 or less falls through to the 立即参与 label.
		if ("2".equals(info.status)) {
			holder.statusText.setText("复审中");
		} else if ("3".equals(info.status)) {
			holder.statusText.setText("还款中");
		} else if ("4".equals(info.status)) {
			holder.statusText.setText("已还款");
		} else if (info.residue_time != null && Long.parseLong(info.residue_time) > 0) {
			holder.statusText.setText(formatCountdown(Long.parseLong(info.residue_time)));
		} else {
			holder.statusText.setText("立即参与");
		}
		return convertView;
	}

	/**
	 * 剩余毫秒数转为 天时分秒
	 */
	private String formatCountdown(long time) {
		// Integer division splits milliseconds into units, each taken modulo its parent unit. For
		// example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, rendered 1天01时01分01秒.
		// Only hours, minutes and seconds are zero-padded to two digits.
		long day = time / (1000 * 60 * 60 * 24);
		long hour = (time / (1000 * 60 * 60)) % 24;
		long min = (time / (1000 * 60)) % 60;
		long sec = (time / 1000) % 60;
		return day + "天" + (hour < 10 ? "0" + hour : "" + hour) + "时" + (min < 10 ? "0" + min : "" + min) + "分"
				+ (sec < 10 ? "0" + sec : "" + sec) + "秒";
	}

}
