/*
 * Click listener bound to a MyFavoriteActivity whose onClick is empty, so clicks on its view do
 * nothing.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class FavoriteEmptyClickListener implements View.OnClickListener {
    final MyFavoriteActivity activity;
    
    FavoriteEmptyClickListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
	}
}
