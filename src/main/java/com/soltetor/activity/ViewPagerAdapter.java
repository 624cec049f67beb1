/*
 * Pages through the image URLs in activity.imageList for ViewPagerActivity, with one zoomable
 * PhotoView per page. instantiateItem adds each view to the container and returns that view as its
 * key. So isViewFromObject compares identity, and destroyItem removes that same view. A tap on a
 * page posts to the stored handler.
 */
package com.soltetor.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltetor.widget.imagezoom.PhotoView;

/**
 * 图片浏览适配器
 *
 */
class ViewPagerAdapter extends PagerAdapter {
	final ViewPagerActivity activity;
	Context context;
	Handler handler;

	public ViewPagerAdapter(ViewPagerActivity viewpageractivity, Context con, Handler han) {
		activity = viewpageractivity;
		context = con;
		handler = han;
	}

	public View createPhotoView(ViewGroup viewgroup, int i) {
		PhotoView photoview = new PhotoView(viewgroup.getContext());
		photoview.setOnViewTapListener(new ViewPagerTapListener(this));
		ImageLoader.getInstance().displayImage(activity.imageList.get(i), photoview);
		// A value of -1 is MATCH_PARENT for width and height, so each page fills the pager.
		viewgroup.addView(photoview, -1, -1);
		return photoview;
	}

	@Override
	public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		viewgroup.removeView((View) obj);
	}

	@Override
	public int getCount() {
		return activity.imageList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup viewgroup, int i) {
		return createPhotoView(viewgroup, i);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
}
