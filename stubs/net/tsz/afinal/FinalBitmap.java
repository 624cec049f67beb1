/*
 * Stand-in for afinal 0.5.1's FinalBitmap: loads an image from its URL on a background thread and shows it
 * on the view (ImageView content, otherwise the view's background). Loaded images are kept in memory.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FinalBitmap {
	/**
	 * Bitmaps stay in this map for the life of the process, with no limit; afinal's FinalBitmap
	 * bounds its memory cache and also caches images on disk.
	 */
	private static final Map<String, Bitmap> CACHE = new HashMap<String, Bitmap>();
	private final Context context;

	private FinalBitmap(Context context) {
		this.context = context.getApplicationContext();
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	public void display(final View imageView, final String uri) {
		Bitmap cached;
		synchronized (CACHE) {
			cached = CACHE.get(uri);
		}
		if (cached != null) {
			show(imageView, cached);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(30000);
					final Bitmap bitmap;
					try (InputStream in = conn.getInputStream()) {
						bitmap = BitmapFactory.decodeStream(in);
					}
					if (bitmap == null) {
						return;
					}
					synchronized (CACHE) {
						CACHE.put(uri, bitmap);
					}
					imageView.post(() -> show(imageView, bitmap));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}
