/*
 * Holds one list row's car-name and pai TextViews for MyCarListAdapter's row recycling.
 */
package com.teltalia.business.ui.mycar;

import android.widget.TextView;

class MyCarViewHolder {

	final MyCarListAdapter adapter;

	MyCarViewHolder(MyCarListAdapter parent) {
		adapter = parent;
	}

	TextView carNameView;
	TextView paiView;
}
