/*
 * Handles the reply to the city metadata request that WeiZhangActivity sends when it opens. Every
 * outcome first stops the loading dialog. Only a parsed, non-null response replaces the local
 * province and city table and reloads the activity's list; failures and unparsed replies are only
 * logged.
 */
package com.teltalia.business.ui.carillegal;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.WeizhangMetaDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class MetaDataCallback extends ResponseCallback{

	final WeiZhangActivity activity;
		MetaDataCallback(final WeiZhangActivity activity, Object clazz) {
			super(clazz);
			this.activity= activity;
		}

		@Override
		public void onFailure(int errorCode, String msg) {
			
			activity.stopLoading();
			
			LogUtil.error( "WeiZhangActivity", "onError ="+ msg +
					"error code=" + errorCode);
		
		}

		@Override
		public void onStringResponse(String respJson) {
			
			activity.stopLoading();
			LogUtil.error( "WeiZhangActivity", "onAuthError =" + respJson);
			
		}

		@Override
		public void onParsed(JSONObject response, Object obj) {
			
			activity.stopLoading();
			
			WeizhangMetaDataRsp result = (WeizhangMetaDataRsp) obj;
			if (result != null) {
				LogUtil.debug("WeiZhangActivity", "result.getCurrentpage():"
						+ result.getMeta());

				// Deleting first keeps rows from an earlier fetch from staying beside the new
				// ones.
				WeiZhangDbUtil.deleteAllWeizhang();

				WeiZhangDbUtil.insertProvinces(result.getMeta());

				// The list is reloaded from the database so later province and city pickers read
				// the new rows.
				activity.weizhangList = WeiZhangDbUtil.loadAllWeizhang();

			} else {
				LogUtil.error("WeiZhangActivity", "onSuccess obj==null");
			}
			
		}

		
	}
