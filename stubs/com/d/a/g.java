package com.d.a;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Stand-in for baoyz's {@code SwipeMenuListView} (obfuscated {@code com.d.a.g}): a ListView whose
 * rows open a menu when swiped left.
 *
 * <p>{@link #setAdapter} wraps each row in a horizontal layout: the adapter's view, then the row's
 * menu (hidden until opened). Each row gets its own menu from the {@link c_2 creator}, kept per
 * adapter position until the data set changes. A left swipe on a row opens its menu (with the
 * {@link j swipe listener}'s start and end calls), a tap on a menu item calls the {@link i menu
 * item listener} with (position, menu, index) and closes the menu unless the listener returns
 * true. {@link #smoothOpenMenu(int)} and {@link #clickMenuItem(int, int)} do the same without
 * touch events.
 */
public class g extends ListView {

	private c_2 menuCreator;
	private i onMenuItemClickListener;
	private j onSwipeListener;
	private Interpolator openInterpolator;
	private Interpolator closeInterpolator;

	private final SparseArray<a_2> menus = new SparseArray<>();
	private int openedPosition = INVALID_POSITION;

	private final int touchSlop;
	private float downX;
	private float downY;
	private int touchPosition = INVALID_POSITION;
	private boolean swiping;

	private ListAdapter wrappedAdapter;
	private final DataSetObserver menuResetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			resetMenus();
		}

		@Override
		public void onInvalidated() {
			resetMenus();
		}
	};

	public g(Context context) {
		this(context, null);
	}

	public g(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(c_2 creator) {
		this.menuCreator = creator;
		resetMenus();
	}

	public void setOnMenuItemClickListener(i listener) {
		this.onMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(j listener) {
		this.onSwipeListener = listener;
	}

	public void setOpenInterpolator(Interpolator interpolator) {
		this.openInterpolator = interpolator;
	}

	public void setCloseInterpolator(Interpolator interpolator) {
		this.closeInterpolator = interpolator;
	}

	public Interpolator getOpenInterpolator() {
		return openInterpolator;
	}

	public Interpolator getCloseInterpolator() {
		return closeInterpolator;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (wrappedAdapter != null) {
			wrappedAdapter.unregisterDataSetObserver(menuResetObserver);
		}
		wrappedAdapter = adapter;
		resetMenus();
		if (adapter == null) {
			super.setAdapter(null);
			return;
		}
		adapter.registerDataSetObserver(menuResetObserver);
		super.setAdapter(new MenuAdapter(adapter));
	}

	/** The adapter the caller set (the list itself holds a wrapper around it). */
	public ListAdapter getWrappedAdapter() {
		return wrappedAdapter;
	}

	private void resetMenus() {
		menus.clear();
		openedPosition = INVALID_POSITION;
		refreshRows();
	}

	/**
	 * The menu of the row at adapter {@code position} (headers not counted), made by the creator on
	 * first use and kept until the data set changes; null without a creator.
	 */
	public a_2 getMenu(int position) {
		if (menuCreator == null || wrappedAdapter == null || position < 0
				|| position >= wrappedAdapter.getCount()) {
			return null;
		}
		a_2 menu = menus.get(position);
		if (menu == null) {
			menu = new a_2(getContext());
			menu.setViewType(wrappedAdapter.getItemViewType(position));
			menuCreator.a(menu);
			menus.put(position, menu);
		}
		return menu;
	}

	/** The adapter position whose menu is open, or {@link #INVALID_POSITION}. */
	public int getOpenedPosition() {
		return openedPosition;
	}

	public boolean isMenuOpen(int position) {
		return position != INVALID_POSITION && position == openedPosition;
	}

	/**
	 * Opens the menu of the row at adapter {@code position}, as a completed left swipe does: the
	 * swipe listener hears start then end, and any other open menu closes.
	 *
	 * @return whether the row has a menu that is now open
	 */
	public boolean smoothOpenMenu(int position) {
		if (getMenu(position) == null) {
			return false;
		}
		if (onSwipeListener != null) {
			onSwipeListener.a(position);
		}
		openedPosition = position;
		refreshRows();
		if (onSwipeListener != null) {
			onSwipeListener.b(position);
		}
		return true;
	}

	/** Closes the open menu, if any. */
	public void smoothCloseMenu() {
		if (openedPosition != INVALID_POSITION) {
			openedPosition = INVALID_POSITION;
			refreshRows();
		}
	}

	/**
	 * What a swipe on the row at adapter {@code position} then a tap on its menu item
	 * {@code index} do: opens the menu if it is not open, calls the menu item listener with
	 * (position, menu, index), and closes the menu unless the listener returned true.
	 *
	 * @return what the listener returned (false without a listener)
	 * @throws IllegalStateException when the row has no menu (no creator or no such row)
	 * @throws IndexOutOfBoundsException when the menu has no item {@code index}
	 */
	public boolean clickMenuItem(int position, int index) {
		a_2 menu = getMenu(position);
		if (menu == null) {
			throw new IllegalStateException("no swipe menu at position " + position);
		}
		if (index < 0 || index >= menu.getMenuItems().size()) {
			throw new IndexOutOfBoundsException("menu item " + index + " of "
					+ menu.getMenuItems().size());
		}
		if (!isMenuOpen(position)) {
			smoothOpenMenu(position);
		}
		return performMenuItemClick(position, menu, index);
	}

	private boolean performMenuItemClick(int position, a_2 menu, int index) {
		boolean keepOpen = onMenuItemClickListener != null
				&& onMenuItemClickListener.a(position, menu, index);
		if (!keepOpen) {
			smoothCloseMenu();
		}
		return keepOpen;
	}

	/** Rebinds the visible rows so that each shows or hides its menu. */
	private void refreshRows() {
		for (int c = 0; c < getChildCount(); c++) {
			View child = getChildAt(c);
			if (child instanceof SwipeRow) {
				SwipeRow row = (SwipeRow) child;
				row.bind(row.position);
			}
		}
	}

	// ---- swipe gesture ----

	private int adapterPositionAt(float x, float y) {
		int position = pointToPosition((int) x, (int) y);
		if (position == INVALID_POSITION) {
			return INVALID_POSITION;
		}
		position -= getHeaderViewsCount();
		return wrappedAdapter != null && position >= 0 && position < wrappedAdapter.getCount()
				? position : INVALID_POSITION;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			touchPosition = adapterPositionAt(downX, downY);
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipeIfHorizontal(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean startSwipeIfHorizontal(MotionEvent ev) {
		if (swiping || menuCreator == null || touchPosition == INVALID_POSITION) {
			return swiping;
		}
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
			swiping = true;
			if (onSwipeListener != null) {
				onSwipeListener.a(touchPosition);
			}
		}
		return swiping;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				swiping = false;
				touchPosition = adapterPositionAt(downX, downY);
				if (openedPosition != INVALID_POSITION && touchPosition != openedPosition) {
					smoothCloseMenu();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				boolean wasSwiping = swiping;
				if (startSwipeIfHorizontal(ev)) {
					if (!wasSwiping) {
						// The list's own tap/scroll tracking ends here.
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
					}
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (swiping) {
					swiping = false;
					float dx = ev.getX() - downX;
					int position = touchPosition;
					if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx < -swipeThreshold()) {
						openedPosition = getMenu(position) != null ? position : INVALID_POSITION;
					} else if (position == openedPosition) {
						openedPosition = INVALID_POSITION;
					}
					refreshRows();
					if (onSwipeListener != null) {
						onSwipeListener.b(position);
					}
					return true;
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(ev);
	}

	private int swipeThreshold() {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
				getResources().getDisplayMetrics());
	}

	// ---- rows ----

	/** A row: the adapter's view, then the row's menu (shown while the menu is open). */
	private final class SwipeRow extends LinearLayout {
		View content;
		final LinearLayout menuView;
		a_2 shownMenu;
		int position = INVALID_POSITION;

		SwipeRow(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			menuView = new LinearLayout(context);
			menuView.setOrientation(HORIZONTAL);
			menuView.setVisibility(GONE);
			addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}

		void setContent(View view) {
			if (content == view) {
				return;
			}
			if (content != null) {
				removeView(content);
			}
			ViewParent parent = view.getParent();
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(view);
			}
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			int height = lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
			addView(view, 0, new LinearLayout.LayoutParams(0, height, 1f));
			content = view;
		}

		void bind(int position) {
			this.position = position;
			a_2 menu = getMenu(position);
			if (menu != shownMenu) {
				buildMenuViews(menu);
			}
			menuView.setVisibility(menu != null && position == openedPosition ? VISIBLE : GONE);
		}

		private void buildMenuViews(a_2 menu) {
			menuView.removeAllViews();
			shownMenu = menu;
			if (menu == null) {
				return;
			}
			for (int index = 0; index < menu.getMenuItems().size(); index++) {
				d_2 item = menu.getMenuItem(index);
				TextView itemView = new TextView(getContext());
				itemView.setGravity(Gravity.CENTER);
				itemView.setText(item.getTitle());
				itemView.setTextColor(item.getTitleColor());
				if (item.getTitleSize() > 0) {
					itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
				}
				itemView.setBackground(item.getBackground());
				if (item.getIcon() != null) {
					itemView.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
				}
				if (item.getId() != 0) {
					itemView.setId(item.getId());
				}
				final int itemIndex = index;
				itemView.setOnClickListener(v -> {
					if (shownMenu != null && position == openedPosition) {
						performMenuItemClick(position, shownMenu, itemIndex);
					}
				});
				int width = item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
				menuView.addView(itemView, new LinearLayout.LayoutParams(width,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}

		/** The menu's item views, for whoever needs to tap one. */
		View getMenuItemView(int index) {
			return menuView.getChildAt(index);
		}
	}

	/**
	 * The view of menu item {@code index} in the row at adapter {@code position}, when that row is
	 * on screen (its click does what a tap does: only while the menu is open); null otherwise.
	 */
	public View getMenuItemView(int position, int index) {
		for (int c = 0; c < getChildCount(); c++) {
			View child = getChildAt(c);
			if (child instanceof SwipeRow && ((SwipeRow) child).position == position) {
				return ((SwipeRow) child).getMenuItemView(index);
			}
		}
		return null;
	}

	/** Wraps each row of the caller's adapter in a {@link SwipeRow}. */
	private final class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : null;
			View content = adapter.getView(position, row != null ? row.content : null, parent);
			if (row == null) {
				row = new SwipeRow(getContext());
			}
			row.setContent(content);
			row.bind(position);
			return row;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
