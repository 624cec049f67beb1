/*
 * Form with a single new-password field and a submit button whose click handling lives in a
 * separate listener holding this activity.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soltetor.R;

public class ModifyLoginPwdActivity extends BaseActivity {

    private Button submitButton;
    EditText newPasswordInput;
    View.OnClickListener submitClickListener = new ModifyLoginPwdClickListener(this);

    @Override
    public void initLayout() {
        setTitle(R.string.string_login_password);
        setContentView(R.layout.activity_modify_login_pwd);
    }

    @Override
    public void initViews() {
        submitButton = (Button) findViewById(R.id.submit_button);
        newPasswordInput = (EditText) findViewById(R.id.new_password_input);
    }

    @Override
    public void bindListeners() {
        submitButton.setOnClickListener(submitClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data Intent is ignored whatever its codes; only request code 0 with
        // data closes the screen, other request codes leave it open.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    finish();
                    break;
                default:
                    break;
            }

        }
    }

}
