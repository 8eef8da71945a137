/*
 * Swipe listener tied to MyFavoriteActivity; both of its callbacks have empty bodies and take no
 * action.
 */
package com.teltalia.business.ui.mine;

class FavoriteSwipeListener implements com.d.a.j {

	final MyFavoriteActivity activity;
	
	FavoriteSwipeListener(MyFavoriteActivity activity) {
		this.activity=activity;
	}

	@Override
	public void a(int position) {

	}

	@Override
	public void b(int position) {
	}

}
