/*
 * Reacts to soft-keyboard state codes from SoftKeyboardListener by changing the visibility of the
 * activity's statusText.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.widget.SoftKeyboardListener;

class VisibilityChangeListener implements SoftKeyboardListener {
    final DayDayWinInfoActivity activity;
    VisibilityChangeListener(DayDayWinInfoActivity activity){
        this.activity=activity;
    }

    @Override
    public void onKeyboardStateChanged(int visibility) {
        // -3 hides statusText but keeps its layout space. -2 and -1 both show it. Any other code
        // leaves it unchanged.
        switch (visibility) {
            case -3:
                activity.statusText.setVisibility(View.INVISIBLE);
                break;
            case -2:
                activity.statusText.setVisibility(View.VISIBLE);
                break;
            case -1:
                activity.statusText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
