/*
 * Callback through which the adapter asks for a comment to be deleted.
 */
package com.teltalia.business.ui.shop;

import com.teltalia.business.db.Comments;

public interface CommentDeleteListener {

    void onDeleteRequest(Comments comment);
}
