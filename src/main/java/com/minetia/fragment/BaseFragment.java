/*
 * Base fragment that gives subclasses a short toast from a string resource and a modal
 * WaitingDialog. showLoading builds a fresh dialog on every call, and dismissDialog closes
 * whichever dialog was stored last. The lifecycle overrides only delegate to Fragment.
 */
package com.minetia.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.minetia.widget.WaitingDialog;

/**
 * Fragment基类，实现公共方法
 */
public class BaseFragment extends Fragment{
	
	/**
	 * Holds only the most recent dialog; it stays null until the first showLoading.
	 */
	private WaitingDialog dialog = null;
	
	/**
	 * 初始化加载对话框
	 */
	private void initDialog() {
		dialog = new WaitingDialog(getActivity());
		// Touches outside the dialog do not close it, so only dismissDialog or the dialog's own
		// handling ends it.
		dialog.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * 关闭加载对话框
	 */
	public void dismissDialog() {
		// The guard makes the call harmless before any showLoading and when repeated.
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	/**
	 * 显示短时间消息 
	 * @param resId
	 */
	public void showToast(int resId) {
		// Needs the fragment to be attached; getActivity() returns null otherwise, and the chained
		// call throws.
		Toast.makeText(getActivity(), getActivity().getResources().getString(resId), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 加载对话框显示
	 * @param msg
	 */
	public void showLoading(String msg) {
		// Each call replaces the stored reference, so an earlier dialog that is still showing can
		// no longer be reached by dismissDialog.
		initDialog();
		dialog.setMessage(msg);
		dialog.show();
	}
		
	/**
	 * 碎片Fragment的初始化方法
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Fragment's default returns null, meaning no view; subclasses override this to supply
		// their layout.
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

}
