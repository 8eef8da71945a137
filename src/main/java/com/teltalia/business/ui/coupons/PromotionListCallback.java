/*
 * Handles the coupon list reply for one request. On success it hands the parsed page to updateData
 * and sets whether more pages can be pulled. In all three outcomes it stops the refresh indicator.
 */
package com.teltalia.business.ui.coupons;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.PromotionListRsp;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

import org.json.JSONObject;

class PromotionListCallback extends ResponseCallback {
	private final boolean isRefresh;
	final FragmentCoupons coupons;

	PromotionListCallback(FragmentCoupons fragment, Object data, boolean isRefresh) {
		super(data);
		coupons = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onFailure(int errorCode, String message) {
		LogUtil.error("FragmentCoupons", "getPromotionList onError");
		ToastUtil.showToast(coupons.getActivity(), "onError ="+message+"errorcode ="+errorCode);
		coupons.completeRefresh();
	}

	@Override
	public void onStringResponse(String responseString) {
		ToastUtil.showToast(coupons.getActivity(), "onAuthError ="+responseString);
		LogUtil.error("getPromotionList onAuthError");
		coupons.completeRefresh();
	}

	@Override
	public void onParsed(JSONObject jsonObject, Object obj) {
		boolean hasMore = false;
			PromotionListRsp result = (PromotionListRsp) obj;
			// A null result leaves hasMore false, which turns pull-up off.
			if (result != null) {
				coupons.updateData(isRefresh, result);
				// Pages are zero-based: with totalPage 3, pages 0 and 1 allow pull-up, and page 2
				// does not.
				hasMore = coupons.currentPage < (coupons.totalPage - 1) ? true : false;
			} else {
				LogUtil.error("FragmentCoupons", "getPromotionList onSuccess obj==null");
			}
		coupons.completeRefresh();
		coupons.setHasMore(hasMore);
	}

}
