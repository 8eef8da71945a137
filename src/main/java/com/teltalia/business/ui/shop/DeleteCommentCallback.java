/*
 * Handles the reply to a comment delete request. Only a parsed, non-null reply removes the comment
 * from the local store and reloads the activity's list from it; failures leave the list unchanged.
 * Every path ends with onCommentDeleted, which clears the row's pending marker and redraws the
 * list.
 */
package com.teltalia.business.ui.shop;

import com.teltalia.business.db.Comments;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class DeleteCommentCallback extends ResponseCallback {

    final ShopCommentActivity activity;
    private final Comments comment;

    @Override
    public void onFailure(int errorCode, String error) {
        LogUtil.error("ShopCommentActivity"+" ++DeleteCommentOnServer onError ++");
        activity.onCommentDeleted(comment.getId());
    }

    @Override
    public void onStringResponse(String error) {
        LogUtil.error("ShopCommentActivity"+" ++DeleteCommentOnServer onAuthError ++");
        activity.onCommentDeleted(comment.getId());
    }

    @Override
    public void onParsed(JSONObject object, Object dataRsp) {
        LogUtil.debug("ShopCommentActivity"+" ++DeleteCommentOnServer onSuccess ++");
        BaseResultDataRsp resp=(BaseResultDataRsp)dataRsp;
        if(resp!=null){
            ShopCommentDbHelper.removeComment(comment);
            // Refills, in place, the list shared with the adapter; the redraw comes from
            // onCommentDeleted below.
            activity.loadCommentsFromDb();
        }
        activity.onCommentDeleted(comment.getId());
    }

    DeleteCommentCallback(ShopCommentActivity activity, Object clazz, Comments comment) {
        super(clazz);
        this.activity = activity;
        this.comment=comment;
    }
}
