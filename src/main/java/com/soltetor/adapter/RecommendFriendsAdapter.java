/*
 * Lists recommended friends, with each adapter_recommend_friends_list_item row showing a username
 * and a time. A row is inflated only when no recycled view is passed in, and both text views are
 * found by id on every getView call. setData replaces the list and notifies the ListView. The
 * constructor takes the list before the Context, unlike the sibling adapters.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.RecommendFriends;

import java.util.List;

/**
 * 已推荐好友列表适配器
 */
public class RecommendFriendsAdapter extends BaseAdapter {
	private List<RecommendFriends> friends;
	private LayoutInflater inflater;

	public RecommendFriendsAdapter(List<RecommendFriends> friends, Context context) {
		inflater = LayoutInflater.from(context);
		this.friends = friends;
	}

	public void setData(List<RecommendFriends> friends) {
		// getCount and getView read this field directly. The notify call that follows is what
		// makes the ListView re-query them.
		this.friends = friends;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_recommend_friends_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.tv_friend_name)).setText(friends.get(position).username);
		((TextView) convertView.findViewById(R.id.tv_friend_time)).setText(friends.get(position).time);
		return convertView;
	}

}
