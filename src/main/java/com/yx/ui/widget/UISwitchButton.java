/*
 * On/off switch drawn by hand on top of CheckBox, keeping its own checked flag. It draws a
 * background bitmap and a square thumb bitmap, both scaled in init to a size with an 82:50 ratio.
 * A quick tap posts a ClickRunnable, or calls performClick if posting fails. A drag moves the
 * thumb and picks a side by its midpoint. Both paths call startAnimation, and animateStep moves
 * the thumb one frame at a time. At either end, setCheckedDelayed posts a SetCheckedRunnable.
 * setUiSwitchChecked updates the state, redraws and notifies the listeners.
 */
package com.yx.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.teltalia.business.R;

public class UISwitchButton extends CheckBox {


	/**
	 * Created on the first tap and reused for every later post.
	 */
	private ClickRunnable clickRunnable;
	/**
	 * Longest press, in ms, that still counts as a tap: the pressed-state duration plus the tap
	 * timeout.
	 */
	private int pressTimeout;
	/**
	 * Farthest a finger may travel on either axis, in pixels, for the touch to still count as a
	 * tap.
	 */
	private int touchSlop;
	private Bitmap onBackground;
	private Bitmap offBackground;
	private Bitmap thumb;
	private Bitmap pressedThumb;
	private Bitmap currentThumb;
	/**
	 * The bitmaps actually drawn. The thumb swaps on press and release; the background swaps on
	 * state change.
	 */
	private Bitmap currentBackground;

	private Paint paint;
	private float thumbX;
	/**
	 * The thumb's x range: 0 when off, background width minus thumb width when on. At the default
	 * size that is 82 - 50 = 32.
	 */
	private float maxX;
	private float minX;
	private float bitmapWidth;
	private float bitmapHeight;

	private float thumbWidth;

	/**
	 * Default size in pixels, not scaled by density. It also sets the 82:50 aspect ratio imposed
	 * on custom sizes.
	 */
	private final int DEFAULT_WIDTH = 82;
	private final int DEFAULT_HEIGHT = 50;

	private RectF bounds;

	private final int OPAQUE_ALPHA = 255;
	/**
	 * Alpha of the drawing layer in onDraw: 255 when enabled, 85 when disabled.
	 */
	private int alpha = OPAQUE_ALPHA;

	/**
	 * This switch's own state, starting on. It is separate from CheckBox's internal checked state.
	 */
	private boolean checked = true;

	/**
	 * The side the thumb goes to when a drag is released. Set on down and updated on each move.
	 */
	private boolean checkOnRelease;

	/**
	 * SPEED_DP in pixels per second, rounded. For example, 350 at density 2 gives 700.
	 */
	private float speedPx;
	
	/**
	 * Blocks nested listener calls while listeners are being notified.
	 */
	private boolean notifying;

	public final static int FRAME_INTERVAL_MS = 16;
	
	private final float SPEED_DP = 350f;
	
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	
	/**
	 * Second, package-level listener, notified after the public one.
	 */
	private CompoundButton.OnCheckedChangeListener widgetCheckedListener;
	
	public UISwitchButton(Context context) {
		this(context, null);
	}

	public UISwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		paint = new Paint();
		paint.setColor(Color.WHITE);

		Resources res = context.getResources();
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.SwitchButton);
		int width = typedArray.getDimensionPixelSize(R.styleable.SwitchButton_sw_width, 0);
		int height = typedArray.getDimensionPixelSize(R.styleable.SwitchButton_sw_height, 0);
		typedArray.recycle();

		// A custom size is trimmed to 82:50 by shrinking its oversized side. For example, 200x100
		// is wider than 1.64, so width becomes 164. 100x100 is narrower, so height becomes 60.
		if (width > 0 && height > 0) {
			if (width / (float) height > DEFAULT_WIDTH
					/ (float) DEFAULT_HEIGHT) {
				width = (int) (height * (DEFAULT_WIDTH / (float) DEFAULT_HEIGHT));
			} else if (width / (float) height < DEFAULT_WIDTH
					/ (float) DEFAULT_HEIGHT) {
				height = (int) (width / (DEFAULT_WIDTH / (float) DEFAULT_HEIGHT));
			}
		} else {
			width = DEFAULT_WIDTH;
			height = DEFAULT_HEIGHT;
		}
		
		pressTimeout = ViewConfiguration.getPressedStateDuration()
				+ ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		onBackground = BitmapFactory.decodeResource(res, R.drawable.switch_bg_on);
		offBackground = BitmapFactory.decodeResource(res, R.drawable.switch_bg_off);
		thumb = BitmapFactory.decodeResource(res, R.drawable.switch_thumb);
		pressedThumb = BitmapFactory.decodeResource(res, R.drawable.switch_thumb_pressed);

		onBackground = Bitmap.createScaledBitmap(onBackground, width,
				height, true);
		offBackground = Bitmap.createScaledBitmap(offBackground,
				width, height, true);
		// The thumbs are squares with side equal to the height, so thumbWidth equals bitmapHeight.
		thumb = Bitmap
				.createScaledBitmap(thumb, height, height, true);
		pressedThumb = Bitmap.createScaledBitmap(
				pressedThumb, height, height, true);

		currentThumb = thumb;
		// The switch starts checked, so the on background and the right end are used until the
		// state changes.
		currentBackground = checked ? onBackground : offBackground;
		bitmapWidth = onBackground.getWidth();
		bitmapHeight = onBackground.getHeight();
		thumbWidth = thumb.getWidth();

		minX = 0;
		maxX = bitmapWidth - thumbWidth;
		thumbX = checked ? maxX : minX;

		DisplayMetrics dm = res.getDisplayMetrics();
	
		speedPx = (int) (SPEED_DP * dm.density + 0.5f);

		bounds = new RectF(0, 0, bitmapWidth, bitmapHeight);
	}

	private float dragStartX;
	private float downX;
	private float downY;
	private float velocity;
	private float animX;

	/** Whether the thumb is animating to its final position */
	boolean animating;

	/**
	 * The sign of velocity follows the target side, and animation starts from the current thumb
	 * position. The first SwitchAnimRunnable runs at once on this thread.
	 */
	private void startAnimation(boolean newState) {
		animating = true;
		velocity = newState ? speedPx : -speedPx;
		animX = thumbX;
		new SwitchAnimRunnable(this).run();
	}

	private void endAnimation() {
		animating = false;
	}

	final void animateStep() {
		// Moves one frame. At 700 px/s each step is 700 * 16 / 1000 = 11.2 px, so travelling 32 px
		// from 0 ends on the third step.
		animX += velocity * FRAME_INTERVAL_MS / 1000;
		// At either end the thumb is clamped, animation stops, and the matching state is
		// scheduled.
		if (animX <= minX) {
			endAnimation();
			animX = minX;
			setCheckedDelayed(false);
		} else if (animX >= maxX) {
			endAnimation();
			animX = maxX;
			setCheckedDelayed(true);
		}

		thumbX = animX;
		invalidate();
	}

	private Handler animationHandler = new AnimationHandler(this);
	private static final int MSG_ANIMATE = 1000;

	/**
	 * The state change is posted to the view's queue 10 ms later instead of being applied inside
	 * the step.
	 */
	private void setCheckedDelayed(final boolean b) {
		postDelayed(new SetCheckedRunnable(this, b), 10);
	}

	/**
	 * Wraps the runnable in a MSG_ANIMATE message queued on animationHandler one frame interval
	 * ahead.
	 */
	public void postFrame(Runnable runnable) {
		Message msg = new Message();
		msg.what = MSG_ANIMATE;
		msg.obj = runnable;
		animationHandler.sendMessageDelayed(msg, FRAME_INTERVAL_MS);
	}

	@Override
	public boolean isChecked() {
		// Returns this switch's own flag, not CheckBox's state.
		return checked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// draw switch background
		canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
		// Background and thumb share one alpha layer, so a disabled switch fades as a whole. The
		// thumb is drawn at thumbX.
		canvas.drawBitmap(currentBackground, 0, 0, paint);
		canvas.drawBitmap(currentThumb, thumbX, 0, paint);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored; the view always takes the size of the scaled bitmaps.
		setMeasuredDimension((int) bitmapWidth, (int) bitmapHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		float dx = Math.abs(x - downX);
		float dy = Math.abs(y - downY);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			final ViewParent parent = getParent();
			if (parent != null) {
				// Stops parent views from taking over the gesture while the thumb is dragged.
				parent.requestDisallowInterceptTouchEvent(true);
			}

			downX = x;
			downY = y;
			currentThumb = isEnabled() ? pressedThumb : thumb;
			// A drag starts from the resting side of the current state, not from where an
			// animation has moved the thumb.
			dragStartX = checked ? maxX : minX;
			checkOnRelease = checked;

			break;
		case MotionEvent.ACTION_MOVE:
			// The thumb follows the finger's offset from the down point, clamped to the track.
			thumbX = dragStartX + event.getX() - downX;
			if (thumbX >= maxX) {
				thumbX = maxX;
			}
			if (thumbX <= minX) {
				thumbX = minX;
			}

			// Past the midpoint means on. With width 82 and thumb 50, that is thumbX > 16.
			checkOnRelease = thumbX > bitmapWidth / 2.0f - thumbWidth / 2.0f;
			break;
		case MotionEvent.ACTION_UP:
			currentThumb = thumb;

			final float pressDuration = event.getEventTime() - event.getDownTime();

			// A short touch with little movement is a tap. Anything else animates to
			// checkOnRelease. A long press with no move keeps the value set on down, so the thumb
			// returns to its current side, and setUiSwitchChecked ignores the unchanged state.
			if (dy < touchSlop && dx < touchSlop && pressDuration < pressTimeout) {
				if (clickRunnable == null) {
					clickRunnable = new ClickRunnable(this);
				}

				if (!post(clickRunnable)) {
					performClick();
				}

			} else {
				startAnimation(checkOnRelease);
			}
			break;
		default:
			break;
		}

		invalidate();

		// Returning false on a disabled switch's down event means the rest of that gesture is not
		// delivered here.
		return isEnabled();
	}

	@Override
	public boolean performClick() {
		// The state changes only once the animation reaches an end, not here.
		final boolean newState = !checked;
		startAnimation(newState);
		return true;
	}

	@Deprecated
	@Override
	public void setChecked(boolean checked) {
		// Changes only CheckBox's own state, not this switch's flag or drawing; setUiSwitchChecked
		// changes what is shown.
		super.setChecked(checked);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The disabled look uses alpha 85 of 255, which is one third.
		alpha = enabled ? OPAQUE_ALPHA : 85;
		super.setEnabled(enabled);
	}

	@Override
	public void setOnCheckedChangeListener(
			CompoundButton.OnCheckedChangeListener listener) {
		// Stored here without calling super, so only setUiSwitchChecked calls this listener.
		checkedChangeListener = listener;
	}

	void setOnCheckedChangeWidgetListener(
			CompoundButton.OnCheckedChangeListener listener) {
		widgetCheckedListener = listener;
	}
	

	/**
	 * Applies the new state at once: the thumb jumps, the background swaps and the view redraws.
	 * Then the public listener is notified, followed by the widget listener. Setting the current
	 * state again does nothing.
	 */
	public void setUiSwitchChecked(boolean newState) {
		if (checked != newState) {
			checked = newState;
			thumbX = checked ? maxX : minX;
			currentBackground = checked ? onBackground: offBackground;
			invalidate();

			// If a listener changes the state again during its callback, the view updates but no
			// nested notification is sent.
			if (!notifying) {
				notifying = true;
				if (checkedChangeListener != null) {
					checkedChangeListener.onCheckedChanged(this,  UISwitchButton.this.checked);
				}
				if (widgetCheckedListener != null) {
					widgetCheckedListener.onCheckedChanged(this, UISwitchButton.this.checked);
				}
				notifying = false;
			}
		}
	}

	@Override
	public void toggle() {
		// Toggles at once without animation, unlike performClick.
		setUiSwitchChecked(!checked);
	}
}
