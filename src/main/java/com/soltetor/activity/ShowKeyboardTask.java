/*
 * TimerTask that gets the InputMethodManager from payPasswordEdit's context and asks it to show
 * the soft keyboard for that field with no extra flags.
 */
package com.soltetor.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    final DayDayWinInfoActivity activity;

    ShowKeyboardTask(DayDayWinInfoActivity activity){
        this.activity=activity;
    }
    public void run() {
        InputMethodManager imm = ((InputMethodManager) activity.payPasswordEdit.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(activity.payPasswordEdit, 0);
    }
}
