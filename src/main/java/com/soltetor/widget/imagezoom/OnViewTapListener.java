package com.soltetor.widget.imagezoom;

import android.view.View;

/**
 * Told of a single tap on a PhotoView, with the tap position in the view.
 */
public interface OnViewTapListener {

	void onTap(View view, float x, float y);
}
