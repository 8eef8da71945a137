/*
 * Handles the reply to a verify-code request. It only logs the outcome and changes no activity
 * state: a parsed reply logs the code, while failures and unparsed string replies log an error.
 */
package com.teltalia.business.ui.carillegal;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.VerfyCodeDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class VerifyCodeCallback extends ResponseCallback{

	final WeiZhangActivity activity;
		VerifyCodeCallback(final WeiZhangActivity activity, Object clazz) {
		super(clazz);
		this.activity = activity;
	}

		@Override
		public void onFailure(int errorCode, String msg) {
			
			LogUtil.error( "WeiZhangActivity", "getVerifyCode onError" );
			
		}

		@Override
		public void onStringResponse(String respJson) {
		
			LogUtil.error( "WeiZhangActivity", "getVerifyCode onAuthError" );		
		
		}

		@Override
		public void onParsed(JSONObject response, Object obj) {
		
			VerfyCodeDataRsp result = (VerfyCodeDataRsp) obj;
			
			// A null parse result is logged instead of dereferenced.
			if (result != null) {
				LogUtil.debug("WeiZhangActivity", "getVerfyCode():"
						+ result.getVerfyCode());
			} else {
				LogUtil.error("WeiZhangActivity", "getVerifyCode onSuccess obj==null");
			}
			
		}
	}
