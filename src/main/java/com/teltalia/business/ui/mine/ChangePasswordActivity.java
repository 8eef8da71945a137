/*
 * Shows three password fields (old, new and confirmation), each emptied on creation and given its
 * own click listener. They sit under a title bar whose cancel and save clicks go to listener
 * objects built with this activity. The fields are package-private, so other classes in this
 * package can read what was typed. Apart from onCreate, the lifecycle methods only call the
 * parent.
 */
package com.teltalia.business.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.widget.ClearableEditTxt;

public class ChangePasswordActivity extends CustomTitleActivity implements OnClickListener {

	private static final String TAG = "ChangePasswordActivity";

	private View rootView;
	ClearableEditTxt oldPasswordInput;
	ClearableEditTxt newPasswordInput;
	ClearableEditTxt confirmPasswordInput;

	private View.OnClickListener cancelListener = new ChangePasswordFinishListener(this);
	/**
	 * Built as a field initializer, so it holds this activity from construction; setupTitleBar
	 * attaches it to the right title-bar click.
	 */
	private View.OnClickListener saveListener = new ChangePasswordSubmitListener(this);

	private void setupTitleBar() {
		this.setTitleOption(new TitleBarBuilder().setTitle("更改密码").setRightText("取消").setLeftClickListener(cancelListener)
				.setSubTitle("保存").setRightClickListener(saveListener).build());
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = inflateView(R.layout.activity_change_password);

		// password editors setup
		oldPasswordInput = (ClearableEditTxt) rootView.findViewById(R.id.old_password);
		// setText(null) leaves each field empty when the screen opens, so no earlier value shows.
		oldPasswordInput.setText(null);
		oldPasswordInput.setOnClickListener(new ChangePasswordNoopClickListener(this));

		newPasswordInput = (ClearableEditTxt) rootView.findViewById(R.id.new_password);
		newPasswordInput.setText(null);
		newPasswordInput.setOnClickListener(new ChangePasswordNoopClickListenerTwo(this));

		confirmPasswordInput = (ClearableEditTxt) rootView.findViewById(R.id.confirm_password);
		confirmPasswordInput.setText(null);
		confirmPasswordInput.setOnClickListener(new ChangePasswordNoopClickListenerThree(this));
		setupTitleBar();
		this.setContentView(rootView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
