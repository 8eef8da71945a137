/*
 * Finds a message row's avatar, name, content and date views once and tags itself on the row, so
 * MessageAdapter can take it back through getTag when the row is reused instead of searching
 * again.
 */
package com.teltalia.business.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;

class MessageViewHolder {
    final MessageAdapter adapter;

    public MessageViewHolder(MessageAdapter adapter, View view) {
        this.adapter = adapter;

        avatarView = (ImageView) view.findViewById(R.id.avatar);
        nameView = (TextView) view.findViewById(R.id.name);
        contentView = (TextView) view.findViewById(R.id.content);
        dateView = (TextView) view.findViewById(R.id.date);
       
        view.setTag(this);
    }

    ImageView avatarView;
    TextView nameView;
    TextView contentView;
    TextView dateView;
}
