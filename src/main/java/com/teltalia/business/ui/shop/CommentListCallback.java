/*
 * Receives the reply to a comment-list request and feeds it into ShopCommentActivity. A parsed
 * reply updates the activity's paging fields, stores the comments and turns pull-up loading on or
 * off. Every outcome, including failure, ends in onLoadComplete, so the loading dialog and the
 * refresh indicator are always released.
 */
package com.teltalia.business.ui.shop;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.CommentListDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

/**
 * 获得评论列表回调
 */
class CommentListCallback extends ResponseCallback {
    final ShopCommentActivity activity;

    @Override
    public void onFailure(int errorCode, String error) {
        LogUtil.error("ShopCommentActivity"+" ++getDataFromServer onError ++");
        activity.onLoadComplete();
    }

    @Override
    public void onStringResponse(String error) {
        LogUtil.error("ShopCommentActivity"+" ++getDataFromServer onAuthError ++");
        activity.onLoadComplete();
    }

    @Override
    public void onParsed(JSONObject object, Object dataRsp) {
        LogUtil.debug("ShopCommentActivity"+" ++getDataFromServer onSuccess ++");
        CommentListDataRsp resp = (CommentListDataRsp) dataRsp;
        if (resp != null) {
            activity.currentPage = resp.getCurrentpage();
            activity.totalPage = resp.getTotalpage();
            activity.total = resp.getTotal();
            // This uses the activity's isRefresh as it stands when the reply arrives, which is the
            // value set by the latest requestComments call.
            activity.updateCommentData(activity.isRefresh, resp);
            LogUtil.debug("ShopCommentActivity"
                    + " ++getDataFromServer page:"
                    + activity.currentPage + "/"
                    + activity.totalPage);
            // Pages count from zero, so the last page is totalPage - 1. With totalPage 3,
            // currentPage 1 leaves pull-up on and currentPage 2 turns it off.
            activity.setRefreshMode(!(activity.currentPage >= activity.totalPage - 1));
        } else {
            LogUtil.error("ShopCommentActivity", "getMsgList onSuccess obj==null");
        }
        activity.onLoadComplete();
    }

    CommentListCallback(ShopCommentActivity activity, Object clazz) {
        super(clazz);
        this.activity = activity;
    }
}
