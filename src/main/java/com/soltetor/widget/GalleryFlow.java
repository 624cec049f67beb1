/*
 * Shrinks each Gallery child by its distance from the centre through a static transformation, from
 * full size in the middle down to 0.8.
 */
package com.soltetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Gallery whose side items are drawn smaller than the centred one.
 */
@SuppressWarnings("deprecation")
public class GalleryFlow extends Gallery {

	public GalleryFlow(Context context) {
		super(context);
		// Without this flag Gallery never calls getChildStaticTransformation.
		setStaticTransformationsEnabled(true);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		int center = getWidth() / 2;
		int childCenter = child.getLeft() + child.getWidth() / 2;
		// 1.0 in the middle, down to 0.8 a whole item width away
		float offset = Math.min(1.0f, Math.abs(center - childCenter) / (float) Math.max(1, child.getWidth()));
		// Child width 200 and 100 pixels off centre gives offset 0.5 and scale 0.9; 200 or more
		// off gives 0.8.
		float scale = 1.0f - 0.2f * offset;
		// The pivot is the child's own centre, so it shrinks in place.
		t.getMatrix().setScale(scale, scale, child.getWidth() / 2f, child.getHeight() / 2f);
		// true tells Gallery to apply t when drawing the child.
		return true;
	}
}
