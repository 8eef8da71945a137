package com.avast.android.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.avast.android.dialogs.fragment.DatePickerDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The date picker stand-in shows a real dialog and calls the activity back. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogFragmentTest {

	public static class Host extends FragmentActivity implements com.avast.android.dialogs.a.a_2,
			com.avast.android.dialogs.a.g {
		final List<String> events = new ArrayList<String>();
		Date date;

		public void a(int requestCode) {
			events.add("cancel " + requestCode);
		}

		public void a(int requestCode, Date date) {
			events.add("ok " + requestCode);
			this.date = date;
		}

		public void b(int requestCode, Date date) {
			events.add("negative " + requestCode);
		}
	}

	private DatePickerDialog show(Host host, Date start) {
		DatePickerDialogFragment.a(host, host.getSupportFragmentManager()).a(start).c(android.R.string.ok)
				.d(android.R.string.cancel).a(7).c();
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void okReportsThePickedDay() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		Calendar start = Calendar.getInstance();
		start.set(2015, Calendar.MARCH, 4, 10, 30, 0);
		DatePickerDialog dialog = show(host, start.getTime());
		assertEquals(2015, dialog.getDatePicker().getYear());
		dialog.getDatePicker().updateDate(2016, Calendar.JULY, 9);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[ok 7]", host.events.toString());
		Calendar picked = Calendar.getInstance();
		picked.setTime(host.date);
		assertEquals(2016, picked.get(Calendar.YEAR));
		assertEquals(Calendar.JULY, picked.get(Calendar.MONTH));
		assertEquals(9, picked.get(Calendar.DAY_OF_MONTH));
		assertEquals(10, picked.get(Calendar.HOUR_OF_DAY));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void negativeButtonAndCancelReportTheirOwnWay() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		show(host, new Date()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		show(host, new Date()).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[negative 7, cancel 7]", host.events.toString());
	}
}
