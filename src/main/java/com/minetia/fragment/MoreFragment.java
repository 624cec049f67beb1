/*
 * Shows the "more" page: a title and four text entries. All four entries share one
 * MoreClickListener built with this fragment, so any per-entry behaviour has to be chosen inside
 * that listener from the clicked view. onCreateView inflates the layout and binds everything
 * through initViews.
 */
package com.minetia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrivio.minetia.R;

/**
 * 
 * 更多碎片层
 * 
 */
public class MoreFragment extends BaseFragment {

	// 平台介绍，关于我们，意见反馈，客服热线
	private TextView introView,aboutView,feedbackView,hotlineView;

	// 标题
	private TextView titleView;
	
	/**
	 * Created when the fragment is constructed, before any view exists; it is bound to the views
	 * in initViews.
	 */
	View.OnClickListener clickListener = new MoreClickListener(this);

	private void initViews(View view) {
		titleView = (TextView) view.findViewById(R.id.titlebar);
		titleView.setText("示例更多");
		
		introView = (TextView) view.findViewById(R.id.tv_ptjs);
		aboutView = (TextView) view.findViewById(R.id.tv_gyqf);
		feedbackView = (TextView) view.findViewById(R.id.tv_yjfk);
		hotlineView = (TextView) view.findViewById(R.id.tv_kfrx);
		
		introView.setOnClickListener(clickListener);
		aboutView.setOnClickListener(clickListener);
		feedbackView.setOnClickListener(clickListener);
		hotlineView.setOnClickListener(clickListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false; the returned view is attached by the fragment manager.
		View view = inflater.inflate(R.layout.fragment_more, container, false);
		initViews(view);

		return view;
	}

}
