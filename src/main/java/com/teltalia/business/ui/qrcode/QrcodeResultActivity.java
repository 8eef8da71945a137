/*
 * Takes the text decoded by the scan screen, shows it, and opens it as a URI before finishing at
 * once, so the screen passes the result straight through. Links whose host is OWN_HOST get the
 * login id, the fixed source tag "scan", the app version, the city and the user agent added as
 * query parameters before UriManager opens them. Links on any other host are opened exactly as
 * scanned.
 */
package com.teltalia.business.ui.qrcode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.uri.UriManager;
import com.yx.ui.base.widgets.BaseActivity;
import com.yx.util.AppInfo;
import com.yx.util.LogUtil;
import com.yx.util.ScreenUtil;
import com.yx.util.ToastUtil;

public class QrcodeResultActivity extends BaseActivity {
    private TextView resultView;
    private ImageView logoView;

    private String orderPath = "/order/ORDERID?managerid=";

    /** Host of the app's own QR codes; only its pages are told who scanned. */
    private static final String OWN_HOST = "app.carservice.example";

    private String logTag = "QrcodeResultActivity";

    private static final int REQUEST_CODE = 1;

    /**
     * Null and empty text do not open anything and only show a toast. Any other string goes to
     * UriManager, with extra query parameters added only when its host matches OWN_HOST.
     */
    void openResultUrl(String url) {

        if (url != null && !url.equals("")) {
            ScreenUtil.getScreenWidth(YxApplication.getInstance());
            ScreenUtil.getScreenHeight(YxApplication.getInstance());
            // The version value is the app's version name with the prefix "ad.", for example
            // "ad.3.2" when the version name is "3.2".
            String ver = "ad." + AppInfo.getVersionName();
            StringBuilder visitStringBuilder = new StringBuilder(url);

            // Uri.parse gives a null host for strings that are not absolute URLs, so plain scanned
            // text never matches and never gets the extra parameters.
            if (OWN_HOST.equals(Uri.parse(url).getHost())) {
                // The first parameter is joined with "?" unless the URL already has a query. For
                // example, ".../shop" becomes ".../shop?uid=42&from=scan...", and ".../shop?id=7"
                // becomes ".../shop?id=7&uid=42&from=scan...".
                visitStringBuilder.append((url.contains("?") ? "&" : "?") + "uid=" + AppPreferences.getLoginId());
                visitStringBuilder.append("&from=scan");
                visitStringBuilder.append("&ver=" + ver);
                visitStringBuilder.append("&chan=" + AppPreferences.getUndefinedValue());
                visitStringBuilder.append("&city=" + AppPreferences.getSelectedCityId());
                visitStringBuilder.append("&ua=" + AppPreferences.getUserAgent());
            }
            LogUtil.debug(logTag, "onItemClick visit=" + visitStringBuilder.toString());
            UriManager.getInstance().openUri(this, visitStringBuilder.toString());
        } else {
            ToastUtil.showToast(getHostActivity(), "打开H5页面 null");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_result);
        resultView = (TextView) findViewById(R.id.qrcode_result);
        LogUtil.debug(" enter QrcodeResultActivity!! ");
        Intent intent = getIntent();
        // The "result" extra is read twice: once for display and once for opening. finish() runs
        // right after the URI is handed over.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            resultView.setText(bundle.getString("result"));
            openResultUrl(bundle.getString("result"));
            finish();
        }
    }
}
