/*
 * Shows a shorter account page with two rows: change password, and a login or logout button whose
 * label follows the login status. Clicks while logged out go to CheBusinessLoginActivity. While
 * logged in, they open ChangePasswordActivity or a logout confirmation dialog whose confirm and
 * cancel actions are handled by listener objects. The button label is set when the view is built
 * and again on each resume, so it reflects status changes made while the page was hidden.
 */
package com.teltalia.business.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.analytics.agent.AnalyticsAgent;
import com.teltalia.business.R;
import com.teltalia.business.db.MyAccount;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.login.CheBusinessLoginActivity;
import com.yx.ui.base.widgets.BaseViewPagerFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.widget.AlertDialogBuilder;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentMy extends BaseViewPagerFragment implements OnClickListener{

	private static final String TAG = "FragmentMy";
	private List<MyAccount> accountList = new ArrayList<>();
	private static MyAccount currentAccount = new MyAccount();
	
    private static  Bitmap headerBitmap;
    private static  boolean headerUpdated = false;
    
	Button logoutButton;
	Handler handler = new Handler();
	/**
	 * Set only by getInstance, which creates a fragment on the first call; a fragment built any
	 * other way is not stored here.
	 */
	private static FragmentMy instance = null;
	private View rootView;
    public static synchronized FragmentMy getInstance() {
        if (instance == null) {
            instance = new FragmentMy();
        }
        return instance;
    }

	private void initViews(View view) {
		view.findViewById(R.id.change_password).setOnClickListener(this);
		view.findViewById(R.id.logout). setOnClickListener(this);
        logoutButton = (Button) view.findViewById(R.id.logout);
        setTitleBarVisible(true);
        if(AppPreferences.getLoginStatus()){
            logoutButton.setText(R.string.logout);
        }
        else{
            logoutButton.setText(R.string.login);
        }
	}


	private void setupTitleBar() {
		this.setTitleOption(new TitleBarBuilder()
				.setTitle("我的账户")
				.build());
	}


	@SuppressLint("InflateParams")
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_business_setting, null);
		setupTitleBar();
		initViews(rootView);
		return rootView;
	}

	@Override
	public String getPageName() {
		return "Setting";
	}

	@Override
	public void onPageSelected(int position) {

	}

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_password:
		    // Logged-out users get the business login screen instead of the password screen.
		    if (AppPreferences.getLoginStatus()) {
			    Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
			    getActivity().startActivity(intent);
            }
            else{
                Intent intent = new Intent(getActivity(), CheBusinessLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;

		case R.id.logout:

			// Uses the same analytics event names as FragmentMine's logout row.
			if( AppPreferences.getLoginStatus()) {
                AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_logout");
                new AlertDialogBuilder(v.getContext()).build()
                        .setContent("退出登录")
                        .setConfirmButton("确定", new FragmentMyLogoutClickListener(this))
                        .setCancelButton("取消", new FragmentMyNoopClickListener(this))
                        .show();
            }
            else{
                AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_login");
                Intent intent = new Intent(getActivity(), CheBusinessLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {

        LogUtil.debug(TAG + "devmark0000--onResume SettingUtil.isLogin() = " + AppPreferences.getLoginStatus());

        if (AppPreferences.getLoginStatus()) {
        	// Resume re-reads the login status, so the label is correct after logging in or out on
        	// another screen.
        	logoutButton.setText(R.string.logout);
        }
        else{
            logoutButton.setText(R.string.login);
        }
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
    public void onStop() {
        super.onStop();
    }
}
