package com.teltalia.business.uri.handlers;

import android.app.Activity;
import android.os.Bundle;

import com.teltalia.business.uri.UriConstants;
import com.teltalia.business.uri.base.BaseUriHandler;

public class SearchUriHandler extends BaseUriHandler {
    public static final String TYPE_NAME = "search";
    public static final Class<? extends Activity> TARGET_ACTIVITY =
            UriConstants.SEARCH_RESULT_ACTIVITY_CLASS;

    @Override
    public String getType() {
        return TYPE_NAME;
    }

    /**
     * Adds nothing, so the extras are exactly the decoded query parameters of the link.
     */
    @Override
    protected void fillExtras(String uriString, Bundle input) {

    }

    @Override
    public Class<? extends Activity> getTargetActivity() {
        return TARGET_ACTIVITY;
    }
}
