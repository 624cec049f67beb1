/*
 * The withdrawal screen. onCreate binds the views, starts LoadBankInfoTask, watches the amount
 * input and wires the code and submit buttons. The figures are kept as decimal strings that start
 * at "0" and are parsed with Double.parseDouble when a dialog is built. requestWithdraw sends the
 * session uid and the typed amount to the withdraw URL. The two dialogs explain how the fee is
 * split between the remaining balance and the withdrawal before WithdrawConfirmListener confirms.
 */
package com.example.weixin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.activity.BaseActivity;
import com.minetia.commons.ApiUrls;
import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

import java.text.NumberFormat;
import java.util.HashMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

/**
 * 提现显示银行账号，个人信息， 可用金额等各种数字
 */
public class TIxianjineActivity extends  BaseActivity{
     TextView  passwordView,accountNameView,accountView,availableAmountView,
     feeView,getCodeButton,submitButton,hintView;
     EditText  codeInput,amountInput;	 
	 NumberFormat numberFormat;
	 String uid;
	 String fee="0";  //提现手续费
	 double balance=0 ;
	 String investedAmount="0";
	 String repaidAmount="0";
	 String minFee="0";
	 String availableBalance="0";  //可提现余额
	 String pendingAmount="0";
	 String feeDeduction="0";
	 String feeNote="0";
	 String feeRate="0";
	 String totalFee="0";
	 String minimumAmount="0";
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	 super.onCreate(savedInstanceState);
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         setContentView(R.layout.activitytixian);
         
         // This number instance uses the default locale and at most two decimals, so 1234.567
         // prints as "1,234.57" where the locale groups with commas.
         numberFormat = NumberFormat.getNumberInstance();   
         numberFormat.setMaximumFractionDigits(2);  
         
         TextView title = (TextView) findViewById(R.id.titlebar);
         title.setText("提现");
         
         passwordView = (TextView) findViewById(R.id.mima);    
         uid = this.getIntent().getExtras().getString("uid");
		 accountNameView = (TextView) findViewById(R.id.yonghuming);  
		 accountView = (TextView) findViewById(R.id.zhanghao);   
		 availableAmountView = (TextView) findViewById(R.id.ktxje);    
		 feeView = (TextView) findViewById(R.id.feiyong);    
		 getCodeButton = (TextView) findViewById(R.id.gettxcode);   
		 codeInput = (EditText) findViewById(R.id.txcode);  
		 amountInput = (EditText) findViewById(R.id.txje);  
		 submitButton = (TextView) findViewById(R.id.tx);  
		 hintView = (TextView) findViewById(R.id.aaa);   
		 
         
		 // The task starts while every amount field still holds "0", before the listeners that
		 // read them are attached.
		 new LoadBankInfoTask(this).execute(new String[0]); 
		 amountInput.addTextChangedListener(new WithdrawAmountWatcher(this)); 
		 getCodeButton.setOnClickListener(new WithdrawClickListener(this));	
		 submitButton.setOnClickListener(new ConfirmWithdrawClickListener(this));	 	
    }
   
    /**
     * Takes uid from the session rather than the intent-supplied field, which the local variable
     * shadows. The amount is sent as raw text, and the reply goes to SendCodeCallBack.
     */
    final void  requestWithdraw(){
    	AjaxParams params = new AjaxParams();
	 	UserSession user = new UserSession(getApplicationContext());
	 	HashMap<String , String> userinfo = user.getUserInfo();
	    String uid = userinfo.get("uid").toString();	    
	    params.put("uid", uid);
	    params.put("amount", amountInput.getText().toString());
	 	FinalHttp finalHttp = new FinalHttp();
	 	String url = ApiUrls.WITHDRAW_URL;
	 	finalHttp.get(url, params, new SendCodeCallBack(this));		
    }
 
    /**
     * The remainder is availableBalance minus the typed amount. If it is exactly 0, the whole fee
     * comes out of the withdrawal. If it exceeds the fee, the fee comes from the balance.
     * Otherwise the remainder comes from the balance and the rest of the fee from the withdrawal.
     * For example, with 100 available and a fee of 2, withdrawing 95 leaves 5, so 2 comes from the
     * balance. Withdrawing 99 leaves 1, so 1 comes from the balance and 1 from the withdrawal.
     */
    protected void showWithdrawDialog(){
    	String feeinfo="";
    	String expense=amountInput.getText().toString();
    	double availableValue =Double.parseDouble(availableBalance);
    	// An empty or non-numeric amount makes parseDouble throw NumberFormatException.
    	double expenseValue =Double.parseDouble(expense);
    	// Exact double equality means only a remainder of exactly zero takes this branch; an
    	// amount above the balance gives a negative remainder and reaches the last branch.
    	if((availableValue-expenseValue)==0){
    		feeinfo=numberFormat.format(Double.parseDouble(fee)) +"元将于您的提款金额中扣除;";	
    	}else if((availableValue-expenseValue)>Double.parseDouble(fee)){
    		// In this branch the fee is shown as its raw string, while the other branches format
    		// it.
    		feeinfo=fee+ "元将于您的余额中扣除;";	
    	}else{
    		feeinfo=numberFormat.format((availableValue-expenseValue))+ "元将于您的余额中扣除;"+numberFormat.format(Double.parseDouble(fee)-(availableValue-expenseValue))+"元将于您的提款金额中扣除";	
    	}
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);  	 	
   	    builder.setMessage("您申请提现"+CommonUtils.formatMoney(Double.parseDouble(amountInput.getText().toString()), "0.00")+"元，需收取提现手续费"+fee+"元;"+ feeinfo);
   	    builder.setTitle("提示");
   	    builder.setPositiveButton("确定",
   	    		new WithdrawConfirmListener(this));
   	    builder.setNegativeButton("取消", new DismissClickListener(this));
   	    builder.create().show();
    }
    
    /**
     * Uses the same three-way fee split as showWithdrawDialog. The message also says repaidAmount
     * is fee-free and only the rest is charged; for example, withdrawing 500 with 200 repaid shows
     * 300.00 as the charged part.
     */
    protected void showRepayWithdrawDialog(){
    	String feeinfo="";
    	String expense=amountInput.getText().toString();
    	double availableValue =Double.parseDouble(availableBalance);
    	double expenseValue =Double.parseDouble(expense);
    	if((availableValue-expenseValue)==0){
    		feeinfo=numberFormat.format(Double.parseDouble(fee)) +"元将于您的提款金额中扣除;";	
    	}else if((availableValue-expenseValue)>Double.parseDouble(fee)){
    		feeinfo=fee+ "元将于您的余额中扣除;";	
    	}else{
    		feeinfo=numberFormat.format((availableValue-expenseValue))+ "元将于您的余额中扣除;"+numberFormat.format(Double.parseDouble(fee)-(availableValue-expenseValue))+"元将于您的提款金额中扣除";	
    	}
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);  	  
 	    // The fee-free part is the plain double value of repaidAmount, while the charged part goes
 	    // through formatMoney with the "0.00" pattern.
 	    builder.setMessage("您申请提现"+CommonUtils.formatMoney(Double.parseDouble(amountInput.getText().toString()), "0.00")+"元，其中有"+Double.parseDouble(repaidAmount)+"元在回款之内，无需提现手续费，另有"+CommonUtils.formatMoney(Double.parseDouble(amountInput.getText().toString())-Double.parseDouble(repaidAmount), "0.00")+"元暂无投资需收取提现手续费"+fee+"元;" +feeinfo);
 	    builder.setTitle("提示");
 	    builder.setPositiveButton("确定",
 	    		new WithdrawConfirmListener(this));
 	    builder.setNegativeButton("取消", new DismissClickListener(this));
 	    builder.create().show();
    }
    
   
}
