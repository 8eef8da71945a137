/*
 * Wraps the CommentsDao for stored shop comments in static calls, each one fetching the DAO afresh
 * from the YxDatabaseSession singleton for the application. saveComments converts a comment-list
 * response into Comments rows and inserts them as one batch; the other methods load all rows,
 * query by id, or delete one entity, one key or everything. No state is kept between calls.
 */
package com.teltalia.business.ui.shop;

import com.teltalia.business.YxApplication;
import com.teltalia.business.db.Comments;
import com.teltalia.business.db.CommentsDao;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.util.LogUtil;
import com.yx.ikantu.net.bean.base.CommentItem;
import com.yx.ikantu.net.bean.data.CommentListDataRsp;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentDbHelper {
    private static String TAG = "ShopCommentGreenDaoHelper";
    public  static List<Comments> getCommentsList() {
        LogUtil.debug(TAG+" ++getCommentsList ++");
        return YxDatabaseSession.getInstance(YxApplication.getInstance()).getCommentsDao().loadAll();}
    /**
     * Matches the Id property exactly, so an unknown uid gives an empty list.
     */
    public  static List<Comments> getCommentsById(String uid) {
        LogUtil.debug(TAG+" ++getCommentsList ++");
        return YxDatabaseSession.getInstance(YxApplication.getInstance()).getCommentsDao().
                queryBuilder().where(CommentsDao.Properties.Id.eq(uid)).list();}
    public  static void removeComment( Comments user) {
        LogUtil.debug(TAG+" ++getCommentsList ++");
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getCommentsDao().delete(user);}

    /**
     * Copies the id, date, score and text of each response item into a new Comments row; a null
     * item list skips the insert entirely, while an empty list still calls insertInTx with no
     * rows.
     */
    public  static void saveComments(CommentListDataRsp commentsRsp) {
        List<CommentItem> commentsList = commentsRsp.getItems();
        List<Comments> comments = new ArrayList<Comments>();
        LogUtil.verbose(TAG, "InsertComments ,page =" + commentsRsp.getTotalpage());
        LogUtil.verbose(TAG, "CommentItem ,page item size =" + (commentsList == null ? 0 : commentsList.size()));
        if (null != commentsList) {
            for (int i=0;i<commentsList.size();i++) {
                Comments comment = new Comments();
                comment.setId(commentsList.get(i).getId());
                comment.setDate(commentsList.get(i).getDate());
                comment.setScore(commentsList.get(i).getScore());
                comment.setText(commentsList.get(i).getText());
                // User fields are filled only when the item carries a user; the user column holds
                // that object's toString form, next to its image, login id and name.
                if (null != commentsList.get(i).getUser()) {
                    comment.setUser(commentsList.get(i).getUser().toString());
                    comment.setUser_image(commentsList.get(i).getUser().getImage());
                    comment.setUser_loginid(commentsList.get(i).getUser().getLoginid());
                    comment.setUser_name(commentsList.get(i).getUser().getName());
                }
                comments.add(comment);
            }
            LogUtil.verbose(TAG, "------InsertComments-----");

            YxDatabaseSession.getInstance(YxApplication.getInstance()).getCommentsDao().insertInTx(comments);
        }
    }
    public  static void deleteAllComments() {
        LogUtil.debug(TAG+" ++getCommentsList ++");
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getCommentsDao().deleteAll();}
    public  static void deleteComment(Comments msg) {
        LogUtil.debug(TAG+" ++getCommentsList ++");
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getCommentsDao().delete(msg);}
    public  static void deleteCommentByKey(String msgId) {
        LogUtil.debug(TAG+" ++getCommentsList ++");
        // Deletes by key value, so the caller needs no loaded Comments entity, unlike
        // deleteComment.
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getCommentsDao().deleteByKey(msgId);}
}
