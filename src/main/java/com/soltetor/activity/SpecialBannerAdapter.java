/*
 * Feeds the banner gallery in SpecialDialogActivity. The item count follows activity.bannerList,
 * and each item shows that entry's "picture" value, loaded by ImageLoader from the server image
 * base path. Item views are inflated once and then recycled through a BannerViewHolder stored as
 * the view tag.
 */
package com.soltetor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltetor.R;
import com.soltetor.http.ApiUrls;
import com.soltetor.utils.CommonUtils;

/**
 * 专区图片适配器
 *
 */
public class SpecialBannerAdapter extends BaseAdapter {
	final SpecialDialogActivity activity;
	private Context context;

	public SpecialBannerAdapter(SpecialDialogActivity specialdialogactivity, Context applicationContext) {
		activity = specialdialogactivity;
		inflater = null;
		context = applicationContext;
		inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private LayoutInflater inflater;

	@Override
	public int getCount() {
		return activity.bannerList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the banner entry; other code reads activity.bannerList
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BannerViewHolder holder = null;
		// A new view gets its holder attached with setTag, and a recycled view already carries
		// one, so findViewById runs once per view.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.layout_gallery, null);
			holder = new BannerViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (BannerViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(ApiUrls.serverUrl(context, ApiUrls.IMAGE_BASE_URL + activity.bannerList.get(position).get("picture").toString()), holder.image);
		// Sized from the screen on every call: a 1080 by 1920 screen gives items 810 by 1280
		// pixels.
		convertView.setLayoutParams(new Gallery.LayoutParams(CommonUtils.getScreenWidth(context) * 3 / 4, CommonUtils.getScreenHeight(context) * 2 / 3));
		return convertView;
	}
}
