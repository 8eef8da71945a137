/*
 * Receives the product-list response for FragmentMain. A parsed ProductListRsp goes to updateData
 * with the refresh flag given at creation, and hasMore is then worked out from the updated paging
 * fields. Every outcome ends the refresh indicator.
 */
package com.teltalia.business.ui.main;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.ProductListRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class ProductListCallback extends ResponseCallback {

    final FragmentMain main;
    private final boolean isRefresh;

    ProductListCallback(FragmentMain fragmentMain, Object t, boolean isRefresh) {
        super(t);
        main = fragmentMain;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onParsed(JSONObject rawResponse, Object obj) {
        ProductListRsp datas = (ProductListRsp) obj;
        // A null response leaves this false, so the load-more listener stops asking for pages.
        boolean hasMore = false;
        if (datas != null) {
            main.updateData(isRefresh, datas);
            // Compared after updateData has stored the server's paging values. With currentPage 1
            // and totalPage 3, 1 < 2 means more pages; with currentPage 2, 2 < 2 is false and
            // paging stops.
            if (main.currentPage < main.totalPage - 1) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        } else {
            LogUtil.error("FragmentMain", "getProductList onSuccess obj==null");
        }
        main.onRefreshComplete();
        main.setHasMore(hasMore);

    }

    @Override
    public void onFailure(int errorCode, String message) {
        LogUtil.error("FragmentMain", "getProductList onError");
        // On failure, hasMore keeps its earlier value.
        main.onRefreshComplete();
    }

    @Override
    public void onStringResponse(String response) {
        LogUtil.error("getProductList onAuthError");
        // Only the indicator is ended; hasMore and the stored rows are left as they were.
        main.onRefreshComplete();
    }

}
