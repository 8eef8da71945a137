/*
 * Holds one list row's child views so that CommentAdapter can fill a recycled row without looking
 * each view up again. The constructor finds each view by id and stores the holder as the row's
 * tag. getView reads it back with getTag, which is why the adapter throws away the object it
 * constructs.
 */
package com.teltalia.business.ui.shop;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.CustomImageView;

class CommentViewHolder {
    final CommentAdapter adapter;
    CustomImageView avatar;
    TextView nameText;
    RatingBar ratingBar;
    TextView contentText;
    TextView dateText;
    TextView deleteButton;
    ProgressBar pendingProgress;

    public CommentViewHolder(CommentAdapter adapter, View convertView) {
        this.adapter = adapter;
        this.avatar = (CustomImageView) convertView.findViewById(R.id.shop_comment_user_face);
        nameText = (TextView) convertView.findViewById(R.id.shop_comment_user_name);
        ratingBar = (RatingBar) convertView.findViewById(R.id.shop_comment_rating);
        contentText = (TextView) convertView.findViewById(R.id.shop_comment_content);
        dateText = (TextView) convertView.findViewById(R.id.shop_comment_date);
        deleteButton = (TextView) convertView.findViewById(R.id.delete_text);
        pendingProgress = (ProgressBar) convertView.findViewById(R.id.pemding_progress);
        // Without this tag, the adapter's getTag cast would produce null.
        convertView.setTag(this);
    }
}
