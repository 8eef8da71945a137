/*
 * First registration screen: collects a phone number and triggers the SMS code request. onCreate
 * wires the next button to RegSendCodeClickListener, which validates the number and asks for
 * confirmation. On confirm, RegPhoneCheckClickListener shows this activity's progress dialog and
 * sends the request, and RegPhoneCheckCallback dismisses the dialog and opens CheRegActivity2 with
 * the number. The phone field, the progress dialog and the activity reference are package-visible
 * so those helpers can read and write them.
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

/**
 * 注册第一步：输入手机号并获取短信验证码。
 */
public class CheRegActivity extends CustomTitleActivity {
	/**
	 * Created by showProgressDialog and dismissed by RegPhoneCheckCallback without a null check,
	 * so it must exist before the SMS request is sent.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set to this in onCreate; the listeners use it as the Context for toasts and the input method
	 * service.
	 */
	Activity activity;
	private static CheRegActivity instance = null; // 注释：静态变量
	/**
	 * Holds the number last read by the click listeners; RegPhoneCheckCallback passes it on to the
	 * second step.
	 */
	String phone = "";
	private String pendingPhone;
	private TextView agreementLink; // 注释：用户协议
	private com.androidquery.AQuery viewHelper;// 注释：对象化视图编码的工具助手
	private com.androidquery.AQuery secondaryViewHelper;// 注释：对象化视图编码的工具助手
	private EditText passwordInput;// 注释：密码输入框
	private Button nextButton;
	private Button cancelButton;

	private Handler handler5;
	private CheckBox saveLoginCheck;
	private TextView hintText;
	private String pendingCode = "";
	private String region = "";
	private String savedLoginId = "";
	private final String agreementUrl = "http://www.baidu.com";
	JSONObject response = null;
	EditText phoneInput;
	private boolean registering = false;
	private View.OnClickListener clickListener = new RegCloseClickListener(this);

	/**
	 * Returns the latest created instance, or null before any onCreate or after that instance's
	 * onDestroy.
	 */
	public static CheRegActivity getInstance() {
		return instance;
	}

	/**
	 * 记住已经成功登录的loginid
	 */
	private void saveLoginId(String saveLoginId) {
		// An empty id leaves preferences unchanged. Otherwise the checkbox chooses between storing
		// the flag true with the id, or false with an empty id.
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
		if (phone.equals("") || password.equals("")) {
			CommonUtil.showToast(activity, "登录名或登录密码不能为空");// 注释：Toast提示
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teltalia_activity_reg);
		this.instance = this;// 注释：静态变量
		{
			this.activity = this;
			setupTitleBar();
			viewHelper = new com.androidquery.AQuery(this);
			initState();
			// The listeners bound here read phoneInput only when clicked, which is after initViews
			// below has assigned it.
			bindClickListeners();
			initViews();
		}

	}

	private void setupTitleBar() {
		TitleBarBuilder barBuilder = new TitleBarBuilder();
		setTitleOption(barBuilder.setTitle("注册").build());
	}

	private void initState() {

	}

	private void onPreLoad() {
	}

	private void onPostLoad() {
	}

	private void bindClickListeners() {
		nextButton = (Button) findViewById(R.id.next);

		agreementLink = (TextView) findViewById(R.id.agreement);

		nextButton.setOnClickListener(new RegSendCodeClickListener(this));
		agreementLink.setOnClickListener(new RegAgreementClickListener(this));
	}

	/**
	 * 显示进度提示
	 */
	final void showProgressDialog() {
		progressDialog = new ProgressDialog(this.getHostActivity());
		progressDialog.setMessage("正在获取验证码");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

	}

	private void bindPhoneInput() {
		this.phoneInput = (EditText) findViewById(R.id.phone);

	}

	public void initViews() {

		bindPhoneInput();
	}

	/**
	 * 获取焦点手机号输入框，打开键盘。
	 */
	private void focusPhoneInput() {
		// Places the cursor after the existing text, then requests the keyboard 100 ms later
		// through RegShowKeyboardRunnable.
		phoneInput.requestFocus();
		Editable etext = phoneInput.getText();
		Selection.setSelection(etext, phoneInput.getText().length());
		com.androidquery.util.AQUtility.postDelayed(new RegShowKeyboardRunnable(this), 100);// 注释：0.1秒后显示键盘。
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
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
		// Clears the static reference only when it still points here, so a newer instance created
		// before this one is destroyed stays reachable.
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
