/*
 * Process-wide singleton holding the latest Update set by other code. The Update is used to say
 * whether an upgrade is forced and to open its download URL in an external viewer through
 * ACTION_VIEW. With no Update set, isForceUpdate returns false and openDownloadPage does nothing.
 * getInstance is synchronized, so concurrent first calls create only one instance.
 */
package com.yx.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yx.util.LogUtil;
import com.yx.ikantu.net.bean.base.Update;

public class UpdateManager {
	private static final String TAG = "UpdateMgr";
	private Update update = null;
	private static UpdateManager instance = null;
	/**
	 * @see 获取实例.
	 */
	public synchronized static UpdateManager getInstance() {
		if (instance == null) {
			instance = new UpdateManager();
		}
		return instance;
	}
	private UpdateManager() {
	}
	/**
	 * @see 打开下载页面.
	 */
	public void openDownloadPage(Context context) {
		if (this.update != null) {
			// Any failure, such as a null URL or no app to handle the intent, is logged, not
			// thrown.
			try {
				final Intent intent = new Intent(); 
				intent.setAction(Intent.ACTION_VIEW);    
				Uri mUri = Uri.parse(update.getUrl()); 
				intent.setData(mUri); 
				context.startActivity(intent);//启动浏览器 
	        }catch(Exception e) {
	           LogUtil.error(TAG,"startDownloadActivity :"+e);
	        }
		}
	}
	/**
	 * @param update the update to set
	 */
	public void setUpdate(Update update) {
		this.update = update;
	}
	/**
	 * @return the update
	 */
	public Update getUpdate() {
		return update;
	}
	/**
	 * @see 是否为强制升级.
	 */
	public boolean isForceUpdate() {
		if (update != null) {
			return update.isForce();
		}
		return false;
	}
	
}
