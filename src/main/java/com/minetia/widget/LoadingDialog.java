/*
 * Shows a determinate progress dialog with a bar that runs from 0 to 100, text for the percentage,
 * the loaded size and the total size, and a cancel button. The constructor inflates the layout and
 * wires the views. A CancelClickListener reads the listener only when the button is clicked.
 * Callers push progress and texts in from outside, and show() widens the window after the dialog
 * is shown.
 */
package com.minetia.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minetia.listener.ProgressListener;
import com.obrivio.minetia.R;

/**
 * 进度条对话框，带进度显示，取消按钮
 */
public class LoadingDialog extends Dialog {

	private ProgressBar progressBar;
	private TextView percentageText;
	private TextView loadedSizeText;
	private TextView totalSizeText;
	private Button cancelButton;
	private Context context;

	ProgressListener listener;

	public LoadingDialog(Context context, ProgressListener listener) {
		super(context, R.style.mydialog);
		this.context = context;
		setContentView(R.layout.dialog_loading_progress);
		initViews();
		// This is stored after initViews has attached the cancel handler, which is fine because
		// the handler reads the field only at click time.
		this.listener = listener;
	}

	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		percentageText = (TextView) findViewById(R.id.txt_percentage);
		loadedSizeText = (TextView) findViewById(R.id.txt_already_loading);
		totalSizeText = (TextView) findViewById(R.id.txt_all_size);
		cancelButton = (Button) findViewById(R.id.btn_cancel_loading);
		progressBar.setIndeterminate(false);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	public void setProgress(int progress) {
		progressBar.setProgress(progress);
	}

	/**
	 * Null or empty text is ignored, which leaves the previous value on screen. The other two text
	 * setters follow the same rule.
	 */
	public void setPercentageText(String text) {
		if (text != null && !text.equals("")) {
			percentageText.setText(text);
		}
	}

	public void setLoadedSizeText(String text) {
		if (text != null && !text.equals("")) {
			loadedSizeText.setText(text);
		}
	}

	public void setTotalSizeText(String text) {
		if (text != null && !text.equals("")) {
			totalSizeText.setText(text);
		}
	}

	@Override
	public void show() {
		super.show();
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		// The width uses integer arithmetic, so a 1080 px wide screen gives 1080 * 9 / 10 = 972
		// px.
		lp.width = displayMetrics.widthPixels * 9 / 10;
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
	}

}
