/*
 * Confirm button of the delete dialog: it keeps the comment chosen when the dialog was built and,
 * when tapped, sends that comment's delete request through ShopCommentActivity.
 */
package com.teltalia.business.ui.shop;

import android.view.View;

import com.teltalia.business.db.Comments;

class DeleteConfirmClickListener implements View.OnClickListener {

    final ShopCommentActivity activity;
    private final Comments comment;

    DeleteConfirmClickListener(ShopCommentActivity activity, Comments comment) {
        this.activity = activity;
        this.comment=comment;
    }

    @Override
    public void onClick(View v) {
        activity.deleteCommentOnServer(comment);
    }
}
