package com.avast.android.dialogs.a;

/**
 * android-styled-dialogs' ISimpleDialogCancelListener under its obfuscated name:
 * {@code a(int)} = onCancelled(requestCode).
 */
public interface a_2 {

	void a(int requestCode);
}
