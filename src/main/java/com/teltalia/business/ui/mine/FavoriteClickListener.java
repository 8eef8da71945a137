/*
 * Deletes one fixed favorite on click by passing it to the MyFavoriteActivity's deleteFavorite;
 * each instance stays tied to the row it was created for.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

import com.teltalia.business.db.Favorites;

class FavoriteClickListener implements View.OnClickListener {
	private final Favorites favorite;
	final MyFavoriteActivity activity;
    
    FavoriteClickListener(MyFavoriteActivity activity, Favorites favorite) {
        this.activity = activity;
		this.favorite = favorite;
	}

	@Override
	public void onClick(View view) {
		activity.deleteFavorite(favorite);
	}
}
