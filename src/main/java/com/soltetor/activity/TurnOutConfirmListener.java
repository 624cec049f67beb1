package com.soltetor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.soltetor.utils.CommonUtils;

class TurnOutConfirmListener implements View.OnClickListener {
    final DayDayWinActivity activity;
    private final EditText editText;
    private final Dialog dialog;
    TurnOutConfirmListener(DayDayWinActivity activity, EditText investEditText, Dialog investDialog){
        this.activity=activity;
        this.editText=investEditText;
        this.dialog=investDialog;
    }

    public void onClick(View v) {
        // Empty input shows a toast and leaves the dialog open.
        if(editText.getText().toString().equals("")){
            new Toast(activity.context);
            Toast.makeText(activity.context, "输入金额为空", 1000).show();
        }else if(!CommonUtils.isDecimal(editText.getText().toString())){
            // A text that is no number, such as a lone decimal point, is refused too.
            Toast.makeText(activity.context, "请输入正确金额", 1000).show();
        }else{
            // moneyText is the transferable principal set by SevenDayInterestCallback. An equal
            // amount passes; 300.01 against "300" is refused, and so is any amount while the
            // principal has not arrived (moneyText still empty).
            if(activity.moneyText.equals("") || Double.parseDouble(editText.getText().toString())>Double.parseDouble(activity.moneyText)){
                new Toast(activity.context);
                Toast.makeText(activity.context, "超出可转出本金", 1000).show();
            }else{
                // The dialog is closed before submitting, so it is gone whatever the request
                // returns.
                dialog.dismiss();
                activity.submitInvest(editText.getText().toString());
            }
        }
    }
}
