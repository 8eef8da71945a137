package com.teltalia.business.ui.search;

import android.os.Bundle;

/**
 * Two callbacks: one with an offline flag and a string, one with a Bundle tagged by an event type.
 */
public interface SearchResultCallback {
	public void onStateChanged(boolean offline,String http);
	public void onBundleReceived(Bundle data, int eventType);
}
