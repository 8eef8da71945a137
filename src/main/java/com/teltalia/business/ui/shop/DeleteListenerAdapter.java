/*
 * Passes the adapter's delete request to the activity, which asks for confirmation in a dialog
 * before anything is sent.
 */
package com.teltalia.business.ui.shop;

import com.teltalia.business.db.Comments;

class DeleteListenerAdapter implements CommentDeleteListener {
    final ShopCommentActivity activity;

    DeleteListenerAdapter(ShopCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteRequest(Comments comment) {
        activity.showDeleteConfirmDialog(comment);
    }
}
