/*
 * Supplies the pages of the new-user guide pager, one page per entry in the activity's guideImages
 * array. Each page is inflated from a layout and shown with that image as its background. The
 * activity's viewCache maps each position to its live view: instantiateItem adds the entry and
 * destroyItem reads and removes it. The two methods must stay paired for each position.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltetor.R;

class GuidePagerAdapter extends PagerAdapter {

	final NewGuideActivity activity;

	GuidePagerAdapter(NewGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) activity.viewCache.get(position));
		// Dropping the entry keeps viewCache holding only pages that are still attached to the
		// pager.
		activity.viewCache.remove(position);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// The page count follows the image array, so guideImages[position] in instantiateItem
		// stays in range.
		return activity.guideImages.length;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@SuppressLint({ "NewApi", "InflateParams" })
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflating with a null parent is allowed because the view is added to the container
		// explicitly below.
		View view = LayoutInflater.from(activity.context).inflate(R.layout.adapter_new_guide, null);
		ImageView backImageView = (ImageView) view.findViewById(R.id.adapter_new_guide_back_image);
		backImageView.setBackgroundResource(activity.guideImages[position]);
		container.addView(view);
		activity.viewCache.put(position, view);
		// The view itself serves as the page key, which is why isViewFromObject can compare by
		// identity.
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the adapter contributes no saved state across configuration
		// changes.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
