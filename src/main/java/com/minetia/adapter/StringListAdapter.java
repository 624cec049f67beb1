/*
 * Adapts a list of string-keyed maps to list rows that each show the value under the "content"
 * key, optionally with an arrow image. getView inflates R.layout.adapter_string only when no
 * recycled view is given, and stores the two child views in a ViewHolder set as the view's tag.
 * Later calls with a recycled view read them back from the tag and skip the lookups. The showArrow
 * flag is fixed at construction and applies to every row alike.
 */
package com.minetia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivio.minetia.R;

import java.util.HashMap;
import java.util.List;

public class StringListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference rather than copied, and each map needs a non-null "content" entry or
     * getView throws on toString.
     */
    private List<HashMap<String, Object>> items;
    private boolean showArrow;

    public StringListAdapter(Context context, List<HashMap<String, Object>> items, boolean showArrow) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.showArrow = showArrow;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_string, null);
            holder = new ViewHolder(this);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every call, since a recycled view keeps whatever state its previous
        // row left.
        if (showArrow){
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }
        holder.contentView.setText(items.get(position).get("content").toString());
        return convertView;
    }
}
