/*
 * Handles every click on the borrower detail screen for one JieKuanpeopleActivity, reading and
 * writing that activity's public view fields directly. The subscribe button opens the subscription
 * screen with the product id if the session holds a user, and opens login otherwise. Each "more"
 * label expands or collapses one section. The label keeps its state as a Boolean tag: true means
 * collapsed, so the next click expands. The activity must set every label's tag before any click
 * can arrive.
 */
package com.obrivio.woyaolicai;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.session.UserSession;
import com.minetia.activity.ZhaiQuanShenGouActivity;
import com.obrivio.login.LoginActivity;
import com.obrivio.minetia.R;

class DetailClickListener implements View.OnClickListener
{

	final JieKuanpeopleActivity activity;

	DetailClickListener(JieKuanpeopleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.bt_shengou:
		{
			// A new UserSession is built on every tap, so login state is checked at click time
			// rather than cached.
			UserSession us = new UserSession(activity.activity);
			if (us.getUser() != null) {
				Intent intent = new Intent(activity.activity,ZhaiQuanShenGouActivity.class);
				// productId is the string the detail activity read from its launch intent's "id"
				// extra.
				intent.putExtra("id", activity.productId);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity.activity,LoginActivity.class);
				intent.putExtra("bs", "1");
				activity.startActivity(intent);
			}
		}
		break;
		case R.id.tv_repayment_more:
			// The cast unboxes the tag. A null tag throws NullPointerException and a non-Boolean
			// tag throws ClassCastException, which is why the activity seeds every tag with true.
			if ((boolean) activity.repaymentMore.getTag())
			{
				activity.repaymentMore.setTag(false);
				activity.repaymentMore.setText("收起");
				// Integer.MAX_VALUE lifts the line limit and a null ellipsize drops the trailing
				// "…", so the full text shows. The collapsed state is 3 lines ending in "…".
				activity.repaymentSource.setMaxLines(Integer.MAX_VALUE);
				activity.repaymentSource.setEllipsize(null);
			} else {
				activity.repaymentMore.setTag(true);
				activity.repaymentMore.setText("查看更多");
				activity.repaymentSource.setMaxLines(3);
				activity.repaymentSource.setEllipsize(TextUtils.TruncateAt.END);
			}
			break;
		case R.id.tv_fund_use_more:
		{
			if ((boolean) activity.fundUseMore.getTag())
			{
				activity.fundUseMore.setTag(false);
				activity.fundUseMore.setText("收起");
				activity.fundUse.setMaxLines(Integer.MAX_VALUE);
				activity.fundUse.setEllipsize(null);
			} else {
				activity.fundUseMore.setTag(true);
				activity.fundUseMore.setText("查看更多");
				activity.fundUse.setMaxLines(3);
				activity.fundUse.setEllipsize(TextUtils.TruncateAt.END);
			}
		}
		break;
		case R.id.tv_baseinfo_more:
		{
			if ((boolean) activity.baseInfoMore.getTag())
			{
				activity.baseInfoMore.setTag(false);
				activity.baseInfoMore.setText("收起");
				// This section toggles an extra layout's visibility instead of a line limit. GONE
				// also removes the layout's space, not just its content.
				activity.moreInfoLayout.setVisibility(View.VISIBLE);
			} else {
				activity.baseInfoMore.setTag(true);
				activity.baseInfoMore.setText("查看更多");
				activity.moreInfoLayout.setVisibility(View.GONE);
			}
		}
		break;
		case R.id.tv_fengkong_more:
		{
			if ((boolean) activity.riskControlMore.getTag())
			{
				activity.riskControlMore.setTag(false);
				activity.riskControlMore.setText("收起");
				activity.riskControl.setMaxLines(Integer.MAX_VALUE);
				activity.riskControl.setEllipsize(null);
			} else {
				activity.riskControlMore.setTag(true);
				activity.riskControlMore.setText("查看更多");
				activity.riskControl.setMaxLines(3);
				activity.riskControl.setEllipsize(TextUtils.TruncateAt.END);
			}
		}
		break;
		case R.id.tv_fdbcs_more:
		{
			if ((boolean) activity.guaranteeInfoMore.getTag())
			{
				activity.guaranteeInfoMore.setTag(false);
				activity.guaranteeInfoMore.setText("收起");
				activity.guaranteeInfo.setMaxLines(Integer.MAX_VALUE);
				activity.guaranteeInfo.setEllipsize(null);
			} else {
				activity.guaranteeInfoMore.setTag(true);
				activity.guaranteeInfoMore.setText("查看更多");
				activity.guaranteeInfo.setMaxLines(3);
				activity.guaranteeInfo.setEllipsize(TextUtils.TruncateAt.END);
			}
		}
		break;
		case R.id.tv_dbjgyj_more:
		{
			if ((boolean) activity.guaranteeOpinionMore.getTag())
			{
				activity.guaranteeOpinionMore.setTag(false);
				activity.guaranteeOpinionMore.setText("收起");
				activity.guaranteeOpinion.setMaxLines(Integer.MAX_VALUE);
				activity.guaranteeOpinion.setEllipsize(null);
				activity.guaranteeOpinion.getLineCount();
			} else {
				activity.guaranteeOpinionMore.setTag(true);
				activity.guaranteeOpinionMore.setText("查看更多");
				activity.guaranteeOpinion.setMaxLines(3);
				activity.guaranteeOpinion.setEllipsize(TextUtils.TruncateAt.END);
			}
		}
		break;
		// Clicks from views with any other id fall through and do nothing.
		default:
			break;
		}
	}

}
