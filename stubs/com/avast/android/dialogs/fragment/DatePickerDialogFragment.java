/*
 * The library's dialog draws its own styled layout around a DatePicker. This stub instead hands
 * the stored date and button texts to the platform DatePickerDialog in onCreateDialog, so the
 * dialog looks like the platform one.
 */
package com.avast.android.dialogs.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import com.avast.android.dialogs.a.a_2;
import com.avast.android.dialogs.a.g;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for android-styled-dialogs' DatePickerDialogFragment, with the obfuscated names the app
 * calls: {@code a(Context, FragmentManager)} = createBuilder; on the builder {@code a(Date)} =
 * setDate, {@code c(int)} = setPositiveButtonText, {@code d(int)} = setNegativeButtonText,
 * {@code a(int)} = setRequestCode, {@code c()} = show.
 *
 * <p>It shows the platform {@link DatePickerDialog}. OK calls {@link g#a(int, Date)} with the picked
 * day (the time of day of the starting date is kept), the negative button calls
 * {@link g#b(int, Date)}, and cancelling (back key, outside touch) calls {@link a_2#a(int)}. The
 * listeners are the target fragment, if it implements them, else the activity.
 */
public class DatePickerDialogFragment extends DialogFragment {

	static final String ARG_DATE = "date";
	static final String ARG_TITLE = "title";
	static final String ARG_POSITIVE = "positive_button";
	static final String ARG_NEGATIVE = "negative_button";

	/** createBuilder. */
	public static SimpleDialogBuilder a(Context context, FragmentManager fragmentManager) {
		return new SimpleDialogBuilder(context, fragmentManager, DatePickerDialogFragment.class);
	}

	public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
		return a(context, fragmentManager);
	}

	private final Calendar calendar = Calendar.getInstance();

	protected int getRequestCode() {
		Bundle args = getArguments();
		return args != null ? args.getInt(c_2.ARG_REQUEST_CODE, c_2.DEFAULT_REQUEST_CODE) : c_2.DEFAULT_REQUEST_CODE;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		calendar.setTimeInMillis(args.getLong(ARG_DATE, System.currentTimeMillis()));
		final DatePickerDialog dialog = new DatePickerDialog(getActivity(), null, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		String title = args.getString(ARG_TITLE);
		if (title != null) {
			dialog.setTitle(title);
		}
		String positive = args.getString(ARG_POSITIVE);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE,
				positive != null ? positive : getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						Date date = readDate(dialog.getDatePicker());
						for (g listener : getDateListeners()) {
							listener.a(getRequestCode(), date);
						}
						dismiss();
					}
				});
		String negative = args.getString(ARG_NEGATIVE);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				negative != null ? negative : getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						Date date = readDate(dialog.getDatePicker());
						for (g listener : getDateListeners()) {
							listener.b(getRequestCode(), date);
						}
						dismiss();
					}
				});
		dialog.setCanceledOnTouchOutside(args.getBoolean(c_2.ARG_CANCELABLE_ON_TOUCH_OUTSIDE, true));
		return dialog;
	}

	Date readDate(DatePicker picker) {
		calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		return calendar.getTime();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		for (a_2 listener : getCancelListeners()) {
			listener.a(getRequestCode());
		}
	}

	private <L> List<L> listeners(Class<L> type) {
		List<L> list = new ArrayList<L>(1);
		Fragment target = getTargetFragment();
		if (target != null && type.isInstance(target)) {
			list.add(type.cast(target));
		} else if (getActivity() != null && type.isInstance(getActivity())) {
			list.add(type.cast(getActivity()));
		}
		return list;
	}

	protected List<g> getDateListeners() {
		return listeners(g.class);
	}

	protected List<a_2> getCancelListeners() {
		return listeners(a_2.class);
	}

	/** The builder that {@link DatePickerDialogFragment#a(Context, FragmentManager)} returns. */
	public static class SimpleDialogBuilder extends c_2<SimpleDialogBuilder> {

		private Date date = new Date();
		private String title;
		private String positiveText;
		private String negativeText;

		protected SimpleDialogBuilder(Context context, FragmentManager fm,
				Class<? extends DatePickerDialogFragment> clazz) {
			super(context, fm, clazz);
		}

		@Override
		protected SimpleDialogBuilder self() {
			return this;
		}

		/** setDate. */
		public SimpleDialogBuilder a(Date date) {
			this.date = date;
			return this;
		}

		public SimpleDialogBuilder setDate(Date date) {
			return a(date);
		}

		/** setPositiveButtonText. */
		public SimpleDialogBuilder c(int textResId) {
			this.positiveText = context.getString(textResId);
			return this;
		}

		public SimpleDialogBuilder setPositiveButtonText(int textResId) {
			return c(textResId);
		}

		public SimpleDialogBuilder setPositiveButtonText(String text) {
			this.positiveText = text;
			return this;
		}

		/** setNegativeButtonText. */
		public SimpleDialogBuilder d(int textResId) {
			this.negativeText = context.getString(textResId);
			return this;
		}

		public SimpleDialogBuilder setNegativeButtonText(int textResId) {
			return d(textResId);
		}

		public SimpleDialogBuilder setNegativeButtonText(String text) {
			this.negativeText = text;
			return this;
		}

		public SimpleDialogBuilder setTitle(int textResId) {
			this.title = context.getString(textResId);
			return this;
		}

		public SimpleDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		@Override
		protected Bundle prepareArguments() {
			Bundle args = new Bundle();
			args.putLong(ARG_DATE, (date != null ? date : new Date()).getTime());
			if (title != null) {
				args.putString(ARG_TITLE, title);
			}
			if (positiveText != null) {
				args.putString(ARG_POSITIVE, positiveText);
			}
			if (negativeText != null) {
				args.putString(ARG_NEGATIVE, negativeText);
			}
			return args;
		}
	}
}
