/*
 * Cancel button of the team-not-joined dialog shown by SpecialInfoCallBack. It only dismisses the
 * dialog, so no payment step follows.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class TeamNotJoinedCancelListener
        implements DialogInterface.OnClickListener {
    final RecommendProjectInfoActivity activity;

    TeamNotJoinedCancelListener(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
