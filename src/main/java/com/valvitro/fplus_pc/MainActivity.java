/*
 * Builds the login form, and first passes this activity to the session check so a stored session
 * can skip the form. A login tap opens a progress dialog and then hands it, with the trimmed
 * username and password, to AuthenService.
 */
package com.valvitro.fplus_pc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valvitro.fplus_pc.service.AuthenService;
import com.valvitro.fplus_pc.util.ProgressDialogController;
import com.valvitro.fplus_pc.util.SessionManager;

/**
 * The login screen. With a session already stored it goes straight on to the main screen.
 */
public class MainActivity extends Activity {

    private EditText edtUsername;
    private EditText edtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, with this activity passed so the check can act on it
        // directly.
        SessionManager.getInstance(getApplicationContext()).checkLogin(this);
        setContentView(R.layout.activity_main);

        edtUsername = (EditText) findViewById(R.id.edtUsername);
        edtPassword = (EditText) findViewById(R.id.edtPassword);
        Button btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created and shown here, then handed to the service, so any closing
                // of it happens outside this click.
                ProgressDialogController progressDialogController = new ProgressDialogController(MainActivity.this,
                        "เข้าสู่ระบบ", "กรุณารอสักครู่...", 1);
                progressDialogController.show();
                new AuthenService(MainActivity.this).getAuthen(progressDialogController,
                        edtUsername.getText().toString().trim(), edtPassword.getText().toString().trim());
            }
        });
    }
}
