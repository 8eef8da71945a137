/*
 * Business login screen. onCreate sets the layout, and initViews wires the login field, the
 * password field, the login button and the terms text to listener classes in this package. login
 * shows the loading dialog and sends the credentials with a BusinessLoginCallback. goToMain opens
 * the main activity and finishes this one, and dismissLoading closes the dialog.
 */
package com.teltalia.business.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.ui.MainActivityTeltalia;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.ui.base.widgets.BaseActivity;
import com.yx.ui.widget.LoadingAnimDialog;

public class CheBusinessLoginActivity extends BaseActivity {

    private static final Class mainActivityClass = MainActivityTeltalia.class;
    private static final String TAG = "CheBusinessLoginActivity";
    private static final String TERM_URL = "http://app.carservice.example/v1.0/companyuser/term";
    private static CheBusinessLoginActivity instance;

    public static CheBusinessLoginActivity getInstance() {
        return instance;
    }

    private Button loginButton;
    private TextView termsText;
    private LoadingAnimDialog loadingDialog;

    /**
     * Package-private, as are the saved values below, so they are visible to the listener classes
     * in this package.
     */
    EditText loginNameEdit;
    EditText passwordEdit;

    String savedLoginId = "";
    String savedPassword = "";
    String pendingStatus = "";

    private void initViews() {
        loginNameEdit = (EditText) findViewById(R.id.business_login_id_edt);
        loginNameEdit.setOnClickListener(new BusinessLoginBlankClickListener(this));
        passwordEdit = (EditText) findViewById(R.id.business_edt_password);
        passwordEdit.setOnClickListener(new BusinessLoginEmptyClickListener(this));
        loginButton = (Button) findViewById(R.id.business_btn_ok);
        loginButton.setOnClickListener(new BusinessLoginClickListener(this));
        termsText = (TextView) findViewById(R.id.business_text_register);
        termsText.setOnClickListener(new PrivacyAgreementClickListener(this));
    }

    void login(String loginId, String password) {
        showLoading();
        // The callback is given the response class, so the reply is parsed into a
        // LoginResultDataRsp.
        ApiService.getInstance().login(loginId, password, new BusinessLoginCallback(this, LoginResultDataRsp.class));
    }

    final void goToMain() {
        // Finishing right after starting the main activity takes the login screen off the back
        // stack, so Back does not return to it.
        startActivity(new Intent(this, mainActivityClass));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    final void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void showLoading() {
        // Created on first use and then reused, so repeated logins share one dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingAnimDialog(getHostActivity());
        }
        loadingDialog.setMessage("正在登陆中...");
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling, so the screen closes even if the base
        // class handled Back in some other way.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before initViews looks them up.
        setContentView(R.layout.activity_che_business_login);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
