/*
 * Handles the reply to a by-day statistics request for an OrderListFragment_byDay. On a parsed
 * reply it passes the data to the fragment's updateData and then works out whether another page
 * exists. Each outcome, whether a failure, a string reply or a parsed reply, ends with
 * notifyRefreshCompleted, so the fragment's refresh state always ends. isRefresh is fixed when the
 * callback is built and passed on unchanged.
 */
package com.teltalia.business.ui.myorder;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.StatisticListRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

  class ByDayCountCallback extends ResponseCallback {
  	final OrderListFragment_byDay fragment; 
  	private final boolean isRefresh;

	ByDayCountCallback(OrderListFragment_byDay fragment, Object responseClass, boolean isRefresh) {
		super(responseClass);
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onFailure(int code, String errorString) {
		LogUtil.error("OrderListFragment_byDay", "countOrderList onError =" + errorString);
		fragment.notifyRefreshCompleted();
	}

	@Override
	public void onStringResponse(String errorString) {
		LogUtil.error("countOrderList onAuthError =" + errorString);
		fragment.notifyRefreshCompleted();
	}

	@Override
	public void onParsed(JSONObject response, Object parsedReply) {
		StatisticListRsp result = (StatisticListRsp) parsedReply;
		boolean hasMore = false;
		if(result != null) {
			fragment.updateData(isRefresh, result);
			// Reads the fragment's page fields after updateData has run, counting pages from zero:
			// with totalPages 3, currentPage 0 or 1 gives true and currentPage 2 gives false.
			hasMore = (fragment.currentPage < (fragment.totalPages -1));
		} else {
			LogUtil.error("OrderListFragment_byDay", "countOrderList onSuccess obj==null");
		}
		// A null reply leaves hasMore false, so the fragment stops offering further pages.
		fragment.setHasMore(hasMore);
		fragment.notifyRefreshCompleted();
		return;
	}
}
