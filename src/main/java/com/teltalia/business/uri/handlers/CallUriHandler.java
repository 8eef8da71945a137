package com.teltalia.business.uri.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teltalia.business.uri.base.BaseUriHandler;
import com.yx.util.LogUtil;

import java.util.Set;

public class CallUriHandler extends BaseUriHandler {
    public static final String TYPE_NAME = "call";
    public static final Class<? extends Activity> TARGET_ACTIVITY = null;

    @Override
    public String getType() {
        return TYPE_NAME;
    }

    @Override
    protected void fillExtras(String uriString, Bundle input) {

    }

    @Override
    public Intent createIntent(Activity activity, String uriString) {
        String phoneNumber = null;
        try {
            Uri uri = Uri.parse(uriString);
            Set<String> queryNames = uri.getQueryParameterNames();
            if (queryNames != null) {
                for (String name : queryNames) {
                    if ("phone".equalsIgnoreCase(name)) {
                        phoneNumber = uri.getQueryParameter(name);
                        if (phoneNumber != null) {
                            phoneNumber = decode(phoneNumber);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error("error:" + e);
            phoneNumber = null;
        }
        // The dial intent carries no extras, so the login check in open never redirects these
        // links.
        Intent result = null;
        if (phoneNumber != null) {
            result =
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        }
        return result;
    }

    @Override
    public Class<? extends Activity> getTargetActivity() {
        return TARGET_ACTIVITY;
    }
}
