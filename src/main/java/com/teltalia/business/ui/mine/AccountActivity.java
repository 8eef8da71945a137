/*
 * Shows the account settings screen: the avatar, the nickname, and rows that open nickname,
 * password and avatar editing, each through its own listener object. The avatar comes from
 * FragmentMine's static state. A flagged updated bitmap comes first, then the stored URL, then a
 * default image. Avatar picking runs through onActivityResult: album and camera results go to a
 * square crop, and the crop result is handed back to AvatarPicker. While started, the activity is
 * registered on the event bus. Three result events dismiss the loading dialog or update the avatar
 * or nickname, and the image and nickname events ask FragmentMine to refresh the profile.
 */
package com.teltalia.business.ui.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.ImageItem;
import com.teltalia.business.event.StringTriple;
import com.teltalia.business.event.TextHolder;
import com.yx.image.ImageLoader;
import com.yx.ui.base.widgets.BaseActivity;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.AvatarPicker;
import com.yx.util.LogUtil;
import com.yx.util.annotation.EventSubscriber;

public class AccountActivity extends CustomTitleActivity implements OnClickListener {

	private static final String TAG = "AccountActivity";

	/**
	 * Set to this in onCreate and passed to AvatarPicker as the host for crop requests.
	 */
	BaseActivity activity;
	private LoadingAnimDialog loadingDialog;
	private ProgressDialog progressDialog;
	private View contentView;
	private View passwordRow;
	private View nickNameRow;
	private View photoRow;

	private ImageView avatarView;
	private TextView nickNameText;

	/**
	 * The most recently created instance, exposed through getInstance. It is guarded by the class
	 * lock in onCreate and onDestroy, and is null before the first onCreate or after that instance
	 * is destroyed.
	 */
	private static AccountActivity instance = null;
	Intent intent = new Intent();
	/**
	 * Static initializers run once, when the class is first initialized. So this field and
	 * headerUpdated hold FragmentMine's values from that moment, not from each onCreate.
	 */
	private static Bitmap headerBitmap = FragmentMine.getHeaderBitmap();
	private static boolean headerUpdated = FragmentMine.isHeaderUpdated();
	private View.OnClickListener clickListener = new AccountBackClickListener(
			this);

	public static synchronized AccountActivity getInstance() {
		return instance;
	}

	private void initTitleBar() {
		this.setTitleOption(new TitleBarBuilder()
				.setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
				.setRightText("返回")
				.setTitle("账户设置")
				.setLeftClickListener(clickListener).build());

	}

	private void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	private void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingAnimDialog(getHostActivity());
		}
		loadingDialog.setMessage("玩命加载中...");
		loadingDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results skip both the handling and the call to super.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case AvatarPicker.REQUEST_ALBUM:
				if (data != null) {
					Uri uri = data.getData();
					// Album results need the picked image's Uri; without data nothing is cropped.
					AvatarPicker.cropToSquare(uri, 150, activity);
				}
				break;
			case AvatarPicker.REQUEST_CAMERA:
				// Camera results are cropped with a null Uri, using the same 150 size as the album
				// case.
				AvatarPicker.cropToSquare(null, 150, activity);
				break;
			case AvatarPicker.REQUEST_CROP:
				AvatarPicker.handlePickedImage(this, data);
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		synchronized (AccountActivity.class) {
			instance = this;
		}

		contentView = this.inflateView(R.layout.activity_account_settings);
		photoRow = contentView.findViewById(R.id.photo_frame);
		nickNameText = (TextView) contentView.findViewById(R.id.text_nickname);
		nickNameText.setText(FragmentMine.getNickname());

		photoRow.setOnClickListener(new AvatarClickListener(this));

		nickNameRow = contentView.findViewById(R.id.my_nick_name);

		avatarView = (ImageView) contentView.findViewById(R.id.image_avatar);

		LogUtil.error(TAG + "  devmark0000--- onCreate() bUpdated= "
				+ headerUpdated + " " + headerBitmap);

		if (headerUpdated) {
			avatarView.setImageBitmap(headerBitmap);
		} else {
			if (FragmentMine.getAvatarUrl() == null) {
				avatarView.setImageResource(R.drawable.no_avatar);
			} else {
				ImageLoader.getInstance().displayHeaderImage(
						FragmentMine.getAvatarUrl(), avatarView);
			}
		}

		nickNameRow.setOnClickListener(new NickNameClickListener(this));

		passwordRow = contentView.findViewById(R.id.my_password);
		passwordRow.setOnClickListener(new OpenChangePasswordListener(this));

		initTitleBar();
		setContentView(contentView);

	}

	@Override
	public void onDestroy() {
		synchronized (AccountActivity.class) {
			// Clears the field only if no newer instance has replaced it, so destroying an old
			// screen does not clear a newer one's reference.
			if (instance == this) {
				instance = null;
			}
		}
		super.onDestroy();
	}

	@EventSubscriber
	public void onEventMainThread(TextHolder holder) {
		LogUtil.error(TAG
				+ "  devmark0000--- onEventMainThread(AccountDataRspEvent) user= "
				+ holder.getValue());
		dismissLoading();
	}

	@EventSubscriber
	public void onEventMainThread(ImageItem imgStatus) {
		LogUtil.error(TAG
				+ "  devmark0000--- onEventMainThread(ImgUploadStatusEvent) = "
				+ imgStatus.isSelected());
		// Only a selected image updates the avatar.
		if (imgStatus.isSelected()) {
			avatarView.setImageBitmap(imgStatus.getImage());
			FragmentMine.getInstance().refreshProfile();
		}
		// onResume is called directly after every image event, selected or not.
		onResume();
	}

	@EventSubscriber
	public void onEventMainThread(StringTriple userEventRsp) {
		LogUtil.error(TAG
				+ "  devmark0000--- onEventMainThread(MyProfileRspEvent) user="
				+ userEventRsp.getFirst());
		// The new nickname is shown only when the server accepted it.
		if ("success".equals(userEventRsp.getFirst())) {
			nickNameText.setText(userEventRsp.getThird());
		}
		FragmentMine.getInstance().refreshProfile();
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

	@Override
	public void onStart() {
		super.onStart();
		// Registering here and unregistering in onStop means the event handlers only run between
		// onStart and onStop.
		EventBusHelper.getInstance().register(this);
	}

	@Override
	public void onStop() {
		EventBusHelper.getInstance().unregister(this);
		super.onStop();
	}

}
