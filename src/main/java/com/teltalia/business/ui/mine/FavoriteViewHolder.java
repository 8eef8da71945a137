/*
 * Looks up the views of one favorite row once, when the row is inflated, and keeps them in fields
 * so FavoriteAdapter can bind data without repeated findViewById calls.
 */
package com.teltalia.business.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teltalia.business.R;

class FavoriteViewHolder {
    final FavoriteAdapter adapter;
    public FavoriteViewHolder(FavoriteAdapter adapter, View view) {
        this.adapter = adapter;
        // Each lookup gives null if its id is missing from the inflated layout, and the adapter
        // then fails when it sets that view.
        headerContainer = (ViewGroup) view.findViewById(R.id.favorite_header);
        footerContainer = (ViewGroup) view.findViewById(R.id.favorite_footer);

        coverImage = (ImageView) view.findViewById(R.id.favorite_icon);
        titleView = (TextView) view.findViewById(R.id.favorite_title);
        addressView = (TextView) view.findViewById(R.id.favorite_address);
        commentCountView = (TextView) view.findViewById(R.id.comment_count);
        distanceView = (TextView) view.findViewById(R.id.distance);
        orderView = (TextView) view.findViewById(R.id.position);
        promotionBadge = (ImageView) view.findViewById(R.id.promotion_badge);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        descriptionView = (TextView) view.findViewById(R.id.favorite_description);
        forwardButton = (TextView) view.findViewById(R.id.forward_button);

        // Tagging the view with this holder is what lets FavoriteAdapter's getView get it back
        // from a recycled view; without it getTag yields null.
        view.setTag(this);
    }

    ViewGroup headerContainer;
    ViewGroup footerContainer;
    ImageView coverImage;
    TextView titleView;
    TextView addressView;
    TextView commentCountView;
    TextView distanceView;
    TextView orderView;
    ImageView promotionBadge;
    RatingBar ratingBar;
    TextView descriptionView;
    TextView forwardButton;
}
