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
		itemWidth = (CommonUtils.getScreenWidth(context) - CommonUtils.dip2px(context, 35.0F)) / columns;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int arg0) {
		return images.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ImageView imageView;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.adapter_imagview, null);
			// 高宽比 3:4
			arg1.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth * 3 / 4));
		}
		imageView = (ImageView) arg1.findViewById(R.id.iv_grid_image);
		ImageLoader.getInstance().displayImage(images.get(arg0), imageView);
		return arg1;
	}

}
