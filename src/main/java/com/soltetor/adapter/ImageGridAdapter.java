/*
 * Fills a grid with images given as URL strings, loading each through the universal image loader
 * singleton into a fixed-size cell. The cell width is worked out once in the constructor from the
 * screen width and the column count, and every cell's height is three quarters of its width.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

import java.util.List;

/**
 * 项目资料图片列表适配器，columns 为所在网格的列数，每张图占一列宽
 */
public class ImageGridAdapter extends BaseAdapter {
	private List<String> images;
	private LayoutInflater inflater;
	private int itemWidth;

	public ImageGridAdapter(Context context, List<String> images, int columns) {
		inflater = LayoutInflater.from(context);
		this.images = images;
		// Screen width minus 35dp of margin, divided by columns: if 35dp is 105px on a 1080px
		// screen with 3 columns, (1080 - 105) / 3 = 325px. columns of 0 throws
		// ArithmeticException.
		itemWidth = (CommonUtils.getScreenWidth(context) - CommonUtils.dip2px(context, 35.0F)) / columns;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			// Size is set only when a cell is inflated, and recycled cells keep it; a width of 325
			// gives a height of 325 * 3 / 4 = 243 by integer division.
			convertView = inflater.inflate(R.layout.adapter_imagview, null);
			// 高宽比 3:4
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth * 3 / 4));
		}
		imageView = (ImageView) convertView.findViewById(R.id.iv_grid_image);
		// The image is requested on every bind, so a recycled cell is loaded again with the image
		// for its new position.
		ImageLoader.getInstance().displayImage(images.get(position), imageView);
		return convertView;
	}

}
