package com.avast.android.dialogs.a;

import java.util.Date;

/**
 * android-styled-dialogs' IDateDialogListener under its obfuscated name:
 * {@code a(int, Date)} = onPositiveButtonClicked, {@code b(int, Date)} = onNegativeButtonClicked.
 */
public interface g {

	void a(int requestCode, Date date);

	void b(int requestCode, Date date);
}
