/*
 * Keeps the RecommendProjectInfoActivity that built the dialog and uses it to launch
 * SetPaypwdActivity once the button is pressed.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that dismisses the dialog before opening SetPaypwdActivity.
 */
class SetTradePasswordClickListener
        implements DialogInterface.OnClickListener {
    final RecommendProjectInfoActivity activity;

    SetTradePasswordClickListener(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The intent is built from the activity's context field, so that field must already be set
        // when the click arrives.
        Intent intent = new Intent(this.activity.context, SetPaypwdActivity.class);
        this.activity.startActivity(intent);
    }
}
