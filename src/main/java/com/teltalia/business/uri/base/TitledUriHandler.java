/*
 * Base for handlers whose links all open UriConstants.WEBVIEW_ACTIVITY_CLASS with url and title
 * extras. The base createIntent fills extras from the query first, then getUrl and getTitle, null
 * by default, may override those two keys.
 */
package com.teltalia.business.uri.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.teltalia.business.uri.UriConstants;

public abstract class TitledUriHandler extends BaseUriHandler {
    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final Class<? extends Activity> TARGET_ACTIVITY =
            UriConstants.WEBVIEW_ACTIVITY_CLASS;

    /**
     * Only non-null results replace the query values, so with the default hooks a link's own url
     * and title parameters pass through. replaceExtras writes the edited bundle back into the
     * intent.
     */
    @Override
    public final Intent createIntent(Activity activity, String uriString) {
        Intent intent = super.createIntent(activity, uriString);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String url = getUrl(uriString);
            String title = getTitle(uriString);
            if (url != null) {
                bundle.putString(URL_KEY, url);
            }
            if (title != null) {
                bundle.putString(TITLE_KEY, title);
            }
            intent.replaceExtras(bundle);
        }
        return intent;
    }

    @Override
    public final Class<? extends Activity> getTargetActivity() {
        return TARGET_ACTIVITY;
    }

    protected String getUrl(String uriString) {
        return null;
    }

    protected String getTitle(String uriString) {
        return null;
    }
}
