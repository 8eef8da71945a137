/*
 * Caches the views of one search result row, found by id once at inflation. It tags the row with
 * itself so SearchResultAdapter can rebind reused rows without looking them up again. The cinema
 * and venue layouts are both read through the same ids, and findViewById gives null for an id a
 * layout lacks. Each layout therefore needs every view the adapter sets.
 */
package com.teltalia.business.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teltalia.business.R;

class SearchResultViewHolder {
	final SearchResultAdapter adapter;
	ImageView image;
	TextView title;
	TextView commentCount;
	TextView address;
	TextView orderText;
	TextView distance;
	ImageView promotionIcon;
	RatingBar ratingBar;
	TextView priceLabel;
	TextView price;
	/**
	 * These are groups because the adapter toggles the whole distance block and sets the link
	 * listener on the clickable area.
	 */
	ViewGroup distanceLayout;
	ViewGroup clickableArea;

	public SearchResultViewHolder(SearchResultAdapter adapter, View view) {
		this.adapter = adapter;
		clickableArea = (ViewGroup) view.findViewById(R.id.search_result_clickable_area);
		distanceLayout = (ViewGroup) view.findViewById(R.id.search_result_distace_layout);
		image = (ImageView) view.findViewById(R.id.search_result_image);
		title = (TextView) view.findViewById(R.id.search_result_content_title);
		address = (TextView) view.findViewById(R.id.search_result_cinema_addr);
		commentCount = (TextView) view.findViewById(R.id.search_result_comment);
		distance = (TextView) view.findViewById(R.id.search_distance);
		orderText = (TextView) view.findViewById(R.id.search_order_text);
		promotionIcon = (ImageView) view.findViewById(R.id.search_promotion);
		ratingBar = (RatingBar) view.findViewById(R.id.search_result_rating);
		priceLabel = (TextView) view.findViewById(R.id.search_result_price_label);
		price = (TextView) view.findViewById(R.id.search_result_price);
		view.setTag(this);
	}
}
