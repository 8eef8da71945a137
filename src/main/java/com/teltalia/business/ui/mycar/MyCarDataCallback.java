package com.teltalia.business.ui.mycar;

import android.view.View;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.MyCarDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class MyCarDataCallback extends ResponseCallback {

	final MyCarMainActivity activity;

	MyCarDataCallback(MyCarMainActivity parent, Object data) {
		super(data);
		activity = parent;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// 出错的回调
		LogUtil.error("onError");
		// A failed request resets the pending count to zero, the same as a reply with no cars.
		activity.carCount = 0;
	}

	@Override
	public void onStringResponse(String str) {
		// 服务器认证错误的回调
		LogUtil.error("onAuthError");
	}

	@Override
	public void onParsed(JSONObject json, Object inst) {
		// 把对象类型还原
		LogUtil.error("onSuccess");
		MyCarDataRsp result = (MyCarDataRsp) inst;
		// A null getCars() counts as empty. An empty list leaves the list, the database and the add
		// button unchanged.
		activity.carCount = result.getCars() == null ? 0 : result.getCars().size();
		if (activity.carCount > 0) {
			// 显示列表
			activity.showCars(result.getCars());
			MyCarMainActivity.saveCarsToDb(result);
			activity.addButton.setVisibility(View.VISIBLE);
		}
	}
}
