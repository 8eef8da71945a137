/*
 * Receives the promotion-list response for FragmentPromotion. A parsed page goes to updateData
 * with the refresh flag chosen when the request was made. Failures and string responses show a
 * toast with the message or result. Each of the three handlers ends with finishRefresh so the
 * refresh indicator stops.
 */
package com.teltalia.business.ui.promotion;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.PromotionListRsp;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

import org.json.JSONObject;

class PromotionListCallback extends ResponseCallback {

    final FragmentPromotion fragment;
    private final boolean refresh;

    PromotionListCallback(FragmentPromotion fragment, Object clazz, boolean refresh) {
        super(clazz);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int errorCode, String message) {

        LogUtil.error("FragmentPromotion","getPromotionList onError");
        ToastUtil.showToast(fragment.getActivity(), "onError =" + message + "errorcode =" + errorCode);
        fragment.finishRefresh();
    }


    @Override
    public void onStringResponse(String result) {
        ToastUtil.showToast(fragment.getActivity(), "onAuthError =" + result);
        LogUtil.error( "getPromotionList onAuthError");

        fragment.finishRefresh();
    }

    @Override
    public void onParsed(JSONObject response, Object result) {
        PromotionListRsp obj = (PromotionListRsp) result;
        // Stays false for a null parse result, which turns pull-up off.
        boolean hasMore = false;

        if (obj != null) {
            fragment.updateData(refresh, obj);
            // Read after updateData has copied the new counters. With currentPage 0 and totalPage
            // 1 the test is 0 < 0, false, so setHasMore turns pull-up off.
            hasMore = fragment.currentPage < (fragment.totalPage - 1);
        } else {
            LogUtil.error("FragmentPromotion", "getPromotionList onSuccess obj==null");
        }
        // Runs before setHasMore, so the indicator stops before the list mode changes.
        fragment.finishRefresh();
        fragment.setHasMore(hasMore);
    }
}
