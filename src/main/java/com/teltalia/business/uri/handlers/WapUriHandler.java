/*
 * Handles "wap" URIs that carry a page title and a target URL, and builds such URIs. formatWapUrl
 * puts both values into the query of a URI whose host is the type name. It uses the title and URL
 * keys inherited from TitledUriHandler; fillExtras adds nothing itself.
 */
package com.teltalia.business.uri.handlers;

import android.os.Bundle;

import com.teltalia.business.uri.base.BaseUriHandler;
import com.teltalia.business.uri.base.TitledUriHandler;
import com.yx.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

public class WapUriHandler extends TitledUriHandler {
    public static final String TYPE_NAME = "wap";

    /**
     * Returns null when url is null or when encoding or building the URI fails; such failures are
     * logged, not thrown.
     */
    public static String formatWapUrl(String title, String url) {
        String result = null;
        if (url != null) {
            StringBuilder temp = new StringBuilder();
            // A null title falls back to a fixed default, so the title key is still written.
            if (title == null) {
                title = "蓝桥商户版";
            }
            String encoded = null;
            try {
                encoded = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                LogUtil.error("getFormattedUrl error:" + e);
            }
            if (encoded != null) {
                // Only the URL is form-encoded, so its own & and = characters cannot split the
                // query; the title is appended as given.
                temp.append(TITLE_KEY).append("=").append(title);
                temp.append("&");
                temp.append(URL_KEY).append("=").append(encoded);
                try {
                    URI urlData = new URI(
                            BaseUriHandler.SCHEME,
                            null,
                            TYPE_NAME,
                            -1,
                            null,
                            temp.toString(),
                            null);
                    result = urlData.toString();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    LogUtil.error("getFormattedUrl error:" + e);
                }
            }

        }
        return result;
    }

    @Override
    public String getType() {
        return TYPE_NAME;
    }

    @Override
    protected void fillExtras(String uriString, Bundle input) {

    }
}
