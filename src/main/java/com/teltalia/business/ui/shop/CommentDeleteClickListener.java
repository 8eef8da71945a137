/*
 * Handles a tap on a row's delete button: it fetches the comment at the position captured at bind
 * time and passes it to the adapter's delete listener, if one is set.
 */
package com.teltalia.business.ui.shop;

import android.view.View;

/**
 * 删除评论按钮事件
 */
class CommentDeleteClickListener implements View.OnClickListener {

    private final int position;
    final CommentAdapter adapter;

    CommentDeleteClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDeleteRequest(adapter.getComment(position));
        }
    }
}
