/*
 * TimerTask that shows the soft keyboard for the given field through InputMethodManager, using the
 * field's own context. It runs on the Timer's background thread, and flag 0 asks for a plain,
 * unforced show.
 */
package com.soltetor.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.soltetor.widget.ClearEditText;

import java.util.TimerTask;

class ProjectInfoShowKeyboardTask extends TimerTask {
    final RecommendProjectInfoActivity activity;
    private final ClearEditText editText;

    ProjectInfoShowKeyboardTask(RecommendProjectInfoActivity activity, ClearEditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editText, 0);
    }
}
