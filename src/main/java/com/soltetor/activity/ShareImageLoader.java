/*
 * Builds an 800 by 800 QR image of the activity's shareUrl with the centre icon drawable, passing
 * qrPath to ImageUtils.createQrImage as the output. Only when that call returns true does it post
 * an ImageDisplayTask to the UI thread to show the image.
 */
package com.soltetor.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.soltetor.R;
import com.soltetor.utils.ImageUtils;

class ShareImageLoader implements Runnable {
	final RecommendActivity activity;
	private final ImageView imageView;

	ShareImageLoader(RecommendActivity recommendactivity, ImageView imageview) {
		activity = recommendactivity;
		imageView = imageview;
	}

	public void run() {
		if (ImageUtils.createQrImage(activity.shareUrl, 800, 800,
				BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_qr_center2), activity.qrPath))
			activity.runOnUiThread(new ImageDisplayTask(this, imageView));
	}
}
