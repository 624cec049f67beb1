/*
 * Shows the account page: user name, masked phone, two level labels, five verification icons and
 * four money amounts. onCreateView inflates the layout, and initViews looks up every view and
 * binds the refresh and navigation listeners. On each onResume, the fragment marks itself resumed
 * and calls loadAccount. loadAccount fills the views from the JSON cached under
 * "accontfragment_json", then starts an AccontLoadTask when the network is available. The
 * listeners and the task are all given this fragment, so they share its view fields, uid and
 * resumed flag.
 */
package com.minetia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.session.UserSession;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;
import com.vcyber.pulltorefresh.library.PullToRefreshScrollView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 账户首页碎片层
 * 
 */
public class AccontFragment extends BaseFragment {

	// 用户名，手机号
	TextView userNameView, phoneView;

	// 用户id
	String uid;

	TextView investLevelView, creditLevelView;

	/**
	 * Five verification icons. loadAccount switches each one between a gray drawable and a normal
	 * drawable.
	 */
	ImageView idStatusIcon, emailStatusIcon, phoneStatusIcon, vipStatusIcon,
			payPwdStatusIcon;

	// 可用金额，总金额，冻结金额，待收利息
	TextView usableMoneyView, sumMoneyView, freezeMoneyView, interestView;

	private LinearLayout personInfoLayout;
	private RelativeLayout investLayout, creditTransferLayout, bankCardLayout,
			rechargeWithdrawLayout, messageLayout, authLayout;
	private UserSession userSession;

	// 按钮点击事件

	View.OnClickListener clickListener = new AccontNavListener(this);

	// 上拉刷新下拉
	PullToRefreshScrollView scrollView;

	// 标题栏
	private TextView titleView;

	// 判断Fragment是否已经resume
	boolean resumed = false;

	/**
	 * Finds the views and binds the click handlers. This must run before onResume, because
	 * loadAccount writes into these views.
	 */
	private void initViews(View view) {
		scrollView = (PullToRefreshScrollView) view
				.findViewById(R.id.prscroll_accont);
		// The pull-to-refresh listener is handed this fragment rather than a separate callback.
		scrollView.setOnRefreshListener(new AccontRefreshListener(this));
		titleView = (TextView) view.findViewById(R.id.titlebar);
		titleView.setText("账户首页");

		userNameView = (TextView) view.findViewById(R.id.tv_username);
		phoneView = (TextView) view.findViewById(R.id.tv_phonenum);
		userSession = new UserSession(getActivity());
		// Requires the session map to hold a "uid" entry; if it is absent, toString is called on
		// null and throws.
		uid = userSession.getUserInfo().get("uid").toString();
		// 用户等级
		investLevelView = (TextView) view
				.findViewById(R.id.tv_investment_lv_num);
		creditLevelView = (TextView) view.findViewById(R.id.tv_credit_lv);

		// 用户账户认证信息
		idStatusIcon = (ImageView) view.findViewById(R.id.isnametrue);
		emailStatusIcon = (ImageView) view.findViewById(R.id.isemailtrue);
		phoneStatusIcon = (ImageView) view.findViewById(R.id.isphonetrue);
		vipStatusIcon = (ImageView) view.findViewById(R.id.isviptrue);
		payPwdStatusIcon = (ImageView) view.findViewById(R.id.istranpwd);
		// 围绕导航的点击事件
		personInfoLayout = (LinearLayout) view
				.findViewById(R.id.llay_person_info);
		investLayout = (RelativeLayout) view.findViewById(R.id.rl_ytxm);
		creditTransferLayout = (RelativeLayout) view.findViewById(R.id.rl_zqzr);
		bankCardLayout = (RelativeLayout) view.findViewById(R.id.rl_yhk);
		rechargeWithdrawLayout = (RelativeLayout) view
				.findViewById(R.id.rl_cztx);
		messageLayout = (RelativeLayout) view.findViewById(R.id.rl_znxx);
		authLayout = (RelativeLayout) view.findViewById(R.id.rl_rzzx);

		// 账户资金部分
		interestView = (TextView) view.findViewById(R.id.interestcollect);
		usableMoneyView = (TextView) view.findViewById(R.id.usablemoney);
		sumMoneyView = (TextView) view.findViewById(R.id.summoney);
		freezeMoneyView = (TextView) view.findViewById(R.id.moneyfreeze);

		// 账户首页导航事件绑定
		personInfoLayout.setOnClickListener(clickListener);
		investLayout.setOnClickListener(clickListener);
		creditTransferLayout.setOnClickListener(clickListener);
		bankCardLayout.setOnClickListener(clickListener);
		rechargeWithdrawLayout.setOnClickListener(clickListener);
		messageLayout.setOnClickListener(clickListener);
		authLayout.setOnClickListener(clickListener);
	}

	/**
	 * It runs on every resume: it fills the views from
	 * the cached JSON first, then starts a fresh load.
	 */
	private void loadAccount() {
		// A new UserSession is built on each resume, so user info stored since the view was
		// created is picked up.
		userSession = new UserSession(getActivity());
		HashMap<String, String> hmap = userSession.getUserInfo();
		// The body runs only when the session map has entries. An empty map skips both the cached
		// display and the network load.
		if (hmap.size() != 0 && hmap != null) {
			uid = hmap.get("uid").toString();

			// Ends any pull-to-refresh indicator before the views are refilled.
			scrollView.onRefreshComplete();
			// The default is an empty string. new JSONObject("") throws JSONException, which is
			// caught below, so the views keep their old contents and the network load still
			// starts.
			String json = PreferenceUtils.getStringWithDefault("accontfragment_json", getActivity(), "");
		
			try {
				JSONObject obj = new JSONObject(json);
				// "data" is read as text and parsed a second time.
				JSONObject dataObj = new JSONObject(obj.getString("data"));
				uid = dataObj.getString("uid").toString();
				// Any missing key here or below throws JSONException and skips every later line in
				// the try block. Views set before the failing key keep their new values; the rest
				// stay stale.
				Double summoney =  dataObj.getDouble("sum_money");
				Double moneyfreeze = dataObj.getDouble("money_freeze");
				Double usablemoney = dataObj.getDouble("usable_money");
				Double interestcollection = dataObj.getDouble("interest_collection");
				String user_name = dataObj.getString("user_name").toString();
				String user_phone = CommonUtils.maskPhone(dataObj.getString("user_phone").toString());
				userNameView.setText(user_name);
				phoneView.setText(user_phone);
				creditLevelView.setText("信用等级： " + dataObj.getString("xydj"));
				String touziLevel =dataObj.getString("tzdj");
				// The level label is "lv" followed by the raw tzdj text; for example, tzdj "3"
				// shows as "lv3".
				investLevelView.setText("lv"+touziLevel);
				

				// 设置真实姓名认证
				if (dataObj.getString("id_status").equals("0")) {
					idStatusIcon.setImageResource(R.drawable.accont1_gray);
				} else {
					idStatusIcon.setImageResource(R.drawable.accont1_normal);
				}
				// 设置手机号认证
				if (dataObj.getString("phone_status").equals("0")) {
					phoneStatusIcon.setImageResource(R.drawable.accont2_gray);
				} else {
					phoneStatusIcon.setImageResource(R.drawable.accont2_normal);
				}

				// 设置邮箱认证
				if (dataObj.getString("email_status").equals("0")) {
					emailStatusIcon.setImageResource(R.drawable.accont3_gray);
				} else {
					emailStatusIcon
							.setImageResource(R.drawable.accont3_normal);
				}

				// 设置VIP认证
				if (dataObj.getString("vip_status").equals("0")) {
					vipStatusIcon.setImageResource(R.drawable.accont5_gray);
				} else {
					vipStatusIcon.setImageResource(R.drawable.accont5_normal);
				}

				// 设置交易密码设置
				if (dataObj.getString("pin_pass").equals("0")) {
					payPwdStatusIcon.setImageResource(R.drawable.accont4_gray);
				} else {
					payPwdStatusIcon
							.setImageResource(R.drawable.accont4_normal);
				}
				
				//账户明细
				interestView.setText(CommonUtils.formatMoney(interestcollection,"0.00")+"元");
				sumMoneyView.setText(CommonUtils.formatMoney(summoney,"0.00")+"元");
				usableMoneyView.setText(CommonUtils.formatMoney(usablemoney,"0.00")+"元");
				freezeMoneyView.setText(CommonUtils.formatMoney(moneyfreeze,"0.00")+"元");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// This check runs after the cached display, so an offline user still sees the last
			// cached values together with the network error toast.
			if (CommonUtils.isNetworkAvailable(getActivity())) {
				new AccontLoadTask(this).execute();
			} else {
				showToast(R.string.network_err);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View view = inflater.inflate(R.layout.fragment_accont, container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set before loadAccount so that anything started from there already sees the fragment as
		// resumed.
		resumed = true;
		loadAccount();

	}
}
