/*
 * Supplies the guide ViewPager with one inflated page per entry in guideImages. Each attached page
 * is kept in activity.pageViews under its position, so destroyItem can remove that same view and
 * then drop the entry. State saving is off: saveState returns null and restoreState does nothing.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.soltetor.R;

class GuideHelpPagerAdapter extends PagerAdapter {
	final GuideHelpActivity activity;

	GuideHelpPagerAdapter(GuideHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		((ViewPager) container).removeView(activity.pageViews.get(position));
		activity.pageViews.remove(position);
	}

	@Override
	public void finishUpdate(View view) {
	}

	@Override
	public int getCount() {
		return activity.guideImages.length;
	}

	@Override
	public int getItemPosition(Object object) {

		return super.getItemPosition(object);
	}

	@SuppressLint({ "NewApi", "InflateParams" })
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View view = LayoutInflater.from(activity.context).inflate(R.layout.adapter_imagview, null);
		ImageView image = (ImageView) view.findViewById(R.id.item_guide_image);
		Button button = (Button) view.findViewById(R.id.item_guide_start);

		// The start button is made visible only on the second-to-last page, e.g. position 2 of 4
		// images; reaching the last page is handled by GuideHelpPageChangeListener.
		if(position==activity.guideImages.length-2){
			button.setVisibility(View.VISIBLE);
		}

		button.setOnClickListener(new GuideHelpButtonClickListener(this));

		image.setBackgroundResource(activity.guideImages[position]);
		container.addView(view);
		activity.pageViews.put(position, view);

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so an identity check
		// matches them.
		return view == (object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
