/*
 * Builds and shows an alert dialog with an optional title, message and up to two buttons, all from
 * one inflated layout. The caller must call build first, because it inflates the views and creates
 * the Dialog that every setter writes to. The setters record which parts were supplied in the has
 * flags, and show calls applyVisibility to reveal only those parts before displaying. Button
 * clicks go through the listener classes in this package, which read the dialog field to dismiss
 * it after the caller's handler runs.
 */
package com.yx.ui.widget;

import com.teltalia.business.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialogBuilder
{

	/**
	 * Package-visible so the click listener classes can dismiss it; it stays null until build
	 * runs.
	 */
	Dialog dialog;
	private Context context;
	/**
	 * Default display from the window manager, used only to size the dialog width in build.
	 */
	private Display display;
	private LinearLayout layout;
	private TextView titleView;
	private TextView contentView;
	private Button confirmButton;
	private Button cancelButton;
	private ImageView dividerView;

	/**
	 * Set by the matching setters and read only in applyVisibility; nothing resets them, so a
	 * builder reused after show keeps earlier parts visible.
	 */
	private boolean hasTitle = false;
	private boolean hasContent = false;
	private boolean hasConfirm = false;
	private boolean hasCancel = false;

	public AlertDialogBuilder(Context context)
	{
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Turns the recorded flags into visibility, because build hides every part. With neither a
	 * title nor content, the title shows a default text so the dialog is never blank.
	 */
	private void applyVisibility()
	{

		if (!hasTitle && !hasContent)
		{
			titleView.setText("提示");

			titleView.setVisibility(View.VISIBLE);
		}

		if (hasTitle)
		{
			titleView.setVisibility(View.VISIBLE);
		}

		if (hasContent)
		{
			if (!hasTitle)
			{
				// Without a title the message sits at the top, so it gets divider_size padding
				// above and below.
				contentView.setPadding(0, (int) context.getResources()
						.getDimension(R.dimen.divider_size), 0, (int) context
						.getResources().getDimension(R.dimen.divider_size));
			}
			contentView.setVisibility(View.VISIBLE);
		}

		// When no button was supplied, the confirm button gets a default text and a listener that
		// only dismisses, so the dialog can still be closed.
		if (!hasConfirm && !hasCancel)
		{
			confirmButton.setText("确定");
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setBackgroundResource(R.drawable.alertdialog_button);
			confirmButton.setOnClickListener(new DismissClickListener(this));
		}

		// Two buttons use the left and right background drawables with the divider between them; a
		// lone button of either kind uses the full-width drawable.
		if (hasConfirm && hasCancel)
		{
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setBackgroundResource(R.drawable.alertdialog_leftbutton);
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setBackgroundResource(R.drawable.alertdialog_rightbutton);
			dividerView.setVisibility(View.VISIBLE);
		}

		if (hasConfirm && !hasCancel)
		{
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setBackgroundResource(R.drawable.alertdialog_button);
		}

		if (!hasConfirm && hasCancel)
		{
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setBackgroundResource(R.drawable.alertdialog_button);
		}
	}

	@SuppressWarnings("deprecation")
	public AlertDialogBuilder build()
	{
		// Inflated with a null parent, so the view is attached only through setContentView; every
		// part starts GONE until applyVisibility runs.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_mybase, null);
		layout = (LinearLayout) view.findViewById(R.id.myalertdialog);
		titleView = (TextView) view.findViewById(R.id.title);
		titleView.setVisibility(View.GONE);
		contentView = (TextView) view.findViewById(R.id.content);
		contentView.setVisibility(View.GONE);
		cancelButton = (Button) view.findViewById(R.id.cancel);
		cancelButton.setVisibility(View.GONE);
		confirmButton = (Button) view.findViewById(R.id.confirm);
		confirmButton.setVisibility(View.GONE);
		dividerView = (ImageView) view.findViewById(R.id.divider);
		dividerView.setVisibility(View.GONE);
		dialog = new Dialog(context, R.style.MyDialogNoframe);
		// The layout width is then fixed at 85 percent of the display width, e.g. a 1080 px
		// display gives 918 px, and the height wraps the content.
		dialog.setContentView(view);

		// set layout size
		layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
				FrameLayout.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public AlertDialogBuilder setTitle(String title)
	{
		hasTitle = true;
		// An empty string gets a default title text; a null title fails the equals check and goes
		// to setText as it is.
		if ("".equals(title))
		{
			titleView.setText("标题");
		}
		else
		{
			titleView.setText(title);
		}
		return this;
	}

	public AlertDialogBuilder setConfirmButton(String title, View.OnClickListener confirmOnClick)
	{
		hasConfirm = true;
		if ("".equals(title))
		{
			confirmButton.setText("确定");
		}
		else
		{
			confirmButton.setText(title);
		}
		// Wraps the caller's listener so that the dialog dismisses after that listener runs.
		confirmButton.setOnClickListener(new ConfirmClickListener(this, confirmOnClick));
		return this;
	}

	public AlertDialogBuilder setCancelable(boolean cancel)
	{
		// Must follow build, since it writes to the dialog that build creates.
		dialog.setCancelable(cancel);
		return this;
	}

	public AlertDialogBuilder setContent(String content)
	{
		hasContent = true;
		if ("".equals(content))
		{
			contentView.setText("内容");
		}
		else
		{
			contentView.setText(content);
		}
		return this;
	}

	public AlertDialogBuilder setCancelButton(String title, View.OnClickListener cancelOnClick)
	{
		hasCancel = true;
		if ("".equals(title))
		{
			cancelButton.setText("取消");
		}
		else
		{
			cancelButton.setText(title);
		}
		cancelButton.setOnClickListener(new CancelClickListener(this, cancelOnClick));
		return this;
	}

	/**
	 * Visibility is applied here rather than in the setters, so the setters can be called in any
	 * order before show.
	 */
	public void show()
	{
		applyVisibility();
		dialog.show();
	}
}
