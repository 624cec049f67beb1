/*
 * Fills the project screen from the project-info reply. Gson parses the decrypted JSON into a
 * ProjectContentInfo stored on the activity. From it the callback sets the join button by status,
 * the newbie and transfer tags, the investment hint, the extra-rate label, the repayment mode and
 * deadline unit by type, the rate, deadline and total amount, and a progress bar sized to the
 * screen width. It copies rate, deadline, addAccrual and the start, step and maximum amounts into
 * activity fields that InvestAmountTextWatcher reads later. For status 1 with a positive
 * residue_time, it starts a one-second Timer whose task posts message 1 to the activity handler.
 */
package com.soltetor.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.ProjectContentInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.Timer;

class ProjectInfoCallBack extends RequestCallBackSub<BaseResult> {
	final RecommendProjectInfoActivity activity;

	ProjectInfoCallBack(RecommendProjectInfoActivity activity) {
		super();
		this.activity = activity;
	}

	public void onFailure(HttpException httpexception, String s) {
		super.onFailure(httpexception, s);
		// Unlike the other callbacks for this screen, this one neither shows nor hides the loading
		// indicator.
		activity.showToast(s);
	}

	public void onStart() {
		super.onStart();
	}

	public void onSuccess(ResponseInfo responseinfo) {
		super.onSuccess(responseinfo);
		String s = ((BaseResult) responseinfo.result).getEncrypt();
		CacheUtils.log(activity.classTag, s);
		if (!s.equals("")) {
			activity.projectInfo = new ProjectContentInfo();
			activity.projectInfo = (new Gson()).fromJson(s, com.soltetor.entity.ProjectContentInfo.class);
			// Status 1 enables the button only when residue_time is not positive. Statuses 2, 3
			// and 4 disable it, each with its own label. Any other value enables it with the same
			// label as status 1.
			switch (Integer.parseInt(activity.projectInfo.status)) {
				case 1:
					activity.btnJoin.setText("\u7ACB\u5373\u53C2\u4E0E");
					if (Double.parseDouble(activity.projectInfo.residue_time) > 0D) {
						activity.btnJoin.setClickable(false);
						activity.btnJoin.setEnabled(false);
						// Any earlier timer is cancelled first, so a repeated reply does not leave
						// a second timer posting ticks.
						if (activity.countdownTimer != null) {
							activity.countdownTimer.cancel();
						}
						activity.countdownTimer = new Timer();
						activity.countdownTask = new ProjectInfoCountdownTask(this);
                        // The first tick comes after 1000 ms and then one every 1000 ms; the
                        // activity handler receives each as what = 1.
                        activity.countdownTimer.schedule(activity.countdownTask, 1000L, 1000L);
					} else {
						activity.btnJoin.setClickable(true);
						activity.btnJoin.setEnabled(true);
					}
					break;

				case 2:
					activity.btnJoin.setText("\u590D\u6838\u4E2D");
					activity.btnJoin.setClickable(false);
					activity.btnJoin.setEnabled(false);
					break;

				case 3:
					activity.btnJoin.setText("\u8FD8\u6B3E\u4E2D");
					activity.btnJoin.setClickable(false);
					activity.btnJoin.setEnabled(false);
					break;

				case 4:
					activity.btnJoin.setText("\u5DF2\u8FD8\u6B3E");
					activity.btnJoin.setClickable(false);
					activity.btnJoin.setEnabled(false);
					break;

				default:
					activity.btnJoin.setText("\u7ACB\u5373\u53C2\u4E0E");
					activity.btnJoin.setClickable(true);
					activity.btnJoin.setEnabled(true);
					break;
			}

            activity.loanId = activity.projectInfo.loan_id;
            activity.tvProjectName.setText(activity.projectInfo.name);
			String loanType;
			// The newbie tag depends on the loan_type extra of the launching Intent, not on the
			// project data: "2" hides it and any other value shows it.
			if(activity.getIntent().getStringExtra("loan_type").equals("2")){
                activity.ivNewbieTag.setVisibility(View.GONE);
			}else{
                activity.ivNewbieTag.setVisibility(View.VISIBLE);
			}
			loanType = activity.projectInfo.loan_type;
			// The transfer tag is shown only when the project's own loan_type is "1"; an empty
			// value or any other value hides it.
			if(TextUtils.isEmpty(loanType)) {
                activity.ivTransferTag.setVisibility(View.GONE);
			} else
			if(loanType.equals("1")) {
                activity.ivTransferTag.setVisibility(View.VISIBLE);
			} else {
                activity.ivTransferTag.setVisibility(View.GONE);
			}

            activity.startMoney = activity.projectInfo.start_money;
            activity.addMoney = activity.projectInfo.add_money;
            activity.maxInvest = activity.projectInfo.max_inverst;

			double maxAmount = Double.valueOf(activity.maxInvest);
			double startAmount = Double.valueOf(activity.startMoney);
			double addAmount = Double.valueOf(activity.addMoney);

            // BigDecimal compareTo ignores scale, so both "0" and "0.00" select the hint without a
            // personal cap.
            if((new BigDecimal(activity.maxInvest)).compareTo(new BigDecimal(0)) == 0) {
                // The amounts are truncated to int for the hint; for example, a start amount of
                // 100.5 shows as 100.
                activity.investHint = (new StringBuilder(String.valueOf((int)startAmount))).append("\u5143\u8D77\u6295\uFF0C").append((int)addAmount).append("\u5143\u9012\u589E\uFF0C\u4E2A\u4EBA\u65E0\u4E0A\u9650").toString();
			} else {
                activity.investHint = (new StringBuilder(String.valueOf((int)startAmount))).append("\u5143\u8D77\u6295\uFF0C").append((int)addAmount).append("\u5143\u9012\u589E\uFF0C\u4E2A\u4EBA").append((int)maxAmount).append("\u5143\u4E0A\u9650").toString();
			}
            activity.addAccrual = activity.projectInfo.add_accrual;

			// This is a string comparison, so only the exact text "0" hides the label, and "0.0"
			// would show "+0.0%".
			if(!activity.projectInfo.add_accrual.equals("0")) {
                activity.tvAddRate.setVisibility(View.VISIBLE);
                activity.tvAddRate.setText((new StringBuilder("+")).append(activity.projectInfo.add_accrual).append("%").toString());
			} else {
                activity.tvAddRate.setVisibility(View.GONE);
			}

            activity.etInvestAmount.setHint(activity.investHint);
            activity.tvProjectName.setText(activity.projectInfo.name);
			// Types 1 and 2 and unknown types share one deadline unit label and type 3 uses
			// another, matching InvestAmountTextWatcher, which divides by 365 for the former and
			// uses a monthly rate for type 3. Unknown types leave the repayment mode label
			// unchanged.
			switch (Integer.parseInt(activity.projectInfo.type)) {
				case 2:
                    activity.tvRepayMode.setText("\u4E00\u6B21\u6027\u8FD8\u672C\u4ED8\u606F");
                    activity.tvDeadlineUnit.setText("\u5929");
					break;
				case 3:
                    activity.tvRepayMode.setText("\u7B49\u989D\u672C\u606F");
                    activity.tvDeadlineUnit.setText("\u6708");
					break;
				case 1:
                    activity.tvDeadlineUnit.setText("\u5929");
                    activity.tvRepayMode.setText("\u6309\u6708\u4ED8\u606F\uFF0C\u5230\u671F\u8FD8\u672C");
					break;
				default:
                    activity.tvDeadlineUnit.setText("\u5929");
			}

            activity.rate = activity.projectInfo.rate;
            activity.deadline = activity.projectInfo.deadline;

            activity.tvRate.setText(activity.rate);
            activity.tvDeadline.setText(activity.deadline);
            // money is shown divided by 10000; for example, 500000 becomes 50 before formatMoney.
            activity.tvTotalAmount.setText(CommonUtils.formatMoney(Double.parseDouble(activity.projectInfo.money) / 10000D));

            // The track width is the screen width less 35 dp converted to pixels, and the bar
            // width is set as a share of it.
            int trackWidth = CommonUtils.getScreenWidth(activity.context) - CommonUtils.dip2px(activity.context, 35F);
			android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)activity.progressBar.getLayoutParams();
			// LayoutParams take raw pixels, so the height is 8 px whatever the screen density.
			layoutparams.height = 8;
			double percentage = Double.parseDouble(activity.projectInfo.percentage.toString());

			// Above 93 the tvProgressFull label is shown in place of tvProgressText.
			if(percentage > 93D) {
                activity.tvProgressText.setVisibility(View.GONE);
                activity.tvProgressFull.setVisibility(View.VISIBLE);
			} else {
                activity.tvProgressText.setVisibility(View.VISIBLE);
                activity.tvProgressFull.setVisibility(View.GONE);
			}
			// The width is capped at 97 percent of the track: with a 1000 px track, 99.5 gives 970
			// px while 50 gives 500 px.
			if(percentage > 97D) {
				layoutparams.width = trackWidth * 97 / 100;
			} else {
				layoutparams.width = (int)(((double)trackWidth * percentage) / 100D);
			}
            activity.progressBar.setLayoutParams(layoutparams);

			// Values over 100 display as "100%"; otherwise both labels show the raw percentage
			// text.
			if(percentage > 100D) {
                activity.tvProgressText.setText("100%");
                activity.tvProgressFull.setText("100%");
			} else {
                activity.tvProgressText.setText((new StringBuilder(String.valueOf(activity.projectInfo.percentage))).append("%").toString());
                activity.tvProgressFull.setText((new StringBuilder(String.valueOf(activity.projectInfo.percentage.toString()))).append("%").toString());
			}
		}
	}
}
