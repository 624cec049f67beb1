/*
 * Holds the ImageView of one inflated banner item so SpecialBannerAdapter can reuse it through the
 * view's tag.
 */
package com.soltetor.activity;

import android.widget.ImageView;

/**
 * 专区图片视图
 *
 */
class BannerViewHolder {
	final SpecialBannerAdapter adapter;
	ImageView image;

	BannerViewHolder(final SpecialBannerAdapter specialbanneradapter) {
		adapter = specialbanneradapter;
	}
}
