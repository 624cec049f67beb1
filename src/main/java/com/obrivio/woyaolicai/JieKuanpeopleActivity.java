/*
 * Shows one loan product and its borrower, with collapsible text sections and a subscribe button.
 * onCreate reads the product id and binds every view to a public field, so DetailClickListener and
 * LoadDetailTask can write to them. It also marks each "more" label collapsed, routes all clicks
 * through one shared listener, and leaves the button unclickable. onResume starts a new load each
 * time the screen comes forward, so the data is fetched again after returning from login or
 * subscription.
 */
package com.obrivio.woyaolicai;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.minetia.widget.AlphaButton;
import com.obrivio.minetia.R;

public class JieKuanpeopleActivity  extends BaseActivity
{
	public TextView proName, expectIncome, loanDeadline, loanMoney, minInvest, repaymentWay, releaseDate, 
	repaymentSource, fundUse, username, age, sex, education, householdLocation, monthlyIncome,
	marriage, creditLimit, riskControl, guaranteeInfo, guaranteeOpinion;
	
	public TextView repaymentMore, fundUseMore, baseInfoMore, riskControlMore, guaranteeInfoMore,
	guaranteeOpinionMore;
	public LinearLayout moreInfoLayout;
	public AlphaButton buyButton;
	
	/**
	 * Stays "" until onCreate runs. LoadDetailTask passes it to Integer.parseInt, so an empty or
	 * non-numeric id throws there.
	 */
	public String productId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jxzq_info);
		// The launch intent must carry a string "id" extra. Missing extras or a missing key throw
		// NullPointerException here. Tab_sabActivity supplies this extra when it builds the tab.
		productId = getIntent().getExtras().getString("id").toString();
		
		moreInfoLayout = (LinearLayout)findViewById(R.id.llay_more_info);
		
		proName = (TextView)findViewById(R.id.tv_proname);
		expectIncome = (TextView)findViewById(R.id.tv_expect_income);
		loanDeadline = (TextView)findViewById(R.id.tv_loan_deadline);
		loanMoney = (TextView)findViewById(R.id.tv_loan_money);
		minInvest = (TextView)findViewById(R.id.tv_min_invest);
		repaymentWay = (TextView)findViewById(R.id.tv_repayment_way);
		releaseDate = (TextView)findViewById(R.id.tv_release_date);
		repaymentSource = (TextView)findViewById(R.id.tv_repayment_source);
		fundUse = (TextView)findViewById(R.id.tv_fund_use);
		username = (TextView)findViewById(R.id.tv_username);
		age = (TextView)findViewById(R.id.tv_age);
		sex = (TextView)findViewById(R.id.tv_sex);
		education = (TextView)findViewById(R.id.tv_highest_education);
		householdLocation = (TextView)findViewById(R.id.tv_huji);
		monthlyIncome = (TextView)findViewById(R.id.tv_income);
		marriage = (TextView)findViewById(R.id.tv_marriage);
		creditLimit = (TextView)findViewById(R.id.tv_credit);
		riskControl = (TextView)findViewById(R.id.tv_fengkong_info);
		guaranteeInfo = (TextView)findViewById(R.id.tv_fdbcs);
		guaranteeOpinion = (TextView)findViewById(R.id.tv_dbjgyj);
		
		buyButton = (AlphaButton)findViewById(R.id.bt_shengou);
		
		repaymentMore = (TextView)findViewById(R.id.tv_repayment_more);
		fundUseMore = (TextView)findViewById(R.id.tv_fund_use_more);
		baseInfoMore = (TextView)findViewById(R.id.tv_baseinfo_more);
		riskControlMore = (TextView)findViewById(R.id.tv_fengkong_more);
		guaranteeInfoMore = (TextView)findViewById(R.id.tv_fdbcs_more);
		guaranteeOpinionMore = (TextView)findViewById(R.id.tv_dbjgyj_more);
		
		// true means collapsed. These tags must be set before any click, because the listener
		// unboxes them.
		repaymentMore.setTag(true);
		fundUseMore.setTag(true);
		baseInfoMore.setTag(true);
		riskControlMore.setTag(true);
		guaranteeInfoMore.setTag(true);
		guaranteeOpinionMore.setTag(true);
		
		repaymentMore.setOnClickListener(clickListener);
		fundUseMore.setOnClickListener(clickListener);
		baseInfoMore.setOnClickListener(clickListener);
		riskControlMore.setOnClickListener(clickListener);
		guaranteeInfoMore.setOnClickListener(clickListener);
		guaranteeOpinionMore.setOnClickListener(clickListener);
		
		buyButton.setOnClickListener(clickListener);
		// This comes after setOnClickListener because Android's setOnClickListener makes a view
		// clickable again. The button stays inert until a loaded status of 2 enables it.
		buyButton.setClickable(false);
	}

	/**
	 * Field initializers run during construction, before onCreate. The listener only reads the
	 * activity's fields at click time, when onCreate has already filled them.
	 */
	View.OnClickListener clickListener = new DetailClickListener(this);
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// An AsyncTask instance runs only once, so each resume creates a fresh one.
		LoadDetailTask loadDetailTask = new LoadDetailTask(this);
		loadDetailTask.execute();
	}

}
