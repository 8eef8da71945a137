/*
 * Receives the response to SearchResultFragment.getDataFromServer. A parsed response copies the
 * paging counters to the fragment, has it store and reload the results, and keeps pull-up enabled
 * only while currentPage < totalPage, so page 2 of 5 keeps both directions. Failure, a plain
 * string response and a null parse all skip the update, and every path ends with
 * onRefreshFinished.
 */
package com.teltalia.business.ui.search;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.SearchResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class SearchDataCallback extends ResponseCallback{
	 
		final SearchResultFragment search;
	 
		SearchDataCallback(SearchResultFragment f,Object responseClass) {
			super(responseClass);
			search = f;
		}


		@Override
		public void onFailure(int arg0, String arg1) {
			LogUtil.error("FragmentSearch ++getDataFromServer onError ++");
			search.onRefreshFinished();
			
		}

		@Override
		public void onStringResponse(String result) {
			LogUtil.error("FragmentSearch ++getDataFromServer onAuthError ++");
			search.onRefreshFinished();
		}

		@Override
		public void onParsed(JSONObject resultObj, Object data) {
			LogUtil.debug("FragmentSearch ++getDataFromServer onSuccess ++");
			SearchResultDataRsp rspData = (SearchResultDataRsp) data;
			if (rspData != null) {

				LogUtil.debug("hotwords:" + rspData.toString());

				search.currentPage = rspData.getCurrentpage();
				search.totalPage = rspData.getTotalpage();
				search.totalCount = rspData.getTotal();

				search.updateData(search.isRefreshing,  rspData);
				search.setRefreshMode((search.currentPage < search.totalPage));
			}
			search.onRefreshFinished();
		}
	}
