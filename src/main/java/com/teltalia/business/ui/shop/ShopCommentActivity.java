/*
 * Shows one shop's comments in a pull-to-refresh list, lets the user post a rating with text, and
 * lets the user delete their own comments. onCreate reads the shop id from the "companyid" extra,
 * builds the views, then empties the local comment store and requests page zero. Replies pass
 * through CommentListCallback into updateCommentData, which writes them to ShopCommentDbHelper and
 * reloads the comments list from it. That list is the same object the adapter displays, so it is
 * only ever refilled in place. Posting and deleting report back through SendCommentCallback and
 * DeleteCommentCallback, which drive the result panel and the pending marker on each row.
 */
package com.teltalia.business.ui.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.db.Comments;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.login.CheLoginActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.ikantu.net.bean.data.CommentListDataRsp;
import com.yx.ikantu.net.bean.data.CommentResultDataRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.AlertDialogBuilder;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentActivity extends CustomTitleActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    private static final String TAG = "ShopCommentActivity";

    private CommentAdapter commentAdapter;

    private ViewGroup commentPanel;

    private View.OnClickListener backListener = new BackClickListener(ShopCommentActivity.this);
    private View.OnClickListener retryListener = new RetryClickListener(ShopCommentActivity.this);

    private EditText commentInput;

    private RatingBar ratingBar;

    private CommentDeleteListener deleteListener;

    private ViewGroup errorPanel;

    private TextView statusText;
    private ImageView errorImage;
    private TextView emptyText;
    private ImageView emptyImage;
    private ViewGroup emptyView;

    TextView submitButton;

    /**
     * Handed to the adapter by reference in initViews; clear and addAll keep that link, whereas
     * assigning a new list would not.
     */
    private List<Comments> comments = new ArrayList<Comments>();

    private LoadingAnimDialog loadingDialog;
    private LoadingAnimDialog sendingDialog;
    /**
     * Paging state written by CommentListCallback from each reply. requestComments asks for
     * currentPage + 1 when loading more, and the callback compares it with totalPage - 1.
     */
    int currentPage = 0;

    int totalPage = 1;
    int total = 1;

    /**
     * Replaced in onCreate by the intent's "companyid" extra, and sent with every fetch and post
     * request.
     */
    private String companyId = "2";
    private PullToRefreshListView listView;

    /**
     * Set by requestComments and read by CommentListCallback when the reply arrives, to decide
     * whether the reply replaces the stored comments or extends them.
     */
    boolean isRefresh = true;

    private void showCommentPanel() {

        commentPanel.setVisibility(View.VISIBLE);
    }

    private void initTitleBar() {
        setTitleOption(new TitleBarBuilder()
                .setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setRightText(getResources().getString(R.string.share_text))
                .setTitle(getResources().getString(R.string.shop_comment_title))
                .setLeftClickListener(backListener)
                .build()
        );
    }

    /**
     * Same as initTitleBar, plus a retry subtitle whose right-side click fetches the list again;
     * hideErrorPanel switches back to the plain bar.
     */
    private void initRetryTitleBar() {
        setTitleOption(new TitleBarBuilder()
                .setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setRightText(getResources().getString(R.string.share_text))
                .setSubTitle(getResources().getString(R.string.retry_text))
                .setTitle(getResources().getString(R.string.shop_comment_title))
                .setRightClickListener(retryListener)
                .setLeftClickListener(backListener)
                .build()
        );
    }

    /**
     * Called by CommentListCallback on every outcome, so the refresh indicator and the loading
     * dialog are always released and the empty view matches the adapter's current count.
     */
    final void onLoadComplete() {
        listView.onRefreshComplete();
        dismissLoadingDialog();
        showCommentPanel();
        refreshList();
    }

    /**
     * The store and the list are emptied first so that only comments fetched by this screen
     * appear; then the loading dialog covers the first request.
     */
    private void loadDefaultData() {
        LogUtil.debug("ShopCommentActivity ++loadDefaultData++");
        clearCommentsInDb();
        showLoadingDialog();
        requestComments(true);
    }

    private void clearCommentsInDb() {
        LogUtil.debug("ShopCommentActivity ++clearAllDatasFromDb++");
        ShopCommentDbHelper.deleteAllComments();
        comments.clear();
    }

    /**
     * Replaces the contents of the shared list with everything currently in the store, so the
     * adapter sees both refreshed and appended pages after notifyDataSetChanged.
     */
    final void loadCommentsFromDb() {
        LogUtil.debug("ShopCommentActivity ++loadAllDatasFromDb++");
        comments.clear();
        comments.addAll(ShopCommentDbHelper.getCommentsList());
        LogUtil.debug("ShopCommentActivity" + " update  data size:" + comments.toString());
    }

    /**
     * One dialog instance is reused for every load, and dismissLoadingDialog only hides it.
     */
    final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingAnimDialog(getHostActivity());
        }
        loadingDialog.setMessage("玩命加载中...");
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The sending dialog is shown before the checks, so each early return has to dismiss it. The
     * rating goes out as String.valueOf(float); for example, 3.5 stars becomes "3.5".
     */
    private void addComment() {
        LogUtil.debug("ShopCommentActivity", "+++addComment ++++");
        showSendingDialog();
        hideKeyboard();
        if (commentInput.getText().toString() == null || commentInput.getText().toString().isEmpty()) {
            showToast(getResources().getString(R.string.comment_empty_tip));
            dismissSendingDialog();
            return;
        }
        // A user who is not logged in is sent to the login screen, and nothing is posted.
        if (!AppPreferences.getLoginStatus()) {
            dismissSendingDialog();
            startActivity(new Intent(this, CheLoginActivity.class));
            return;
        }
        ApiService.getInstance().createComment(companyId, String.valueOf(ratingBar.getRating()), commentInput.getText().toString(),
                new SendCommentCallback(ShopCommentActivity.this, CommentResultDataRsp.class));
    }

    /**
     * The row gets its pending marker before the request goes out; DeleteCommentCallback clears it
     * on every outcome through onCommentDeleted.
     */
    void deleteCommentOnServer(Comments comment) {
        LogUtil.debug("ShopCommentActivity ++DeleteCommentOnServer++");
        addPendingId(comment.getId());
        ApiService.getInstance().deleteComment(comment.getId(), new DeleteCommentCallback(ShopCommentActivity.this, BaseResultDataRsp.class, comment)
        );
    }

    /**
     * The parameter is the comment id, the same id that deleteCommentOnServer stored as pending.
     */
    final void onCommentDeleted(String comment) {
        removePendingId(comment);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * A refresh always asks for page 0, while loading more asks for the page after currentPage;
     * for example, currentPage 2 requests "3". The flag is also stored in the field so the
     * callback knows how to merge the reply.
     */
    void requestComments(boolean isRefresh) {
        LogUtil.debug("ShopCommentActivity ++loadDataFromServer++");
        hideErrorPanel();
        int reqPage = 0;
        if (isRefresh) {
            this.isRefresh = true;
        } else {
            this.isRefresh = false;
            reqPage = currentPage + 1;
        }
        ApiService.getInstance().fetchComments(String.valueOf(reqPage),
                companyId, new CommentListCallback(ShopCommentActivity.this, CommentListDataRsp.class)
        );
    }

    /**
     * On refresh, the store is wiped before saving, so the reply replaces the old pages; otherwise
     * its comments are added to those already stored. A null reply changes nothing.
     */
    void updateCommentData(boolean isRefresh, CommentListDataRsp resp) {
        LogUtil.debug("ShopCommentActivity" + " after success, updateData");
        if (resp != null) {
            if (isRefresh) {
                ShopCommentDbHelper.deleteAllComments();
            }
            ShopCommentDbHelper.saveComments(resp);
            loadCommentsFromDb();
        }
    }

    /**
     * The message comes from resources, unlike the loading dialog's fixed text.
     */
    protected void showSendingDialog() {
        if (sendingDialog == null) {
            sendingDialog = new LoadingAnimDialog(getHostActivity());
        }
        sendingDialog.setMessage(getResources().getString(R.string.comment_submitting));
        sendingDialog.show();
    }

    /**
     * Cancel only closes the dialog; see CancelClickListener.
     */
    @SuppressLint("InlinedApi")
    void showDeleteConfirmDialog(Comments comment) {
        new AlertDialogBuilder(this).build()
                .setContent(getResources().getString(R.string.comment_delete_comfirm))
                .setConfirmButton(getResources().getString(R.string.delete_text),
                        new DeleteConfirmClickListener(ShopCommentActivity.this, comment))
                .setCancelButton(getResources().getString(R.string.cancel_text),
                        new CancelClickListener(ShopCommentActivity.this)).show();
    }

    /**
     * Hides the soft keyboard for whichever view holds focus, and does nothing when no view is
     * focused.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (imm != null && currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Used for both outcomes of posting. The comment panel is replaced by the result panel and the
     * title bar gains the retry action. A failure shows the given text, or the default error
     * string when that text is null or empty.
     */
    protected void showSendResult(boolean isSuccess, String errorString) {
        initRetryTitleBar();
        dismissSendingDialog();
        hideCommentPanel();
        hideKeyboard();
        if (isSuccess) {
            errorImage.setImageDrawable(getResources().getDrawable(R.drawable.success_img));
            statusText.setText(getResources().getString(R.string.comment_do_success));

        } else {
            errorImage.setImageDrawable(getResources().getDrawable(R.drawable.error_img));
            if (errorString != null && !errorString.isEmpty()) {
                statusText.setText(errorString);
            } else {
                statusText.setText(getResources().getString(R.string.comment_do_error));
            }
        }
        errorPanel.setVisibility(View.VISIBLE);
    }

    /**
     * BOTH keeps pull-up loading available, while PULL_FROM_START leaves only pull-down refresh
     * once the last page has arrived.
     */
    void setRefreshMode(boolean hasMore) {
        if (hasMore) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * All view lookups happen here, so initEmptyView and every method that touches listView,
     * commentPanel or errorPanel depend on this running first in onCreate.
     */
    @SuppressLint("ResourceAsColor")
    private void initViews() {
        setContentView(R.layout.activity_shop_comment);
        setTitleBarVisible(true);
        initTitleBar();

        listView = (PullToRefreshListView) findViewById(R.id.shop_comment_list);
        commentPanel = (ViewGroup) findViewById(R.id.comment_panel);
        commentInput = (EditText) findViewById(R.id.comment_edit);
        submitButton = (TextView) findViewById(R.id.comment_submit_btn);
        ratingBar = (RatingBar) findViewById(R.id.shop_details_score);
        errorPanel = (ViewGroup) findViewById(R.id.share_fail_panel);
        errorImage = (ImageView) errorPanel.findViewById(R.id.image);
        statusText = (TextView) errorPanel.findViewById(R.id.status_txt);

        commentInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Only recolours the submit button; the button stays clickable, and addComment
                // rejects empty text on its own.
                if (commentInput.getText().toString() == null || commentInput.getText().toString().isEmpty()) {
                    submitButton.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    submitButton.setTextColor(getResources().getColor(R.color.color_red));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        // Starts with pull-up enabled; the first reply narrows this through setRefreshMode when
        // there is only one page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        // The adapter is bound to the shared comments list before the list view receives it.
        commentAdapter = new CommentAdapter(this);
        commentAdapter.setComments(comments);
        deleteListener=new DeleteListenerAdapter(ShopCommentActivity.this);
        commentAdapter.setDeleteListener(deleteListener);

        listView.setAdapter(commentAdapter);

        submitButton.setOnClickListener(this);

    }

    /**
     * Must run after initViews, which sets listView. The empty view starts hidden, and refreshList
     * shows it after a load leaves the adapter empty.
     */
    private void initEmptyView() {
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        emptyText = (TextView) emptyView.findViewById(R.id.comment_empty_text);
        emptyImage = (ImageView) emptyView.findViewById(R.id.comment_empty_img);
        // Attaching the empty view would let the list show it during the first load, so it stays
        // hidden until refreshList decides.
        listView.setEmptyView(emptyView);
        emptyText.setText(R.string.comment_list_empty_tip);
        emptyImage.setImageResource(R.drawable.error_img);
        hideEmptyView();
    }

    /**
     * Also restores the plain title bar, which removes the retry action added by showSendResult.
     */
    protected void hideErrorPanel() {
        initTitleBar();
        errorPanel.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is dropped after it is dismissed, so showSendingDialog creates a fresh one next
     * time; a dialog that is not showing is left alone.
     */
    protected void dismissSendingDialog() {
        if (sendingDialog != null && sendingDialog.isShowing()) {
            sendingDialog.dismiss();
            sendingDialog = null;
        }
    }

    private void hideCommentPanel() {
        commentPanel.setVisibility(View.GONE);
    }

    /**
     * The empty view is shown exactly when the adapter has no rows, for example after a refresh
     * that returns zero comments.
     */
    void refreshList() {
        commentAdapter.notifyDataSetChanged();
        if (!commentAdapter.isEmpty()) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    /**
     * Pull-down fetches page 0 again and replaces the stored comments.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestComments(true);
    }

    /**
     * Each change redraws the list so that the row's progress bar appears or disappears at once.
     */
    public void addPendingId(String id) {
        commentAdapter.addPendingId(id);
        commentAdapter.notifyDataSetChanged();
    }

    public void removePendingId(String id) {
        commentAdapter.removePendingId(id);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-up fetches the next page; it is reachable only while setRefreshMode has left the mode
     * at BOTH.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestComments(false);
    }

    /**
     * Only the submit button is registered with this listener, in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_submit_btn:
                addComment();
                break;

        }
    }


    /**
     * initViews must run before initEmptyView and loadDefaultData, because both use the views it
     * looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("companyid");
            LogUtil.debug(TAG, "companyid=" + companyId);
        } else {
            LogUtil.error(TAG," No shop id, pls check it!!");
            finish();
        }
        initViews();
        initEmptyView();
        loadDefaultData();


    }

    /**
     * Both dialogs are dismissed first, and the paging fields return to their initial values of 0,
     * 1 and 1.
     */
    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        dismissSendingDialog();
        super.onDestroy();
        if (comments != null) {
            comments.clear();
            comments = null;
        }
        currentPage = 0;
        totalPage = 1;
        total = 1;
    }

    /**
     * While the result panel is visible, releasing any key just hides the panel and reports the
     * event as handled, so back closes the panel instead of the screen.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isCanceled = false;
        if (errorPanel != null && errorPanel.isShown()) {
            errorPanel.setVisibility(View.GONE);
            isCanceled = true;
        } else {
            isCanceled = super.onKeyUp(keyCode, event);
        }
        return isCanceled;
    }

    @Override
    public void onResume() {
        LogUtil.debug("ShopCommentActivity" + " " + " onResume");
        super.onResume();

    }

}
