/*
 * Login screen for an account identified by a login id and a password, with links to password
 * recovery and to registration. onCreate sets the layout, records the shared instance and wires
 * the login, forgot-password and register views to listener classes. It then restores the
 * remembered login id and chooses which field gets focus. login shows a blocking spinner and sends
 * the credentials with a LoginCallback, and saveLoginId stores or clears the remembered id in the
 * same preferences that restoreSavedLoginId reads. A new intent carrying FLAG_ACTIVITY_CLEAR_TOP
 * finishes the screen.
 */
package com.teltalia.business.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.util.CommonUtil;
import com.yx.util.PreferenceManager2;

import org.json.JSONObject;

public class CheLoginActivity extends CustomTitleActivity {

    private static CheLoginActivity instance;

    public static CheLoginActivity getInstance() {
        return instance;
    }

    Activity activity;

    private Button loginButton;
    private CheckBox rememberCheck;
    private TextView forgotPasswordText;
    private TextView registerText;

    private Handler handler4;

    EditText loginIdEdit;
    EditText passwordEdit;
    ProgressDialog loadingDialog;

    String loginId = "";
    private String password = "";
    String savedLoginId = "";
    String savedPassword = "";

    JSONObject responseJson = null;
    private boolean isLoginPending = false;

    private com.androidquery.AQuery viewHelper;
    private com.androidquery.AQuery viewHelper2;
    private String pendingAccount;

    private void resetState() {
    }

    private View.OnClickListener clickListener = new LoginClickListener(this);

    void saveLoginId(String loginId) {
        // An empty id leaves the preferences unchanged. With the checkbox ticked, the id is stored
        // with SaveLoginIdFlag set to true, which makes restoreSavedLoginId fill it in next time;
        // unticked, the flag is false and the id is cleared.
        if (!"".equals(loginId)) {
            if (this.rememberCheck.isChecked()) {
                PreferenceManager2.getInstance().putBoolean("SaveLoginIdFlag", true);
                PreferenceManager2.getInstance().putString("SaveLoginId", loginId);
            } else {
                PreferenceManager2.getInstance().putBoolean("SaveLoginIdFlag", false);
                PreferenceManager2.getInstance().putString("SaveLoginId", "");
            }
        }
    }

    void login(String username, String password) {
        // The dialog is shown before the request is sent; the callback is built with
        // LoginResultDataRsp as the class to parse into.
        showLoadingDialog();
        ApiService.getInstance().login(username, password, new LoginCallback(this, LoginResultDataRsp.class));
    }

    private boolean validateInput(String password) {
        // Checks the loginId field, not the edit text, together with the given password.
        if (loginId.equals("") || password.equals("")) {
            CommonUtil.showToast(activity, "登录名或登录密码不能为空");
            return false;
        }
        return true;
    }

    private void showLoadingDialog() {
        // A new dialog on each call, which the user cannot cancel.
        loadingDialog = new ProgressDialog(getHostActivity());
        loadingDialog.setMessage("正在登录");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
    }

    private void setupTitleBar() {
        setTitleOption(new TitleBarBuilder().setTitle("登录").build());
    }

    private void bindClickListeners() {
        loginButton = (Button) findViewById(R.id.login_btn_ok);
        forgotPasswordText = (TextView) findViewById(R.id.login_btn_forget);
        registerText = (TextView) findViewById(R.id.login_btn_regist);
        loginButton.setOnClickListener(new LoginClickListener(this));
        forgotPasswordText.setOnClickListener(new LoginSubmitClickListener(this));
        registerText.setOnClickListener(new LoginOtherClickListener(this));
    }

    final void openForgetPassword() {
        Intent intent = new Intent(this.activity, CheForgetActivity.class);
        this.activity.startActivity(intent);
    }

    final void openRegister() {
        Intent intent = new Intent(this.activity, CheRegActivity.class);
        this.activity.startActivity(intent);
    }

    private void bindInputs() {
        loginIdEdit = (EditText) findViewById(R.id.login_login_id_edt);
        // restoreSavedLoginId also looks up the password field and the checkbox that saveLoginId
        // relies on.
        restoreSavedLoginId();
    }

    /**
     * 处理上次登入的ID.
     */
    private void restoreSavedLoginId() {
        // Any exception during the lookups or the preference reads is caught and ignored, leaving
        // the views as far as setup had got.
        try {
            this.passwordEdit = (EditText) findViewById(R.id.login_edt_password);
            this.rememberCheck = (CheckBox) findViewById(R.id.login_ck_remember);
            this.loginIdEdit = (EditText) findViewById(R.id.login_login_id_edt);
            // Cleared first, so the field only ever shows an id restored from preferences.
            this.loginIdEdit.setText("");
            // Example: with the flag true and SaveLoginId "abc", the box is ticked and "abc" is
            // filled in; with the flag false or missing, the box is unticked and the id and saved
            // values are empty.
            if (PreferenceManager2.getInstance().getPreferences().getBoolean("SaveLoginIdFlag", false)) {
                this.rememberCheck.setChecked(true);
                this.savedLoginId = PreferenceManager2.getInstance().getPreferences().getString("SaveLoginId", "");
                this.loginIdEdit.setText(this.savedLoginId);
            } else {
                this.rememberCheck.setChecked(false);
                this.loginIdEdit.setText("");
                this.savedLoginId = "";
                this.savedPassword = "";
            }
            // A remembered, non-empty id moves focus to the password field; otherwise the login
            // field gets focus.
            if (this.rememberCheck.isChecked() && !"".equals(this.loginIdEdit.getText().toString())) {
                this.passwordEdit.requestFocus();
            } else {
                this.focusLoginField();
            }
        } catch (Exception e) {
        }
    }

    private void focusLoginField() {
        this.loginIdEdit.requestFocus();
        Editable text = this.loginIdEdit.getText();
        // Moves the cursor to the end of the text, then runs ShowLoginKeyboardRunnable 100 ms
        // later.
        Selection.setSelection(text, text.length());
        com.androidquery.util.AQUtility.postDelayed(new ShowLoginKeyboardRunnable(this), 100L);
    }

    public void initViews() {
        bindInputs();
        setupTitleBar();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_berry_login);
        // From here on, getInstance returns this activity.
        instance = this;
        this.activity = this;
        viewHelper = new com.androidquery.AQuery(this);
        resetState();
        // Listeners are bound before initViews restores the login id and sets focus.
        bindClickListeners();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A bitwise test of the intent flags, so any new intent carrying FLAG_ACTIVITY_CLEAR_TOP
        // closes this screen, even when combined with other flags.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
        }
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
    protected void onStop() {
        super.onStop();
    }


}
