/*
 * A ListView whose vertical overscroll limit is fixed at 150 dp, converted to pixels once from the
 * screen density. For example, density 2.0 gives 300 px.
 */
package com.minetia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BaseListView extends ListView{
	private Context context;
	float density;
	private int maxOverScroll;
	
	public BaseListView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public BaseListView(Context context, AttributeSet attr){
		super(context, attr);
		this.context = context;
		init();
	}
	public BaseListView(Context context, AttributeSet attr, int defStyle){
		super(context, attr, defStyle);
		this.context = context;
		init();
	}
	
	private void init(){
		density = context.getResources().getDisplayMetrics().density;
		maxOverScroll = (int)(density * 150);
	}
	
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced; the horizontal limit and every other argument pass
        // through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScroll, isTouchEvent);
	}
}
