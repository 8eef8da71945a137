package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Chris Banes' Android-PullToRefresh {@code PullToRefreshBase} (2.1.1 API, the part
 * the app calls). A vertical LinearLayout: a header indicator, a FrameLayout holding the
 * refreshable view (and the empty view), and a footer indicator.
 *
 * <p>A vertical drag past {@link #getPullThreshold()} at the top of the content (start) or at its
 * bottom (end) starts a refresh on release, as the gesture does in the library. {@link #pullDown()}
 * and {@link #pullUp()} do the same without touch events. Both honour the {@link Mode}: a mode
 * that does not permit a direction never calls that direction's listener method. The listener is
 * called synchronously; the list stays "refreshing" until {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		/** No pull-to-refresh; {@link PullToRefreshBase#setRefreshing()} still works. */
		DISABLED(0x0),
		/** Pull down from the top (start) only. */
		PULL_FROM_START(0x1),
		/** Pull up from the bottom (end) only. */
		PULL_FROM_END(0x2),
		/** Both directions. */
		BOTH(0x3),
		/** No gesture; refreshing only by {@link PullToRefreshBase#setRefreshing()}. */
		MANUAL_REFRESH_ONLY(0x4);

		private final int intValue;

		Mode(int intValue) {
			this.intValue = intValue;
		}

		public static Mode getDefault() {
			return PULL_FROM_START;
		}

		public static Mode mapIntToValue(int modeInt) {
			for (Mode value : values()) {
				if (modeInt == value.intValue) {
					return value;
				}
			}
			return getDefault();
		}

		public int getIntValue() {
			return intValue;
		}

		/** Whether a gesture may refresh at all in this mode. */
		public boolean permitsPullToRefresh() {
			return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
		}

		public boolean showHeaderLoadingLayout() {
			return this == PULL_FROM_START || this == BOTH;
		}

		public boolean showFooterLoadingLayout() {
			return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
		}
	}

	public enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
	}

	/** Single callback for either direction. */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** One callback per direction. */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Called when the list has been scrolled to its last item. */
	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	static final String PULL_LABEL_START = "下拉刷新…";
	static final String PULL_LABEL_END = "上拉加载更多…";
	static final String RELEASE_LABEL = "放开以刷新…";
	static final String REFRESHING_LABEL = "正在载入…";

	private Mode mode = Mode.getDefault();
	private Mode currentMode = Mode.PULL_FROM_START;
	private State state = State.RESET;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;

	private final T refreshableView;
	private final FrameLayout refreshableViewWrapper;
	private final TextView headerLayout;
	private final TextView footerLayout;

	private final int touchSlop;
	private float initialX;
	private float initialY;
	private boolean beingDragged;
	private Mode dragMode;

	public PullToRefreshBase(Context context) {
		this(context, (AttributeSet) null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerLayout = createIndicator(context);
		footerLayout = createIndicator(context);
		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		super.addView(headerLayout, -1, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		super.addView(refreshableViewWrapper, -1, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(footerLayout, -1, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public PullToRefreshBase(Context context, Mode mode) {
		this(context, (AttributeSet) null);
		setMode(mode);
	}

	private static TextView createIndicator(Context context) {
		TextView indicator = new TextView(context);
		indicator.setGravity(Gravity.CENTER);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				context.getResources().getDisplayMetrics());
		indicator.setPadding(pad, pad, pad, pad);
		indicator.setVisibility(View.GONE);
		return indicator;
	}

	/** Builds the view that is wrapped (a ListView for PullToRefreshListView). */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the content is scrolled to its start, so that a pull down may begin. */
	protected abstract boolean isReadyForPullStart();

	/** Whether the content is scrolled to its end, so that a pull up may begin. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/** The FrameLayout that holds the refreshable view (and the empty view of list subclasses). */
	protected FrameLayout getRefreshableViewWrapper() {
		return refreshableViewWrapper;
	}

	/** The indicator shown above the content while pulling down or refreshing from the start. */
	public final TextView getHeaderLayout() {
		return headerLayout;
	}

	/** The indicator shown below the content while pulling up or refreshing from the end. */
	public final TextView getFooterLayout() {
		return footerLayout;
	}

	public final Mode getMode() {
		return mode;
	}

	/** The direction of the current (or last) refresh: PULL_FROM_START or PULL_FROM_END. */
	public final Mode getCurrentMode() {
		return currentMode;
	}

	public final State getState() {
		return state;
	}

	public final void setMode(Mode mode) {
		if (mode == null) {
			mode = Mode.getDefault();
		}
		this.mode = mode;
		if (!isRefreshing()) {
			currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
		}
	}

	public final boolean isPullToRefreshEnabled() {
		return mode.permitsPullToRefresh();
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	public final boolean isRefreshing() {
		return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
	}

	/** Ends the refresh: hides the indicators. Does nothing when not refreshing. */
	public final void onRefreshComplete() {
		if (isRefreshing()) {
			state = State.RESET;
			hideIndicators();
		}
	}

	/** The obfuscated name some callers use for {@link #onRefreshComplete()}. */
	public final void f() {
		onRefreshComplete();
	}

	/** Shows the refreshing state and calls the listener, as the library does. */
	public final void setRefreshing() {
		setRefreshing(true);
	}

	/**
	 * As in the library: a manual refresh in the current direction (PULL_FROM_START unless the mode
	 * is PULL_FROM_END), calling the listener for that direction. Nothing happens while a refresh
	 * is running.
	 */
	public final void setRefreshing(boolean doScroll) {
		if (isRefreshing()) {
			return;
		}
		currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
		startRefreshing(State.MANUAL_REFRESHING);
	}

	/**
	 * The user's pull down from the top: refreshes and calls {@code onPullDownToRefresh} (or
	 * {@code onRefresh}) when the mode permits pulling from the start and no refresh is running.
	 *
	 * @return whether a refresh started
	 */
	public final boolean pullDown() {
		return pull(Mode.PULL_FROM_START);
	}

	/**
	 * The user's pull up from the bottom: refreshes and calls {@code onPullUpToRefresh} (or
	 * {@code onRefresh}) when the mode permits pulling from the end and no refresh is running.
	 *
	 * @return whether a refresh started
	 */
	public final boolean pullUp() {
		return pull(Mode.PULL_FROM_END);
	}

	private boolean permits(Mode direction) {
		return direction == Mode.PULL_FROM_START ? mode.showHeaderLoadingLayout()
				: mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
	}

	private boolean pull(Mode direction) {
		if (isRefreshing() || !permits(direction)) {
			return false;
		}
		currentMode = direction;
		startRefreshing(State.REFRESHING);
		return true;
	}

	private void startRefreshing(State newState) {
		state = newState;
		hideIndicators();
		TextView indicator = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
		indicator.setText(REFRESHING_LABEL);
		indicator.setVisibility(View.VISIBLE);
		callRefreshListener();
	}

	private void callRefreshListener() {
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (currentMode == Mode.PULL_FROM_START) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else if (currentMode == Mode.PULL_FROM_END) {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	private void hideIndicators() {
		headerLayout.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
	}

	/** How far (px) a drag must go before its release refreshes: 64dp. */
	public int getPullThreshold() {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
				getResources().getDisplayMetrics());
	}

	// ---- gesture ----

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!mode.permitsPullToRefresh() || isRefreshing()) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialX = event.getX();
				initialY = event.getY();
				beingDragged = false;
				dragMode = null;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!beingDragged) {
					startDragIfPulling(event);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				beingDragged = false;
				break;
			default:
				break;
		}
		return beingDragged;
	}

	private void startDragIfPulling(MotionEvent event) {
		float dy = event.getY() - initialY;
		float dx = event.getX() - initialX;
		if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
			return;
		}
		if (dy > 0 && permits(Mode.PULL_FROM_START) && isReadyForPullStart()) {
			dragMode = Mode.PULL_FROM_START;
			beingDragged = true;
		} else if (dy < 0 && permits(Mode.PULL_FROM_END) && isReadyForPullEnd()) {
			dragMode = Mode.PULL_FROM_END;
			beingDragged = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mode.permitsPullToRefresh() || isRefreshing()) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialX = event.getX();
				initialY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!beingDragged) {
					startDragIfPulling(event);
				}
				if (beingDragged) {
					showPullProgress(event.getY() - initialY);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (beingDragged) {
					beingDragged = false;
					float distance = Math.abs(event.getY() - initialY);
					Mode direction = dragMode;
					dragMode = null;
					if (event.getActionMasked() == MotionEvent.ACTION_UP
							&& distance >= getPullThreshold()) {
						pull(direction);
					} else {
						state = State.RESET;
						hideIndicators();
					}
					return true;
				}
				break;
			default:
				break;
		}
		return false;
	}

	private void showPullProgress(float dy) {
		boolean start = dragMode == Mode.PULL_FROM_START;
		TextView indicator = start ? headerLayout : footerLayout;
		boolean release = Math.abs(dy) >= getPullThreshold();
		state = release ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
		indicator.setText(release ? RELEASE_LABEL : (start ? PULL_LABEL_START : PULL_LABEL_END));
		indicator.setVisibility(View.VISIBLE);
	}
}
