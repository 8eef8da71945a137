/*
 * Shows the user's messages in a pull-to-refresh swipe-menu list backed by the local database.
 * onCreate sets up the list (including the title bar) and the empty view, then shows the stored
 * messages; only when the table is empty does it show a loading dialog and request page 0 through
 * MessageListCallback. onMessagesLoaded writes a non-null server page into the database and
 * refills the shared messages list, clearing the table first on an initial load. showDeleteDialog
 * asks for confirmation and deleteMessage sends the server request under a progress dialog;
 * onDestroy dismisses both dialogs and resets the list and paging fields.
 */
package com.teltalia.business.ui.mine;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.Messages;
import com.teltalia.business.db.DaoSession;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.yx.PullToRefreshSwipeMenuListview;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.MessageItem;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.ikantu.net.bean.data.MessageListRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.AlertDialogBuilder;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends CustomTitleActivity implements
		PullToRefreshBase.OnRefreshListener2<com.d.a.g> {

	/**
	 * Static so the static clearMessagesFromDb can use it in its log line.
	 */
	private static final String TAG = "MyMessageActivity" ;
	private PullToRefreshSwipeMenuListview pullToRefreshListView;
	private com.d.a.g listView;
	private View.OnClickListener titleClickListener = new BackClickListener(this);
	private ViewGroup emptyView;
	MessageAdapter adapter;
	private TextView emptyText;
	private ImageView emptyImage;
	/**
	 * Handed to the adapter through setMessages and refilled in place by loadMessagesFromDb, never
	 * reassigned.
	 */
	List<Messages> messages = new ArrayList<Messages>();
	/**
	 * Pull-up requests currentPage + 1, e.g. 0 gives page "1".
	 */
	int currentPage = 0; // 当前所处页
	int totalPages = 1;// 总页数
	int totalCount = 1; // 总条数
	/**
	 * true after a first-page or pull-down request, false after a pull-up; requestPage sets it.
	 */
	boolean refreshing = true;

	/**
	 * Rebuilt when absent or not showing, and nulled after hiding.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Created lazily once and reused across loads.
	 */
	private LoadingAnimDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message_view);


		// initListView also builds the title bar, and must run before initEmptyView, which uses
		// pullToRefreshListView.
		initListView();
		initEmptyView();

        reloadMessages();
		// Redraws with whatever loadMessagesFromDb read, even while a server request is pending.
		refreshAdapter();
	}

    @Override
    protected void onDestroy() {
        // hideLoadingDialog checks only for null, while hideProgressDialog also requires its
        // dialog to be showing.
        hideLoadingDialog();
        hideProgressDialog();
        super.onDestroy();
        // The list and paging fields go back to empty, 0, 1 and 1 after super.onDestroy.
        messages.clear();
        currentPage = 0;
        totalPages = 1;
        totalCount = 1;
    }

    @Override
    public void onResume(){
        LogUtil.debug(TAG+"  onResume");
        super.onResume();
    }

	/**
	 * 加载消息列表
	 */
	private void reloadMessages() {
		LogUtil.debug(TAG + " ++loadDefaultData++");
		loadMessagesFromDb();
		// The server is asked for page 0 only when the table gave no messages, so stored messages
		// are shown without a request until the user pulls.
		if(messages.size()==0){
			showLoadingDialog();
			requestPage(true);
		}
	}

	/**
	 * 从数据库加载消息列表数据
	 */
	final void loadMessagesFromDb(){
		LogUtil.debug(TAG+" ++loadAllDatasFromDb++");
		messages.clear();
		messages.addAll(getMessagesList());
		// Logs the whole list's toString, not only its size.
		LogUtil.debug(TAG + " update  data size:" + messages.toString());
	}


	/**
	 * Should be called at the end of refresh data. Also will hide the loadingView.
	 */
	final void onLoadComplete() {
		pullToRefreshListView.f();

		hideLoadingDialog();
		// Shown unconditionally; the next requestPage hides it again.
		showEmptyView();
		refreshAdapter();
	}

	private void hideLoadingDialog() {
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}

	private void showLoadingDialog() {
		if (null == loadingDialog) {
			loadingDialog = new LoadingAnimDialog(getHostActivity());
		}
		loadingDialog.setMessage("玩命加载中...");
		// The same dialog object is shown again on each load.
		loadingDialog.show();
	}

	/**
	 * dp 转 px
	 */
	int dpToPx(int dp) {
		// Scales by screen density and truncates, e.g. 10 dp at density 3.0 gives 30 px and 3 dp
		// at 1.5 gives 4 (from 4.5).
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}




	/**
	 * 保存消息列表到数据库
	 */
	private void saveMessages(MessageListRsp result) {
		// The item list is untyped, so each element is cast to MessageItem when read.
		List messageItems = result.getItems();
		List<Messages> lists = new ArrayList<Messages>();
		LogUtil.debug(TAG,"InsertMessages ,page ="+result.getTotalpage());
		LogUtil.debug(TAG,"MessageItem ,page item size ="+(messageItems == null ? 0 : messageItems.size()));
		// A null item list inserts nothing, while an empty one still reaches insertInTx with no
		// rows.
		if (messageItems != null) {
			for (int i = 0; i < messageItems.size(); i++) {
				Messages messages = new Messages();
				// The server's id, which deleteMessage sends back to the server.
				messages.setId(((MessageItem) messageItems.get(i)).getId());
				messages.setDate(((MessageItem) messageItems.get(i)).getDate());
				// getFrom() must return a value for every item; the sender's image, name and login
				// id are flattened into three columns.
				messages.setFrom_image(((MessageItem) messageItems.get(i)).getFrom().getImage());
				messages.setFrom_name(((MessageItem) messageItems.get(i)).getFrom().getName());
				messages.setFrom_loginid(((MessageItem) messageItems.get(i)).getFrom().getLoginid());
				messages.setLink(((MessageItem) messageItems.get(i)).getLink());
				messages.setText(((MessageItem) messageItems.get(i)).getText());
				lists.add(messages);
			}
            LogUtil.debug(TAG,"------InsertMessages-----");
			DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
			// The page goes in as one transaction and existing rows are kept, so a later page adds
			// to earlier ones.
			session.getMessagesDao().insertInTx(lists);
		}
	}

	/**
	 * 获取服务器消息列表数据
	 */
	void requestPage(boolean initial) {
		LogUtil.debug(TAG + " ++loadDataFromServer++");
		// Hidden while the request runs; onLoadComplete shows it again.
		hideEmptyView();
		int pageNumber = 0;
		if (initial) {
			refreshing = true;
		} else {
			refreshing = false;
			// Pull-up asks for the page after currentPage, e.g. 1 sends "2"; initial and pull-down
			// requests send "0".
			pageNumber = currentPage + 1;
		}

		// MessageListCallback receives this activity and the response class to parse into.
		ApiService.getInstance().fetchMessages(String.valueOf(pageNumber),
				new MessageListCallback(this, MessageListRsp.class));
	}

	/**
	 * 响应获取网络消息列表数据成功的回调
	 */
	void onMessagesLoaded(boolean initial, MessageListRsp result) {
		LogUtil.debug(TAG + " after success, updateData");
		// A null result leaves both the database and the list untouched.
		if (result != null) {
			if (initial) {
				// An initial load replaces the whole table, e.g. a pull-down deletes all stored
				// messages and then stores only the new page 0; later pages are appended.
				clearMessagesFromDb();
			}
			saveMessages(result);
			// The list is refilled from the database, so it holds every stored page in loadAll
			// order, not only the page just received.
			loadMessagesFromDb();
		}
	}

	/**
	 * 清除数据库中的消息数据
	 */
	public static void clearMessagesFromDb() {
		LogUtil.debug(TAG +" +++clearHotwordsFromDB++");
		DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
		// Deletes every stored message; the in-memory list is not touched here.
		session.getMessagesDao().deleteAll();
	}

	/**
	 * Delete selected message.
	 *
	 */
	void deleteMessage(final Messages message) {
		LogUtil.debug(TAG+" ++DeleteMessager++");
		// The progress dialog shows con_msg_delete until hideProgressDialog runs.
		showProgressDialog();
		// async delete request
		ApiService.getInstance().deleteMessage(message.getId(),
				new MessageDeleteCallback(this,BaseResultDataRsp.class,message));

	}

	/**
	 * 是否删除消息 弹出框
	 */
	@SuppressLint("InlinedApi")
	void showDeleteDialog(final Messages message) {

		// Confirm hands the message to MessageDeleteClickListener; cancel goes to
		// EmptyClickListener with only the activity.
		new AlertDialogBuilder(this).build()
				.setContent(getResources().getString(R.string.common_Confirm_MsgDelete))
				.setConfirmButton(getResources().getString(R.string.common_OK), new MessageDeleteClickListener(this, message))
				.setCancelButton(getResources().getString(R.string.common_Cancel), new EmptyClickListener(this))
				.show();
	}


	/**
	 * Set the refresh mode of the list: support header/footer refresh, or
	 * header refresh only.
	 *
	 * @param headerAndFooter
	 *            if {@value} true, support header/footer refresh; or supports
	 *            header refresh only.
	 */
	void setRefreshMode(boolean headerAndFooter) {
		if (headerAndFooter) {
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}
	private void initTitleBar(){
		setTitleOption(new TitleBarBuilder().setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
				.setRightText(getResources().getString(R.string.common_DelAL))
				.setTitle(getResources().getString(R.string.title_message))
				.setLeftClickListener(titleClickListener).build());
	}

	/**
	 * 初始化 ListView列表及其监听器
	 */
	private void initListView() {
		// The title bar is made visible and configured before the list views are looked up.
		setTitleBarVisible(true);
		initTitleBar();
		pullToRefreshListView = (PullToRefreshSwipeMenuListview) findViewById(R.id.ptr_message_listview);
		listView = pullToRefreshListView.getRefreshableView();
		// BOTH enables pull-down for page 0 and pull-up for the next page; setRefreshMode can
		// narrow it.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(this);
		adapter = new MessageAdapter(this);
		adapter.setMessages(messages);
		// The adapter sits on the inner list from getRefreshableView; swipe-menu and long-click
		// listeners also go on the inner list, while row clicks are registered on the wrapper.
		listView.setAdapter(adapter);

		// set creator
		MessageMenuCreator creator = new MessageMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new MessageMenuItemClickListener(this));
		listView.setOnSwipeListener(new MessageSwipeListener(this));
		listView.setOnItemLongClickListener(new MessageLongClickListener(this));
		pullToRefreshListView.setOnItemClickListener(new MessageItemClickListener(this));

	}

	private void initEmptyView() {
		emptyView = (ViewGroup) findViewById(R.id.message_empty_container);
		emptyText = (TextView) emptyView.findViewById(R.id.EmptyText);
		emptyImage = (ImageView) emptyView.findViewById(R.id.EmptyImage);
		// Uses pullToRefreshListView, so initListView must have run first.
		pullToRefreshListView.setEmptyView(emptyView);
		emptyText.setText(R.string.common_NoMsg);
		emptyImage.setImageResource(R.drawable.no_search);
		hideEmptyView();
	}

	private void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}

	private void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}

	public List<Messages> getMessagesList(){
		LogUtil.debug(TAG + " ++getMessagesList ++");
		DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
		// Returns all stored rows in whatever order loadAll gives.
		return session.getMessagesDao().loadAll();
	}


	protected void removeMessage(Messages message) {
		DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
		// Deletes the database row only; messages keeps the entry until loadMessagesFromDb runs.
		session.getMessagesDao().delete(message);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<com.d.a.g> refreshView) {
		// Restarts from page 0 without showing the loading dialog.
		requestPage(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<com.d.a.g> refreshView) {
		// Asks for currentPage + 1 and sets refreshing to false.
		requestPage(false);
	}

	protected void onDeleteFinished(String id) {
		// Does not change messages or the database; it only hides the dialog and redraws.
		hideProgressDialog();
		refreshAdapter();
	}

	/**
	 * 通知列表内容改变
	 * Refresh the content list.
	 */
	void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Show progress dialog.
	 */
	protected void showProgressDialog() {

		// A new dialog is built only when there is none or the old one is hidden, so repeated
		// calls keep a single visible dialog.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.con_msg_delete));
			progressDialog.show();
		}
	}

	protected void hideProgressDialog() {
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
			// Nulling here makes the next showProgressDialog create a fresh dialog.
			progressDialog = null;
		}
	}

}
