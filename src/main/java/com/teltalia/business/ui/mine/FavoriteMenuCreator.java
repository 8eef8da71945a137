package com.teltalia.business.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.teltalia.business.R;

class FavoriteMenuCreator implements com.d.a.c_2 {

	final MyFavoriteActivity activity;

	FavoriteMenuCreator(MyFavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.d.a.a_2 menu) {
		// create "delete" item
		com.d.a.d_2 deleteItem = new com.d.a.d_2(
				activity.getApplicationContext());
		// Colour RGB 255, 102, 51 wrapped in a ColorDrawable.
		deleteItem.b(new ColorDrawable(Color.rgb(0xFF,
				0x66, 0x33)));
		// 90 dp converted to pixels, for example 270 px at density 3.0.
		deleteItem.g(activity.dpToPx(90));
		// set item title
		deleteItem.d(R.string.common_Delete);
		// set item title font color
		deleteItem.c(activity.getResources().getColor(R.color.white));
		// set item title fontsize
		deleteItem.b(18);
		// This is the only entry, so menu index 0 is the delete action in
		// FavoriteMenuItemClickListener.
		menu.a(deleteItem);
	}
}
