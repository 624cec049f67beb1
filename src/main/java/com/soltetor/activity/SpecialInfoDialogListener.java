/*
 * Dialog button that dismisses its dialog and opens SpecialInfoActivity. It passes the six values
 * that SpecialInfoCallBack stored on the activity.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SpecialInfoDialogListener
        implements DialogInterface.OnClickListener {
    final RecommendProjectInfoActivity activity;

    SpecialInfoDialogListener(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this.activity.context, SpecialInfoActivity.class);
        // Each extra uses the JSON key its value was read from, so banner_id carries
        // projectMinAmount and title carries projectStatus.
        intent.putExtra("banner_id", this.activity.projectMinAmount);
        intent.putExtra("title", this.activity.projectStatus);
        intent.putExtra("description", this.activity.projectType);
        intent.putExtra("picture", this.activity.projectRate);
        intent.putExtra("url", this.activity.projectDeadline);
        intent.putExtra("is_out_site", this.activity.projectProgress);
        this.activity.startActivity(intent);
    }
}
