package com.teltalia.business.uri.handlers;

import android.os.Bundle;

import com.teltalia.business.uri.base.TitledUriHandler;

public class InsureUriHandler extends TitledUriHandler {
    public static final String TYPE_NAME = "insure";
    public static final String DEFAULT_URL = null;
    public static final String DEFAULT_TITLE = null;

    @Override
    public String getType() {
        return TYPE_NAME;
    }

    @Override
    protected void fillExtras(String uriString, Bundle input) {

    }

    /**
     * Both defaults are null, so the base keeps whatever url and title parameters the link itself
     * carries.
     */
    @Override
    protected String getUrl(String uriString) {
        return DEFAULT_URL;
    }

    @Override
    protected String getTitle(String uriString) {
        return DEFAULT_TITLE;
    }
}
