/*
 * Handles taps on swipe-menu items: looks up the favorite at the row position and, for menu index
 * 0, opens the activity's delete confirmation.
 */
package com.teltalia.business.ui.mine;

import com.teltalia.business.db.Favorites;

class FavoriteMenuItemClickListener implements com.d.a.i {

	final MyFavoriteActivity activity;

	FavoriteMenuItemClickListener(MyFavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean a(int position, com.d.a.a_2 menu,
							 int index) {

		Favorites favorite=activity.favorites.get(position);
		switch (index) {
			case 0:
				// ask before deleting this favorite
				activity.showDeleteDialog(favorite);
				break;
		}
		return false;
	}
}
