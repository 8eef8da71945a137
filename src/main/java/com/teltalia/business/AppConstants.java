package com.teltalia.business;

import android.os.Environment;

public class AppConstants {

	public static final String APP_NAME = "teltalia";
	
	public static final String APP_TITLE = "示例应用";

	public static final String MY_ACCOUNT_LABEL = "我的账户";
	
	public static final String ACCOUNT_SETTINGS_LABEL = "账户设置";
	
	public static final String CHANGE_NICKNAME_LABEL = "更改昵称";
	
	public static final String CHANGE_AVATAR_LABEL = "更换头像";
	
	public static final String TAKE_PHOTO_LABEL = "拍照";
	
	public static final String PICK_FROM_ALBUM_LABEL = "从相册中选择";
	
	public static final String CHANGE_PASSWORD_LABEL = "更改密码";
	
	public static final String MY_COUPONS_LABEL = "我的礼券";
	
	public static final String SAVE_LABEL = "保存";
	
	public static final String CANCEL_LABEL = "取消";
	
	public static final String CONFIRM_LABEL = "确定";
	
	public static final String BACK_LABEL = "返回";
	
	public static final String LOGOUT_LABEL = "退出登录";

	public static final String NETWORK_ERROR_MESSAGE = "网络错误,请检查网络连接！";
	
	public static final String LOADING_MESSAGE = "玩命加载中...";
	
	public static final String UPLOADING_MESSAGE = "数据上传中...";
	
	public static final String LOGGING_IN_MESSAGE = "正在登陆中...";

	/**
	 * Evaluated once at class load and fixed for the process afterwards.
	 */
	public static final String SDCARD_PATH = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	
	/**
	 * TELTALIA_DIR and TELTALIA_ROOT_DIR both resolve to the storage root followed by /teltalia.
	 */
	public static final String TELTALIA_DIR = SDCARD_PATH + "/" + APP_NAME;
	
	public static final String TELTALIA_ROOT_DIR = SDCARD_PATH + "/" + APP_NAME;
	
	/**
	 * APP_NAME appears here after TELTALIA_ROOT_DIR, giving storage root + /teltalia/teltalia/logs.
	 */
	public static final String LOG_DIR = TELTALIA_ROOT_DIR + "/" + APP_NAME + "/logs";
	
}
