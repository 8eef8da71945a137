/*
 * Caches a promotion row's title and image views. initHolder fills a fresh holder, not the
 * receiver, and stores it as the row's tag, where getView reads it.
 */
package com.teltalia.business.ui.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;

public class PromotionViewHolder {
    View itemView;
    TextView titleText;
    ImageView image;

    public void initHolder(View v) {
        PromotionViewHolder vh = new PromotionViewHolder();
        vh.itemView = v;

        vh.titleText=(TextView)v.findViewById(R.id.ad_title);
        vh.image=(ImageView)v.findViewById(R.id.ad_img);
        v.setTag(vh);
    }
}
