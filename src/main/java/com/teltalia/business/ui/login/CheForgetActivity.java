/*
 * First step of password recovery, where the user enters a mobile number. onCreate sets the layout
 * and records itself as the shared instance. It then sets the title and binds the submit button to
 * a PhoneNumberClickListener, along with the mobile field. The mobile field and loadingDialog are
 * package-private, so the listener classes in this package can see them. showCodeProgress shows a
 * blocking spinner while a verification code is requested, and the remember-login helper writes
 * the same SaveLoginIdFlag and SaveLoginId preferences that CheLoginActivity reads.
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
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.util.CommonUtil;
import com.yx.util.PreferenceManager2;

import org.json.JSONObject;

public class CheForgetActivity extends CustomTitleActivity {

    private static CheForgetActivity instance;

    /**
     * Returns the last instance set in onCreate, or null before any exists. onDestroy clears it
     * if it is still that instance.
     */
    public static CheForgetActivity getInstance() {
        return instance;
    }

    ProgressDialog loadingDialog;
    Activity activity;

    private TextView statusText;

    private Button submitButton;
    private Button confirmButton;
    private TextView loginLinkText;

    private CheckBox rememberCheckBox;
    private Handler handler2;

    /**
     * Package-private and empty by default; validateInput treats an empty value as missing.
     */
    String loginId = "";
    private String passwordInput = "";
    private String verifyCodeValue = "";
    private String extraValue = "";

    private final String HOME_URL = "http://www.baidu.com";
    private String mobile;
    JSONObject responseJson = null;
    private boolean isSending = false;

    private com.androidquery.AQuery viewHelper;
    private com.androidquery.AQuery viewHelper2;

    private View.OnClickListener clickListener = new ForgetFinishClickListener(this);
    EditText mobileEdit;
    private EditText verifyCodeEdit;

    /**
     * An empty id leaves the stored preferences untouched. Otherwise the checkbox decides whether
     * the id is kept (flag true, id stored) or cleared (flag false, empty id).
     */
    private void saveLoginId(String loginId) {
        if (!"".equals(loginId)) {
            if (this.rememberCheckBox.isChecked()) {
                PreferenceManager2.getInstance().putBoolean("SaveLoginIdFlag", true);
                PreferenceManager2.getInstance().putString("SaveLoginId", loginId);
            } else {
                PreferenceManager2.getInstance().putBoolean("SaveLoginIdFlag", false);
                PreferenceManager2.getInstance().putString("SaveLoginId", "");
            }
        }
    }

    /**
     * Uses the loginId field together with the given password; if either is empty, it shows a
     * toast and returns false.
     */
    private boolean validateInput(String password) {
        if (loginId.equals("") || password.equals("")) {
            CommonUtil.showToast(activity, "登录名或登录密码不能为空");
            return false;
        }
        return true;
    }

    private void setupTitleBar() {
        setTitleOption(new TitleBarBuilder().setTitle("找回密码").build());
    }

    private void bindButtons() {
        submitButton = (Button) findViewById(R.id.verify_code_submit);
        submitButton.setOnClickListener(new PhoneNumberClickListener(this));
    }

    final void showCodeProgress() {
        // A new dialog is built on each call, and the user cannot cancel it with Back or an
        // outside touch.
        loadingDialog = new ProgressDialog(this.getHostActivity());
        loadingDialog.setMessage("正在获取验证码");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
    }

    private void initHandlers() {
    }

    private void initListeners() {
    }

    private void bindMobileField() {
        mobileEdit = (EditText) findViewById(R.id.lookup_edt_phonenumber);
    }

    private void initViewState() {
    }

    private void focusMobileField() {
        mobileEdit.requestFocus();
        Editable text = mobileEdit.getText();
        // Moves the cursor to the end of any existing text; ShowKeyboardRunnable is posted to run
        // 100 ms later, after the focus change has been applied.
        Selection.setSelection(text, text.length());
        com.androidquery.util.AQUtility.postDelayed(new ShowKeyboardRunnable(this), 100L);
    }

    public void initViews() {
        bindMobileField();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before the title bar and the click listeners are bound.
        setContentView(R.layout.activity_che_berry_forget);
        // From here on, getInstance returns this activity.
        instance = this;
        this.activity = this;
        setupTitleBar();
        viewHelper = new com.androidquery.AQuery(this);
        initViewState();
        bindButtons();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance, created before this one is destroyed, from being
        // cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
