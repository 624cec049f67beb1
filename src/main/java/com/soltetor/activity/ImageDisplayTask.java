/*
 * Decodes the QR image file at the activity's qrPath and sets it on the image view.
 * ShareImageLoader posts this task to the UI thread once the image has been created.
 */
package com.soltetor.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

class ImageDisplayTask implements Runnable {
	final ShareImageLoader parent;
	private final ImageView imageView;

	ImageDisplayTask(ShareImageLoader shareimageloader, ImageView imageview) {
		parent = shareimageloader;
		imageView = imageview;
	}

	public void run() {
		imageView.setImageBitmap(BitmapFactory.decodeFile(parent.activity.qrPath));
	}
}
