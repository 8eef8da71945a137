/*
 * Feeds a list view with Favorites rows, binding each item's title, cover image, address, comment
 * count, order, distance, promotion badge and rating into the views held by a FavoriteViewHolder.
 * The list reference comes from setFavorites and is kept as given, so it must be set before the
 * view asks for getCount. Rows are recycled: a new row inflates the layout and creates a holder
 * that tags itself on the view, and a reused row gets that holder back through getTag.
 */
package com.teltalia.business.ui.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.Favorites;
import com.yx.image.ImageLoader;

import java.util.List;

class FavoriteAdapter extends BaseAdapter {
    private List<Favorites> favorites;
    Context context;

    public FavoriteAdapter(Context context) {
        this.context = context;
    }

    public Favorites getFavoriteAt( int position) {
        return favorites.get(position);
    }

    public void setFavorites(List<Favorites> favorites) {
        this.favorites = favorites;
    }

    @Override
    public int getCount() {
        return favorites.size();
    }

    @Override
    public Object getItem(int position) {
        return getFavoriteAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FavoriteViewHolder holder;

        if (view == null) {
            view = View.inflate(context, R.layout.business_favorite_item, null);
            holder = new FavoriteViewHolder(this, view);
        } else {
            holder = (FavoriteViewHolder) view.getTag();
        }

        holder.titleView.setText(getFavoriteAt(position).getTitle());

        ImageLoader.getInstance().displayFade(getFavoriteAt(position).getImg(), holder.coverImage);
        holder.addressView.setText(getFavoriteAt(position).getAddr());
        holder.commentCountView.setText(getFavoriteAt(position).getCmtcnt());
        holder.orderView.setText(getFavoriteAt(position).getOrder());
        holder.distanceView.setText(getFavoriteAt(position).getDistance());

        // The badge is set to GONE rather than left alone, so a recycled row that showed one does
        // not keep it for an item without a promotion.
        if (getFavoriteAt(position).getHas_promotion()) {
            holder.promotionBadge.setImageResource(R.drawable.ic_promote);
            holder.promotionBadge.setVisibility(View.VISIBLE);
        } else {
            holder.promotionBadge.setVisibility(View.GONE);
        }

        float score = 0;

        if (getFavoriteAt(position).getScore() != null) {
            score = Float.valueOf(getFavoriteAt(position).getScore());
        }
        holder.ratingBar.setRating(score);

        holder.forwardButton.setVisibility(View.GONE);
        holder.footerContainer.setVisibility(View.VISIBLE);

        return view;
    }

}
