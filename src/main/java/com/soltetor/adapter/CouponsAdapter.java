/*
 * Shows Coupons in a list, reusing rows through a CouponViewHolder kept as each row's tag. One
 * couponType, set in the constructor or by updateCoupons, applies to every row. It decides whether
 * the kind label is visible and whether the texts are grey. Each coupon's own type decides whether
 * the row shows a percentage rate or a money amount with a unit.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.Coupons;

import java.util.List;

public class CouponsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private int couponType;
	public List<Coupons> couponList;

	/**
	 * type sets the display mode for every row: 0 shows the kind label, 2 draws amount, unit,
	 * period and name in grey.
	 */
	public CouponsAdapter(Context c, List<Coupons> list, int type) {
		inflater = LayoutInflater.from(c);
		couponList = list;
		context = c;
		couponType = type;
	}

	/**
	 * 更新优惠券列表数据
	 * @param data
	 * @param type
	 */
	public void updateCoupons(List<Coupons> data, int type) {
		couponList = data;
		couponType = type;
		// Both the list and the mode are replaced before the redraw, so every rebuilt row reads
		// the new values together.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return couponList.size();
	}

	@Override
	public Object getItem(int pos) {
		return couponList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup group) {
		CouponViewHolder holder = null;
		// A new row is inflated only when none is passed in; its child views are found once and
		// stored as the tag for later reuse.
		if (v == null) {
			v = inflater.inflate(R.layout.item_coupons, null);
			holder = new CouponViewHolder(this);
			holder.backgroundView = v.findViewById(R.id.view_bg_record);
			holder.typeLabelText = (TextView) v.findViewById(R.id.tv_coupons_type);
			holder.valueText = (TextView) v.findViewById(R.id.tv_coupon_value);
			holder.nameText = (TextView) v.findViewById(R.id.tv_boucher_name);
			holder.periodText = (TextView) v.findViewById(R.id.tv_time_limit);
			holder.infoText = (TextView) v.findViewById(R.id.tv_info);
			holder.extraText = (TextView) v.findViewById(R.id.tv_extra);
			holder.layout = (LinearLayout) v.findViewById(R.id.coupons_logo_layout);
			holder.unitText = (TextView) v.findViewById(R.id.tv_unit);
			v.setTag(holder);
		} else {
			holder = (CouponViewHolder) v.getTag();
		}

		/* 优惠券类型 */
		if (couponType == 0) {
			/* 如果是可用的优惠券 则显示优惠券种类标签 */
			holder.typeLabelText.setVisibility(View.VISIBLE);
		} else {
			// GONE, not INVISIBLE, so that in other modes the label takes no room in the row.
			holder.typeLabelText.setVisibility(View.GONE);
		}

		// Type 2 sets these grey #808080 colours; other types set the row layout's own colours
		// back, as a recycled row may still be grey.
		if (couponType == 2) {
			holder.valueText.setTextColor(Color.parseColor("#808080"));
			holder.unitText.setTextColor(Color.parseColor("#808080"));
			holder.periodText.setTextColor(Color.parseColor("#808080"));
			holder.nameText.setTextColor(Color.parseColor("#808080"));
		} else {
			holder.valueText.setTextColor(context.getResources().getColor(R.color.theme_color));
			holder.unitText.setTextColor(context.getResources().getColor(R.color.theme_color));
			holder.periodText.setTextColor(context.getResources().getColor(R.color.text_light));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.text_dark));
		}
		
		/** 设置优惠券额度 */
		if (!TextUtils.isEmpty(couponList.get(pos).type) && couponList.get(pos).type.equals("1")) {
			holder.unitText.setVisibility(View.INVISIBLE);
			holder.valueText.setText(couponList.get(pos).rate + "%");
		} else {
			// Every other type, empty included, shows money and sets the unit back to visible,
			// because a reused row may have hidden it.
			holder.unitText.setVisibility(View.VISIBLE);
			holder.valueText.setText(couponList.get(pos).money);
		}

		// Even positions are white and odd ones list_bg; the colour is set on every bind because
		// rows are reused.
		if (pos % 2 == 0) {
			holder.backgroundView.setBackgroundResource(R.color.white);
		} else {
			holder.backgroundView.setBackgroundResource(R.color.list_bg);
		}
		/** 设置优惠券名称 */
		holder.nameText.setText(couponList.get(pos).name);
	    /** 设置优惠券时间 */
		holder.periodText.setText("" + couponList.get(pos).start_time + "~" + couponList.get(pos).over_time);
		/** 设置优惠券备注 */
		holder.infoText.setText(couponList.get(pos).info);

		return v;
	}

}
