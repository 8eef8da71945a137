/*
 * Turns the comment list into rows of shop_details_comment_list_item for the comment screen's list
 * view. The list is handed in by setComments and kept by reference, so changes the caller makes to
 * it appear after notifyDataSetChanged. A separate set of pending comment ids marks rows that are
 * waiting for a delete reply, and each of those rows shows a progress bar. Each row's delete
 * button reports its comment through the CommentDeleteListener set with setDeleteListener.
 */
package com.teltalia.business.ui.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.Comments;
import com.teltalia.business.session.AppPreferences;
import com.yx.image.ImageLoader;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private String logTag = "ShopCommentListAdapter";
    Context context;
    /**
     * This is the caller's own list, so clearAll and removeComment change that caller's list as
     * well.
     */
    private List<Comments> comments;
    private List<Comments> mockComments;
    /**
     * Holds the ids of comments whose delete request is still open. They are matched by id, not by
     * position, so the marker follows a comment when the list is reloaded in a different order.
     */
    private List<String> pendingIds;
    private final boolean mockEnabled = false;
    private final int mockCount = 10;
    /**
     * CommentDeleteClickListener reads this field directly when a delete button is tapped; while
     * it is null, taps do nothing.
     */
    CommentDeleteListener deleteListener;

    private void fillMockComments() {
        if (mockComments == null) {
            mockComments = new ArrayList<Comments>();
        }
        mockComments.clear();
        for (int i = 0; i < mockCount; i++) {
            Comments mockComment = new Comments();
            mockComment.setId(String.valueOf(i));
            mockComment.setDate("今天");
            mockComment.setScore(String.valueOf(3.5));
            mockComment.setText("个人觉得这个马场的硬件环境确实不错，很干净教练素质都很好，服务业很周到，唯一美中不足的是距离市区太远了");
            mockComment.setUser(null);
            mockComment.setUser_image("http://image.baidu.com/detail/newindex?col=%E6%91%84%E5%BD%B1&tag=%E5%85%A8%E9%83%A8&pn=2&pid=9419624472&aid=&user_id=781468715&setid=-1&sort=0&from=1");
            mockComment.setUser_name("小张");
            mockComment.setUser_loginid("vivo");
            mockComments.add(mockComment);
        }
    }

    /**
     * Only the pending-id list is created here, so setComments must be called before the list view
     * asks for getCount.
     */
    public CommentAdapter(Context context) {
        super();
        this.context = context;
        pendingIds = new ArrayList<String>();
    }

    private boolean isPending(String id) {
        return this.pendingIds != null ? this.pendingIds.contains(id) : false;
    }

    public Comments getComment(int position) {
        return this.comments.get(position);
    }

    public void clearAll() {
        if (this.comments != null) {
            this.comments.clear();
        }
        if (this.pendingIds != null) {
            this.pendingIds.clear();
        }

    }

    public void setDeleteListener(CommentDeleteListener listener) {
        this.deleteListener = listener;
    }

    public synchronized void addPendingId(String id) {
        if (this.pendingIds != null) {
            this.pendingIds.add(id);
        }
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    /**
     * Out-of-range positions, such as -1 or size(), are ignored and cause no redraw.
     */
    public void removeComment(int position) {
        if (comments != null && position >= 0 && position < comments.size()) {
            comments.remove(position);
            notifyDataSetChanged();
        }
    }

    public synchronized void removePendingId(String id) {
        if (this.pendingIds != null) {
            this.pendingIds.remove(id);
        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when a comment is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. The holder constructor stores
        // itself as the view's tag, and the getTag lookup below depends on that.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.shop_details_comment_list_item, null);
            new CommentViewHolder(CommentAdapter.this, convertView);
        }
        final int currentPosition = position;
        Comments comment = null;
        comment = getComment(position);

        CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
        // Every field is set on both branches because a recycled row keeps whatever the previous
        // comment put into it.
        if (comment.getUser_image() != null) {
            ImageLoader.getInstance().displayHeaderImage(comment.getUser_image(), holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.default_img);
        }
        holder.nameText.setText(comment.getUser_name());
        // The score must be numeric text; for example "3.5" gives three and a half stars.
        // Float.parseFloat throws on null or non-numeric text.
        float ratingNum = Float.parseFloat(comment.getScore());
        holder.ratingBar.setRating(ratingNum);
        holder.contentText.setText(comment.getText());
        // A new listener is attached on every bind so that the button carries this row's current
        // position.
        holder.deleteButton.setOnClickListener(new CommentDeleteClickListener(CommentAdapter.this, position));
        LogUtil.debug(logTag, "getUid0=" + comment.getUser_loginid());
        LogUtil.debug(logTag, "getUid1=" + AppPreferences.getUid());
        LogUtil.debug(logTag, "getUid2=" + AppPreferences.getUserinfoLoginId());
        // The delete button shows only when the comment's login id equals the signed-in login id
        // from AppPreferences; a null login id hides it.
        if (comment.getUser_loginid() != null && comment.getUser_loginid().equals(AppPreferences.getLoginId())) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        // The spinner marks a comment whose delete request has not yet been answered.
        if (isPending(comment.getId())) {
            holder.pendingProgress.setVisibility(View.VISIBLE);
        } else {
            holder.pendingProgress.setVisibility(View.GONE);
        }
        if (getComment(currentPosition).getDate() != null) {
            holder.dateText.setText(getComment(currentPosition).getDate());
        } else {
            holder.dateText.setText("");
        }
        return convertView;
    }
}
