/*
 * A ScrollView that scrolls by a quarter of the finger's drag. Once at the top or bottom, further
 * drags move its first child directly, and on release the child slides back over 200 ms.
 * originalRect holds the child's resting bounds; while it is non-empty, the child counts as
 * displaced.
 */
package com.minetia.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{

	private Rect originalRect = new Rect();

	private View contentView;

	private float lastY;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public void animateBack(){
		TranslateAnimation transAnim = new TranslateAnimation(0, 0,
				contentView.getTop(), originalRect.top);
		transAnim.setDuration(200);
		contentView.startAnimation(transAnim);
		contentView.layout(originalRect.left, originalRect.top,
				originalRect.right, originalRect.bottom);
		originalRect.setEmpty();
	}

	public void handleTouch(MotionEvent event){
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				break;

			case MotionEvent.ACTION_UP:
				if(isContentMoved()){
					animateBack();
				}
				break;

			case MotionEvent.ACTION_MOVE:
				float y = event.getY();
				// The int cast applies before the division, so drags under 4 px give 0. For
				// example, a finger moving up 40 px gives dy = 10: the view scrolls down 10, and
				// at an edge the child also shifts up by 10.
				int dy = (int)(lastY - y) / 4;

				scrollBy(0, dy);
				lastY = y;
				if(isAtEdge()){
					// The first move at an edge only records the resting bounds and returns, so
					// displacement starts from the next move.
					if(originalRect.isEmpty()){
						originalRect.set(contentView.getLeft(), contentView.getTop(),
								contentView.getRight(), contentView.getBottom());
						return;
					}
					int top = contentView.getTop() - dy;
					contentView.layout(contentView.getLeft(), top,
							contentView.getRight(), contentView.getBottom() - dy);
				}
				break;
		}
	}

	public boolean isContentMoved(){
		return !originalRect.isEmpty();
	}

	public boolean isAtEdge(){
		int top = 0;
		int bottom = contentView.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		return scrollY == top || scrollY == bottom;
	}

	@Override
	protected void onFinishInflate(){
		int childCount = getChildCount();
		if(childCount > 0)
			contentView = getChildAt(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// contentView is set only in onFinishInflate, so a view built in code without inflation
		// keeps plain ScrollView behaviour.
		if(contentView == null){
			return super.onTouchEvent(event);
		} else{
			handleTouch(event);
			return super.onTouchEvent(event);
		}
	}
}
