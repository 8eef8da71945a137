/*
 * Second step of password recovery, where the user enters the SMS verification code and a new
 * password for the mobile number passed in the regmobile extra. onCreate reads that number, binds
 * the views and starts a 60 second SmsCountdownTimer. Only then does it wire the next button to
 * ResetPasswordClickListener and the resend text to ForgetSubmitClickListener. A bottom popup with
 * two actions can be shown over the content, and resendCode restarts the countdown and requests a
 * new code with a SendCodeCallback. goToLoginAfterDelay posts GoToLoginRunnable on the main
 * thread, and onDestroy cancels the timer and clears the shared popup.
 */
package com.teltalia.business.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.util.CommonUtil;
import com.yx.util.LogUtil;
import com.yx.util.PreferenceManager2;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CheForgetActivity2 extends CustomTitleActivity {

    private static CheForgetActivity2 instance;
    /**
     * Static, so every instance of this activity shares it; createPopup replaces it, and onDestroy
     * dismisses and clears it.
     */
    private static PopupWindow popupWindow;

    public static CheForgetActivity2 getInstance() {
        return instance;
    }

    String TAG = "CheRegActivity2";
    TextView countdownText;
    TextView resendText;

    SmsCountdownTimer countDownTimer;

    Activity activity;

    private Button nextButton;
    private Button cancelButton;
    private TextView statusText;
    private TextView mobileLabel;

    private Handler handler3;

    String verifyCode = "";
    private String pendingValue = "";

    String mobile = "";
    private Timer timer = null;
    private TimerTask timerTask = null;
    JSONObject responseJson = null;
    private boolean isCounting = false;
    /**
     * Created during construction, which Android does on the main thread, so runnables posted here
     * run on the main thread.
     */
    private Handler uiHandler = new Handler();

    private com.androidquery.AQuery viewHelper;
    private com.androidquery.AQuery viewHelper2;

    EditText codeInput;
    EditText newPasswordInput;
    ProgressDialog loadingDialog;
    private String savedLoginId = "";
    private String savedPassword = "";
    private String token;
    private EditText extraEdit;

    private CheckBox rememberCheck;

    private void bindInputs() {
        codeInput = (EditText) findViewById(R.id.verify_code_edittext);
        newPasswordInput = (EditText) findViewById(R.id.forgoter_edt_new_pwd);
        mobileLabel = (TextView) findViewById(R.id.registe_text_register_mobile);
        // mobile must already be read from the intent, which onCreate does before initViews calls
        // this.
        mobileLabel.setText(mobile);
    }

    void goToLoginAfterDelay(int delay) {
        LogUtil.debug(TAG, "finishMyself");
        // delay is in milliseconds; for example, 2000 waits two seconds before GoToLoginRunnable
        // runs.
        uiHandler.postDelayed(new GoToLoginRunnable(this), delay);
    }

    private void saveLoginId(String loginId) {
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

    private boolean validateInput(String password) {
        if (verifyCode.equals("") || password.equals("")) {
            CommonUtil.showToast(activity, "登录名或登录密码不能为空");
            return false;
        }
        return true;
    }

    private void startCountdown() {
        // A total of 60000 ms with a 1000 ms tick gives 60 ticks, one per second.
        this.countDownTimer = new SmsCountdownTimer(this, 60000L, 1000L);
        this.countDownTimer.start();
    }

    private void resetFields() {
    }

    private void resetTimer() {
    }

    private void prepareIntent() {
    }

    private void setupTitleBar() {
        setTitleOption(new TitleBarBuilder().setTitle("找回密码").build());
    }

    private void bindClickListeners() {
        // nextButton and resendText are assigned in initViews, so this must run after it.
        nextButton.setOnClickListener(new ResetPasswordClickListener(this));
        resendText.setOnClickListener(new ForgetSubmitClickListener(this));
    }

    final void showPopup() {
        // A new popup is built on each call, replacing the shared one.
        createPopup();
        ViewGroup abc = (ViewGroup) this.activity.findViewById(android.R.id.content);
        View rootView = abc.getChildAt(0);
        // Anchored at the bottom center, with no offset, to the first child of the content frame,
        // which is the layout set in onCreate.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void createPopup() {

        RelativeLayout popupView = (RelativeLayout) LayoutInflater.from(CheForgetActivity2.this.activity).inflate(R.layout
                .layout_che_berry_popup, null);
        ViewGroup abc = (ViewGroup) this.activity.findViewById(android.R.id.content);
        View rootView = abc.getChildAt(0);
        // Full width, and as tall as the content layout's measured height, which is 0 until that
        // layout has been measured.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, rootView.getMeasuredHeight(), true);
        com.androidquery.AQuery viewHelper = new com.androidquery.AQuery(popupView);
        viewHelper.id(R.id.register_thumb_text).clicked(new ForgetResendClickListener(this));
        viewHelper.id(R.id.register_sms_text).clicked(new ForgetResendTimerClickListener(this));
        // Focusable, so it receives key events such as Back while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    final void resendCode() {
        // Uses the timer that startCountdown created during onCreate, so it must not be called
        // before initViews has run.
        this.countDownTimer.start();
        // The code is requested for the mobile number from the intent, with the purpose string
        // "login".
        ApiService.getInstance().requestSmsCode(this.mobile, "login", new SendCodeCallback(this, LoginResultDataRsp.class));
    }

    final void showLoadingDialog() {
        // A new blocking spinner is built on each call, and the user cannot cancel it.
        loadingDialog = new ProgressDialog(getHostActivity());
        loadingDialog.setMessage("请稍候");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
    }

    public void initViews() {
        countdownText = (TextView) findViewById(R.id.registe_text_register_hint);
        resendText = (TextView) findViewById(R.id.registe_text_resend);
        nextButton = (Button) findViewById(R.id.forgoter_ok);
        // The resend text starts out unclickable; startCountdown below starts the first countdown.
        resendText.setClickable(false);
        bindInputs();
        startCountdown();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the countdown so it does not keep ticking after Back.
        this.countDownTimer.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_berry_forget2);
        instance = this;
        this.activity = this;
        setupTitleBar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, mobile stays empty, and both the label and the code requests use
            // that empty value.
            mobile = bundle.getString("regmobile");
        }
        prepareIntent();
        initViews();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        this.countDownTimer.cancel();
        dismissPopup();
        popupWindow = null;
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
