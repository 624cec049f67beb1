/*
 * Menu of six tappable rows sharing one click listener, plus a contact dialog built from a custom
 * layout. The dialog's close and call icons each get their own listener holding both the activity
 * and the dialog.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetor.R;

public class MoreActivity extends BaseActivity {

    private RelativeLayout firstItemLayout;
    private TextView secondItemView;
    private TextView thirdItemView;
    private TextView fourthItemView;
    private TextView fifthItemView;
    private TextView sixthItemView;
    View.OnClickListener itemClickListener = new MoreClickListener(this);

    @Override
    public void initLayout() {
        setTitle(R.string.string_more);
        setContentView(R.layout.activity_more);
    }

    @Override
    public void initViews() {
        firstItemLayout = (RelativeLayout) findViewById(R.id.first_item_layout);
        secondItemView = (TextView) findViewById(R.id.second_item_view);
        thirdItemView = (TextView) findViewById(R.id.third_item_view);
        fourthItemView = (TextView) findViewById(R.id.fourth_item_view);
        fifthItemView = (TextView) findViewById(R.id.fifth_item_view);
        sixthItemView = (TextView) findViewById(R.id.sixth_item_view);
    }

    @Override
    public void bindListeners() {
        firstItemLayout.setOnClickListener(itemClickListener);
        secondItemView.setOnClickListener(itemClickListener);
        thirdItemView.setOnClickListener(itemClickListener);
        fourthItemView.setOnClickListener(itemClickListener);
        fifthItemView.setOnClickListener(itemClickListener);
        sixthItemView.setOnClickListener(itemClickListener);
    }

    public void showContactDialog() {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.layout_dialog_contact, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        // Touches outside the dialog do not close it; the back key still can, since cancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        // show() must come before setting the window content: AlertDialog installs its own content
        // when first shown, which would replace a layout set earlier.
        dialog.show();
        dialog.getWindow().setContentView(layout);
        // Looked up on the inflated layout rather than the activity, because these icons live in
        // the dialog.
        ImageView closeImg = (ImageView) layout.findViewById(R.id.close_img);
        closeImg.setOnClickListener(new MoreDialogDismissListener(this, dialog));
        ImageView callImg = (ImageView) layout.findViewById(R.id.call_img);
        callImg.setOnClickListener(new MoreCallPhoneListener(this, dialog));
    }
}
