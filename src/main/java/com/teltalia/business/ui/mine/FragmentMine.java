/*
 * Shows the account page: avatar, nickname, balance and car summary, plus rows for car, orders,
 * coupons, favorites, messages, settings and login or logout. Account data lives in the static
 * currentAccount, which loadAccountFromDb fills from storage. Its static getters let
 * AccountActivity, HeaderImageShower and the nickname editor read the same values without holding
 * the fragment. Each row click is logged to analytics and opens its screen only when the user is
 * logged in; otherwise it opens the login screen. A logged-in resume calls updateViews, except the
 * first time per process, when a refresh runnable is posted one second later.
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
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.teltalia.business.R;
import com.teltalia.business.db.MyAccount;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.coupons.FragmentCoupons;
import com.teltalia.business.ui.login.CheLoginActivity;
import com.teltalia.business.ui.mycar.MyCarActivity;
import com.teltalia.business.ui.mycar.MyCarMainActivity;
import com.yx.image.ImageLoader;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.AccountDataRsp;
import com.yx.ui.base.FragmentContainerActivity;
import com.yx.ui.base.widgets.BaseViewPagerFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.widget.AlertDialogBuilder;
import com.yx.ui.widget.CircleableImageView;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.ui.widget.SettingItem;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentMine extends BaseViewPagerFragment implements OnClickListener{

	private static final String TAG = "FragmentMine";
	private LoadingAnimDialog loadingDialog;
	/**
	 * Buffer reused across loads for the rows read from storage; only its first row is copied into
	 * currentAccount.
	 */
	private List<MyAccount> accountList = new ArrayList<>();
	/**
	 * Static, so every instance and the static getters below share one account. It is filled from
	 * storage in loadAccountFromDb.
	 */
	private static MyAccount currentAccount = new MyAccount();
	
	CircleableImageView avatarView;
    /**
     * When headerUpdated is true, updateViews, AccountActivity and HeaderImageShower show this
     * bitmap in place of the account's image URL.
     */
    private static  Bitmap headerBitmap;
    private static  boolean headerUpdated = false;
    
	Button logoutButton;
	TextView balanceText;
	TextView nicknameText;
	SettingItem carItem;
	/**
	 * Static, so the delayed first refresh in onResume happens once per process, not once per
	 * fragment instance.
	 */
	static boolean firstLoad = true;
	private View rootView;
	/**
	 * Holds the delayed refresh posted in onResume; onStop removes everything it has pending.
	 */
	Handler handler = new Handler();
	/**
	 * Set only by getInstance, which creates a new fragment on the first call; a fragment built
	 * any other way is never stored here.
	 */
	private static FragmentMine instance = null;
	
	private void setupTitleBar() {
		this.setTitleOption(new TitleBarBuilder().setTitle("我的账户").build());
	}

	private void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	private void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingAnimDialog(getActivity());
		}
		loadingDialog.setMessage("玩命加载中...");
		loadingDialog.show();
	}
	/**
	 * Builds a fresh MyAccount from the server response and hands it to the repository. It does
	 * not change currentAccount, so the screen shows the new data only after loadAccountFromDb
	 * runs again.
	 */
	void saveAccountToDb(AccountDataRsp event) {
        LogUtil.debug(TAG + " devmark0000--InsertMyAccountDataToDb()");
        MyAccount myAccount = new MyAccount();
        myAccount.setImage(event.getImage());
        myAccount.setNickname(event.getNickname());
        myAccount.setDesciption(event.getDesciption());
        myAccount.setPhone(event.getPhone());
        myAccount.setMessages(event.getMessages());
        myAccount.setBalance(event.getBalance());
        MyAccountRepository.saveAccount(myAccount);
    }

    public static synchronized FragmentMine getInstance() {
        if (instance == null) {
            instance = new FragmentMine();
        }
        return instance;
    }

	private void initViews(View view) {
		// Runs first so currentAccount is filled before the logged-in branch below reads it.
		loadAccountFromDb();
		view.findViewById(R.id.user_head_portrait).setOnClickListener(
				this);
		view.findViewById(R.id.vehicle_information).setOnClickListener(this);
		view.findViewById(R.id.order).setOnClickListener(this);
		view.findViewById(R.id.my_coupons).setOnClickListener(this);
		view.findViewById(R.id.favorite).setOnClickListener(this);
		view.findViewById(R.id.message).setOnClickListener(this);
		view.findViewById(R.id.setting).setOnClickListener(this);
		view.findViewById(R.id.logout).setOnClickListener(this);

        avatarView = (CircleableImageView)view.findViewById(R.id.user_head_portrait);
        nicknameText = (TextView)view.findViewById(R.id.nick_name);
        balanceText = (TextView)view.findViewById(R.id.balance);
        logoutButton = (Button)view.findViewById(R.id.logout);
        carItem = (SettingItem)view.findViewById(R.id.vehicle_information);
        setTitleBarVisible(true);
        if (AppPreferences.getLoginStatus()){
            ImageLoader.getInstance().displayHeaderImage(currentAccount.getImage(), avatarView);
            nicknameText.setText(currentAccount.getNickname());
            balanceText.setText(currentAccount.getBalance());
            logoutButton.setText(R.string.logout);
            carItem.setRightText(getCarDescription());
        }
        else{
        	avatarView.setImageResource(R.drawable.no_avatar);
        	nicknameText.setText(R.string.nickname_unlogin);
            logoutButton.setText(R.string.login);
        }
	}

	/**
	 * Static, so it can be called without a fragment. It removes stored rows but leaves
	 * currentAccount's values in memory.
	 */
	public static void clearAccountData() {
        LogUtil.debug(FragmentMine.TAG + " devmark0000--clearMyAccountDataFromDB()");
        MyAccountRepository.clearAccounts();
    }

    public static String getNickname(){
        return currentAccount.getNickname();
    }
    
    public static String getAvatarUrl(){
        return currentAccount.getImage();
    }

    public static String getDescription(){
        return currentAccount.getDesciption();
    }
    
	public static String getPhone() {
        return currentAccount.getPhone();
    }
	public static String getMessages() {
        return currentAccount.getMessages();
    }

	public static String getBalance() {
        return currentAccount.getBalance();
    }
    
    public static String getCarDescription() {
    	String name = MyCarActivity.getFirstCarname();
    	String plateNO = MyCarActivity.getFirstPai();
    	
        // Null only when both parts are null. If just one is null, an empty string stands in its
        // place: name "A" with no plate gives "A  ". Two spaces separate the
        // parts.
        return (name == null && plateNO == null) ? null
                : ((name == null ? "" : name) + "  " + (plateNO == null ? "" : plateNO));
    }
    
	public static Bitmap getHeaderBitmap() {
        return headerBitmap;
    }

    public static boolean isHeaderUpdated(){
        return headerUpdated;
    }

	@SuppressLint("InflateParams")
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_setting, null);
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

	// Loads the stored account into the shared current account.
	public void loadAccountFromDb() {
        LogUtil.debug(TAG + " devmark0000--loadMyAccountData() ");
        // Clearing first keeps rows from earlier loads from piling up in the list.
        accountList.clear();
        accountList.addAll(MyAccountRepository.loadAccounts());
        // With no stored rows, currentAccount keeps what it held before, which is a blank
        // MyAccount until the first load that finds a row.
        if (accountList.size() != 0) {
            currentAccount.setImage(accountList.get(0).getImage());
            currentAccount.setNickname(accountList.get(0).getNickname());
            currentAccount.setDesciption(accountList.get(0).getDesciption());
            currentAccount.setPhone(accountList.get(0).getPhone());
            currentAccount.setMessages(accountList.get(0).getMessages());
            currentAccount.setBalance(accountList.get(0).getBalance());
        }
	}
    public void refreshProfile(){
        // Passes this fragment and AccountDataRsp, the type the reply is read as, to the callback
        // that handles the result.
        ApiService.getInstance().fetchUserProfile(new ProfileRefreshCallback(this, AccountDataRsp.class));
    }


    @Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		case R.id.user_head_portrait:
			AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_change_photo");
			// Logged-in users see the avatar full screen. Every row below follows the same rule
			// and sends logged-out users to CheLoginActivity.
			if (AppPreferences.getLoginStatus()){
				startActivity(new Intent(getActivity(), HeaderImageShower.class));
			}
            else{
                intent = new Intent(getActivity(), CheLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;

		case R.id.vehicle_information:
			AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_my_car");
			if (AppPreferences.getLoginStatus()){
            	intent = new Intent(getActivity(), MyCarMainActivity.class);
                getActivity().startActivity(intent);
            }
            else{
                intent = new Intent(getActivity(), CheLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;

		case R.id.order:
			AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_my_order");
			if (AppPreferences.getLoginStatus()){
            	intent = new Intent(getActivity(), MyOrderActivity.class);
                getActivity().startActivity(intent);
            }
            else{
                intent = new Intent(getActivity(), CheLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;

		case R.id.my_coupons:
			AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_my_gift");
			if( AppPreferences.getLoginStatus()) {
                // Coupons is a fragment, so FragmentContainerActivity hosts it instead of it being
                // started as its own activity.
                FragmentContainerActivity.startFragment(getActivity(), FragmentCoupons.class, null);
            }
            else{
                intent = new Intent(getActivity(), CheLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;

		case R.id.favorite:
			AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_my_favor");
			if( AppPreferences.getLoginStatus()) {
            	intent = new Intent(getActivity(), MyFavoriteActivity.class);
                getActivity().startActivity(intent);
            }
            else{
                intent = new Intent(getActivity(), CheLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;

		case R.id.message:
			AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_my_msg");
			if( AppPreferences.getLoginStatus()) {
            	intent = new Intent(getActivity(), MyMessageActivity.class);
                getActivity().startActivity(intent);
            }
            else{
                intent = new Intent(getActivity(), CheLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;

		case R.id.setting:
			AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_account_setting");
			if( AppPreferences.getLoginStatus()) {
                intent = new Intent(getActivity(), AccountActivity.class);
                getActivity().startActivity(intent);
            }
            else{
                intent = new Intent(getActivity(), CheLoginActivity.class);
                getActivity().startActivity(intent);
            }
			break;

		case R.id.logout:

			// The same button logs out or logs in depending on status, and logs a different
			// analytics event for each.
			if( AppPreferences.getLoginStatus()) {
                AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_logout");
                // Logout happens only in LogoutClickListener once the dialog is confirmed; cancel
                // is handled by a separate listener object.
                new AlertDialogBuilder(v.getContext()).build()
                        .setContent("退出登录")
                        .setConfirmButton("确定", new LogoutClickListener(this))
                        .setCancelButton("取消", new FragmentMineNoopClickListener(this))
                        .show();
            }
            else{
                AnalyticsAgent.onEvent(v.getContext(), "fragment_mine_btn_login");
                intent = new Intent(getActivity(), CheLoginActivity.class);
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
            // On the first logged-in resume, the view refresh is delayed one second through
            // FragmentMineRefreshRunnable. firstLoad is cleared at once, so a second resume within
            // that second goes straight to updateViews.
            if (firstLoad) {
                handler.postDelayed(new FragmentMineRefreshRunnable(this), 1000);
                firstLoad = false;
            }
            else{
                updateViews();
            }
        }
        else{
        	// Logged out, every account field is reset here, including the balance and car text
        	// that initViews leaves as it is.
        	avatarView.setImageResource(R.drawable.no_avatar);
            nicknameText.setText(R.string.nickname_unlogin);
            balanceText.setText(null);
            carItem.setRightText(null);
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
        // Dropping pending callbacks stops the delayed first refresh from running after the
        // fragment stops. Because firstLoad is already false, that refresh is not posted again.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

	public void updateViews(){

		// Avatar order: the updated bitmap first, else the default image when there is no URL,
		// else the URL is loaded. AccountActivity and HeaderImageShower use the same order.
		if(headerUpdated){
			avatarView.setImageBitmap(headerBitmap);
		}
		else{
			if (currentAccount.getImage() == null){
				avatarView.setImageResource(R.drawable.no_avatar);
			}
			else{
				ImageLoader.getInstance().displayHeaderImage(currentAccount.getImage(), avatarView);
			}
		}
	
        nicknameText.setText(currentAccount.getNickname());
        balanceText.setText(currentAccount.getBalance());
        carItem.setRightText(getCarDescription());
        // The button always reads logout here, so this method is meant for the logged-in state;
        // onResume calls it only in that branch.
        logoutButton.setText(R.string.logout);
	}
}
