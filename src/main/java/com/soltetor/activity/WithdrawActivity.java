/*
 * Withdrawal screen. It fills the available balance, bank name and formatted card number from
 * intent extras, then requests bank info. showConfirmDialog shows the typed amount and requests
 * the fee for it. showPasswordDialog collects the transaction password, which submitWithdraw
 * encodes and posts together with the amount, withdrawType and balance. Listener and callback
 * classes in this package work through the package-visible fields, so those fields are the state
 * shared across the flow. Any result that comes back with data ends the screen with RESULT_OK.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity{

	EditText amountEdit;//提现金额输入框
	CheckBox allInCheckBox;//选框
	TextView availableText;//可用余额文本
	private Button withdrawButton;//提现按钮
	private TextView bankNameText;//银行名称文本
	private TextView bankCardText;//银行卡号文本
	/**
	 * Starts at 1. It is sent as "type" in both the fee request and the withdraw request, so both
	 * see the same value.
	 */
	int withdrawType = 1;//提现类型
	
	EditText passwordEdit;//提现密码输入框
	/**
	 * dialogAmountText and dialogFeeText stay null until showConfirmDialog inflates its layout.
	 * Anything that fills them has to run after that.
	 */
	TextView dialogAmountText;//对话框提醒金额文本
	TextView dialogFeeText;//对话框提醒手续费文本
	Dialog confirmDialog;//提现确认对话框
	Dialog passwordDialog;//输入密码对话框
	private TextView forgotPasswordText;//忘记密码文本
	
	/**
	 * One listener instance is bound to both the withdraw button and the all-in checkbox, so it
	 * receives clicks from both views.
	 */
	View.OnClickListener clickListener = new WithdrawSubmitListener(this);
		
	/**
	 * 检查用户信息
	 */
	final void loadUserInfo() {
		JSONObject postData = new JSONObject();
		try {
			// The user id stored under "key_uid" identifies the user in every request this screen
			// sends.
			postData.put("user_id",PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.post(context, true,ApiUrls.userInfoUrl, postData, BaseResult.class,new PasswordCheckCallback(this));
	}
	
	@Override
	public void initLayout() {
		setTitle(R.string.withdraw);
		setContentView(R.layout.act_withdraw_layout);
	}

	@Override
	public void bindListeners() {
		withdrawButton.setOnClickListener(clickListener);
		
		allInCheckBox.setOnClickListener(clickListener);
		
		// On a tap, CompoundButton toggles the box first, which fires this checked-change
		// listener, and only then runs the click listener set above.
		allInCheckBox.setOnCheckedChangeListener(new WithdrawTypeListener(this));
	}

	@Override
	public void initViews() {
		withdrawButton = (Button)findViewById(R.id.btn_withdraw);
		
		amountEdit = (EditText)findViewById(R.id.et_amount);
		
		allInCheckBox = (CheckBox)findViewById(R.id.cb_all_in);
		
		availableText = (TextView)findViewById(R.id.tv_available);
		// availableText is later posted as "funds" by submitWithdraw, so the text shown here is
		// exactly what gets sent.
		availableText.setText(getIntent().getStringExtra("available"));
		
		bankNameText = (TextView)findViewById(R.id.tv_bank_name);
		bankNameText.setText(getIntent().getStringExtra("bankName"));
		
		bankCardText = (TextView)findViewById(R.id.tv_bank_card);
		bankCardText.setText(CommonUtils.formatCardNo(getIntent().getStringExtra("bankCardNumber")));	
		// loadBankInfo runs last, after every view on this screen has been found.
		loadBankInfo();
	}
	
	/**
	 * 显示弹出框
	 */
	public void showSetPayPwdDialog() {
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setMessage("是否去设置交易密码");
		builder.setTitle(context.getString(R.string.warn_title));
		builder.setPositiveButton(context.getString(R.string.submit_string), new WithdrawPayPwdListener(this));
		builder.setNegativeButton(context.getString(R.string.cancel_string), new WithdrawDismissDialogListener(this));
		builder.create().show();
	}
	
	/**
	 * 显示提现费用确认对话框
	 */
	public void showConfirmDialog() {
		LinearLayout upLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.activity_withdrwa_fee_layout,null);		
		// A new Dialog is built on each call, and its reference replaces the earlier one in
		// confirmDialog.
		confirmDialog=new Dialog(context, R.style.Theme_dialog);
		Window w = confirmDialog.getWindow();
		w.setGravity(Gravity.BOTTOM);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.show();
		w.setContentView(upLayout);
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams c = w.getAttributes();
		// Height is 30% of the display and width is the full display. On a 1920-pixel-tall screen
		// this gives (int)(1920 * 0.30) = 576.
		c.height = (int) (d.getHeight() * 0.30);
		c.width = d.getWidth();
		confirmDialog.getWindow().setAttributes(c);
		//请求网络显示手续费
		loadFee();
		Button cancelBtn = (Button) upLayout.findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(new DismissFirstDialogListener(this));
		TextView submitText = (TextView) upLayout.findViewById(R.id.tv_submit);
		submitText.setOnClickListener(new WithdrawClickListener(this));
		TextView tvAmount = (TextView)upLayout.findViewById(R.id.tv_amount);
		// Double.valueOf throws NumberFormatException on an empty or non-numeric amount, so the
		// amount must be valid before this dialog opens.
		tvAmount.setText(CommonUtils.formatMoney(Double.valueOf(amountEdit.getText().toString())));
		ImageView tipImage = (ImageView)upLayout.findViewById(R.id.iv_tips);
		tipImage.setOnClickListener(new CostDescriptionClickListener(this));
		dialogAmountText = (TextView)upLayout.findViewById(R.id.tv_dialog_amount);
		dialogFeeText = (TextView)upLayout.findViewById(R.id.tv_fee);
	}
	
	/**
	 * 显示确认密码对话框
	 */
	public void showPasswordDialog() {
		LinearLayout upLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.activity_withdrwa_payment_password_layout,null);		
		passwordDialog = new Dialog(context, R.style.Theme_dialog);	
		Window upDialogWindow = passwordDialog.getWindow();
		upDialogWindow.setGravity(Gravity.BOTTOM);
		passwordDialog.setCanceledOnTouchOutside(false);
		passwordDialog.show();
		upDialogWindow.setContentView(upLayout);
		
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams a = upDialogWindow.getAttributes();
		a.height = (int) (d.getHeight() * 0.30);
		a.width = d.getWidth();
		passwordDialog.getWindow().setAttributes(a);
		
		Button cancelButton = (Button) upLayout.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new DismissSecondDialogListener(this));
		// passwordEdit is assigned only here, so submitWithdraw, which reads it, works only after
		// this dialog has been shown.
		passwordEdit = (EditText)upLayout.findViewById(R.id.et_password);
		Button submitButton = (Button)upLayout.findViewById(R.id.btn_submit);
		submitButton.setText(R.string.withdraw);
		submitButton.setOnClickListener(new WithdrawConfirmListener(this));
		forgotPasswordText = (TextView)upLayout.findViewById(R.id.tv_forget_password);
		forgotPasswordText.setOnClickListener(new ForgetPasswordListener(this));
	}
		
	/**
	 * 提交提现申请
	 */
	protected void submitWithdraw() {
		JSONObject postData = new JSONObject();
		try {
			postData.put("user_id", PreferenceUtils.getString("key_uid", context));
			postData.put("money", amountEdit.getText().toString());
			postData.put("type", withdrawType+"");
			// accountType is always "1", and type comes from withdrawType; both are sent as
			// strings.
			postData.put("accountType", String.valueOf(1));
			// funds is the displayed balance text, posted as is and not parsed into a number.
			postData.put("funds", availableText.getText().toString());
			// The password is posted only in PasswordEncoder's encoded form.
			postData.put("cash_password", PasswordEncoder.encode(passwordEdit.getText().toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.post(context,true, ApiUrls.withdrawUrl, postData, BaseResult.class, new WithdrawResultCallback(this));
	}
	
	/**
	 * 加载提现手续费
	 */
	protected void loadFee() {
		JSONObject postData = new JSONObject();
		try {
			postData.put("user_id",PreferenceUtils.getString("key_uid", context));
			postData.put("type", withdrawType+"");
			// The fee is requested for the same type and raw amount text that submitWithdraw later
			// sends. The quote matches the submission as long as neither changes in between.
			postData.put("money", amountEdit.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.post(context,true, ApiUrls.feeUrl, postData, BaseResult.class, new FeeCallback(this));
	}
	
	/**
	 * 加载银行卡信息
	 */
	protected void loadBankInfo() {
		JSONObject postData = new JSONObject();
		try {
			postData.put("user_id", PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e){
			e.printStackTrace();
		}
		HttpRequest.post(context,true, ApiUrls.bankInfoUrl, postData, BaseResult.class, new SignStatusCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result that comes back with data closes this screen with RESULT_OK and an empty
		// intent, whatever the request code. A null data intent leaves the screen open.
		if(data!=null){
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}
	
}
