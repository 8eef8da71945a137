/*
 * Handles the server reply to deleting one favorite for a MyFavoriteActivity. Every outcome,
 * whether failure, string reply or parsed reply, ends with onDeleteFinished for that favorite's
 * id, so the activity learns the request is over whichever way it goes; only a parsed reply with a
 * success result also removes the favorite locally and rebuilds the list.
 */
package com.teltalia.business.ui.mine;

import com.teltalia.business.db.Favorites;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class FavoriteDeleteCallback extends ResponseCallback {
	final MyFavoriteActivity activity;
	private final Favorites favorite;
	
	FavoriteDeleteCallback(MyFavoriteActivity activity, Object responseClass, Favorites favorite) {
		super(responseClass);
		
		this.activity = activity;
		this.favorite = favorite;
	}

	@Override
	public void onFailure(int statusCode, String errorName) {
		LogUtil.error(MyFavoriteActivity.TAG +  " ++DeleteCommentOnServer onError ++");
		activity.onDeleteFinished(favorite.getId());
	}

	@Override
	public void onStringResponse(String obj) {
		LogUtil.error(MyFavoriteActivity.TAG +  " ++DeleteCommentOnServer onAuthError ++");
		activity.onDeleteFinished(favorite.getId());
	}

	@Override
	public void onParsed(JSONObject response, Object obj) {
		LogUtil.debug(MyFavoriteActivity.TAG +  " ++DeleteCommentOnServer onSuccess ++");
        
		  // The parsed object is cast to BaseResultDataRsp, so the response class passed to the
		  // constructor must produce that type.
		  BaseResultDataRsp rsp = (BaseResultDataRsp) obj;
		// Local removal needs the result string to equal "success"; the db copy is removed before
		// the list is rebuilt from the db.
		if (rsp != null && "success".equals(rsp.getResult())) {
		    activity.removeFavorite(favorite);
		    activity.refreshFromDb();
		}
		
		activity.onDeleteFinished(favorite.getId());
	}
}
