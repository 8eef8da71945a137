/*
 * Second registration screen: takes the SMS code and a password and submits the registration.
 * onCreate reads the number from the regmobile extra, binds the views, starts a 60-second
 * countdown that keeps the resend link disabled, and attaches the submit and resend listeners. The
 * resend link opens a confirmation popup whose confirm button restarts the countdown and requests
 * a new code. On success, RegVerifyCallback cancels the countdown and calls postFinish, which
 * later opens CheLoginActivity and closes this screen.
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

/**
 * 注册第二步：输入短信验证码和密码完成注册。
 */
public class CheRegActivity2 extends CustomTitleActivity {
	ProgressDialog progressDialog;
	Activity activity;
	String tag = "CheRegActivity2";
	String verifyCode = "";
	private static CheRegActivity2 instance = null; // 注释：静态变量
	private String pendingValue;
	private com.androidquery.AQuery viewHelper;// 注释：对象化视图编码的工具助手
	private com.androidquery.AQuery secondaryViewHelper;// 注释：对象化视图编码的工具助手
	private EditText nameInput;
	private Handler handler6;
	private CheckBox saveLoginCheck;
	private String loginHint = "";
	private String registerHint = "";
	private String pendingCode = "";
	String mobile = "";
	private Timer timer = null;
	private TimerTask timerTask = null;
	private TextView mobileText;// 显示获取验证码的手机号
	EditText codeInput;// 验证码
	EditText passwordInput;
	private Button submitButton;
	private Button cancelButton;
	/**
	 * Static, so it is shared by every instance. createPopup replaces it on each show, and
	 * onDestroy sets it to null.
	 */
	private static PopupWindow popupWindow;
	JSONObject response = null;
	private boolean registering = false;
	TextView sendCodeButton;
	TextView countdownText;
	/**
	 * Created once in initViews and restarted by requestSmsCode; onBackPressed, onDestroy and
	 * RegVerifyCallback cancel it.
	 */
	RegCountDownTimer countDownTimer;
	private TextView titleText2;

	private void onInitPending() {
	}

	private void onAfterInit() {

	}

	private void bindInputs() {
		this.codeInput = (EditText) this.findViewById(R.id.verify_code); // 注释：验证码
		this.passwordInput = (EditText) this.findViewById(R.id.password); // 注释：密码
		this.mobileText = (TextView) this.findViewById(R.id.regmobile);
		this.mobileText.setText(mobile);
	}

	private void onReserved() {
	}

	public static CheRegActivity2 getInstance() {
		return instance;
	}

	/**
	 * Created with the instance, so it posts to the looper of the thread that constructed the
	 * activity.
	 */
	private Handler delayHandler = new Handler();

	private void finishAfterDelay(int afterMs) {
		LogUtil.debug(tag, "finishMyself");
		delayHandler.postDelayed(new RegFinishRunnable(this), afterMs);
	}

	// 供同包其他类调用的延时关闭入口
	static void postFinish(CheRegActivity2 activity, int afterMs) {
		// RegVerifyCallback calls this with 1500 ms, the same time its success dialog stays up, so
		// the screen closes as the dialog goes away.
		activity.finishAfterDelay(afterMs);
	}

	/**
	 * 记住已经成功登录的loginid
	 */
	private void saveLoginId(String saveLoginId) {
		// An empty id leaves preferences unchanged. Otherwise the checkbox decides whether the id
		// and a true flag are stored, or both are cleared.
		if (!"".equals(saveLoginId)) {
			if (saveLoginCheck.isChecked()) {
				PreferenceManager2.getInstance().putBoolean("SaveLoginIdFlag", true);
				PreferenceManager2.getInstance().putString("SaveLoginId", saveLoginId);
			} else {
				PreferenceManager2.getInstance().putBoolean("SaveLoginIdFlag", false);
				PreferenceManager2.getInstance().putString("SaveLoginId", "");
			}
		}
	}

	private boolean checkCredentials(String password) {
		boolean valid = false;
		if (verifyCode.equals("") || password.equals("")) {
			CommonUtil.showToast(activity, "登录名或登录密码不能为空");// 注释：Toast提示
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teltalia_activity_reg2);
		this.instance = this;// 注释：静态变量
		{
			this.activity = this;
			setupTitleBar();

			// The extra must be read before initViews, since bindInputs shows mobile and both the
			// submit and resend requests send it. Without the extra, mobile stays empty.
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				mobile = bundle.getString("regmobile");
			}
			onReserved();
			initViews();
			// Must follow initViews, which assigns the two views this method attaches listeners
			// to.
			bindListeners();
		}

	}

	/**
	 * 开始获取验证码倒计时
	 */
	private void startCountdown() {
		// 60000 ms in total with a 1000 ms interval gives about 60 ticks, each showing the
		// remaining whole seconds.
		countDownTimer = new RegCountDownTimer(this, 60000, 1000);// 倒计时1分钟，每隔1秒刷新1次界面
		countDownTimer.start();

	}

	private void setupTitleBar() {
		TitleBarBuilder barBuilder = new TitleBarBuilder();
		setTitleOption(barBuilder.setTitle("注册").build());
	}

	private void bindListeners() {
		this.submitButton.setOnClickListener(new RegVerifyClickListener(this));// 提交验证码
		this.sendCodeButton.setOnClickListener(new RegPopupShowClickListener(this));// 重新获取验证码
	}

	/**
	 * 显示重新获取验证码的确认弹框
	 */
	final void showPopup() {
		createPopup();
		View rootview = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
		popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 构建重新获取验证码的确认弹框
	 */
	private void createPopup() {
		// 创建视图
		RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.teltalia_save_account,
				null);
		// 构建PopupWindow
		View rootview = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
		// The popup takes the full width and the content root's measured height.
		int height = rootview.getMeasuredHeight();
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
		com.androidquery.AQuery popupHelper = new com.androidquery.AQuery(view);
		popupHelper.id(R.id.cancelBtn).clicked(new RegPopupDismissClickListener(this));
		popupHelper.id(R.id.commitBtn).clicked(new RegPopupResendClickListener(this));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * 关闭弹出层
	 */
	final void dismissPopup() {
		// Does nothing when no popup exists or it is not showing, so onDestroy can call it
		// unconditionally.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 重新获取验证码
	 */
	final void requestSmsCode() {
		// Restarting the countdown disables the resend link again for the new wait; the response
		// is handled by RegResendCallback.
		countDownTimer.start();
		ApiService.getInstance().requestSmsCode(mobile, "login",
				new RegResendCallback(this, LoginResultDataRsp.class));
	}

	/**
	 * 显示注册进度
	 */
	final void showRegisterProgress() {
		progressDialog = new ProgressDialog(this.getHostActivity());
		progressDialog.setMessage("正在注册");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

	}

	public void initViews() {
		this.sendCodeButton = (TextView) this.findViewById(R.id.resend_verify_code);
		this.countdownText = (TextView) this.findViewById(R.id.countdown);
		this.submitButton = (Button) this.findViewById(R.id.register);
		// The link starts unclickable; RegCountDownTimer.onFinish makes it clickable when the
		// countdown ends.
		this.sendCodeButton.setClickable(false);

		bindInputs();
		startCountdown();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// The countdown is cancelled after the default back handling, so its ticks stop updating
		// this screen's views.
		this.countDownTimer.cancel();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The null check covers destruction before initViews has created the timer.
		if (this.countDownTimer != null) {
			this.countDownTimer.cancel();
		}
		dismissPopup();
		popupWindow = null;
		// Cleared only while it still points here, so a newer instance keeps its reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
	}
}
