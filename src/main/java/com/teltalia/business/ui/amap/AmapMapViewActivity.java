/*
 * Shows a 2D map either of one place passed in the launching Intent or of every stored search
 * result. The user can select a marker, request a bus, driving or walking route, and hand
 * navigation off to an external map app. onCreate binds the views, gets the map once in initMap,
 * and then initFromIntent fills the static markerItems table, keyed by marker id; a marker tap
 * looks up that table to fill the info panel. searchRoute and the geocode helpers start lookups,
 * and each result callback dismisses loadingDialog, then draws the result or shows a toast.
 * Location starts in a(s), arrives in a(AMapLocation) and stops in b(), which onPause calls.
 */
package com.teltalia.business.ui.amap;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.q;
import com.amap.api.maps2d.r;
import com.amap.api.maps2d.s;
import com.amap.api.maps2d.v;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.teltalia.business.R;
import com.teltalia.business.db.SearchResult;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.search.SearchDbHelper;
import com.yx.ui.base.widgets.ActionSheetBuilder;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TextColor;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.ProgressDialogHelper;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AmapMapViewActivity extends CustomTitleActivity implements com.amap.api.location.e, com.amap.api.maps2d.g,
        com.amap.api.maps2d.k, r, com.amap.api.services.geocoder.f, com.amap.api.services.route.d_2 {
    private static final String TAG = "AmapViewActivity";
    /**
     * Defaults to 2, so searchRoute sends a driving query until the value is changed.
     */
    private int routeMode = 2;
    /**
     * busMode, driveMode and walkMode each start at 0 and are passed unchanged as the mode
     * argument of the matching route query.
     */
    private int busMode = 0;
    private int driveMode = 0;
    private int walkMode = 0;
    private BusRouteResult busRouteResult;// 公交模式查询结果
    private DriveRouteResult driveRouteResult;// 驾车模式查询结果
    private WalkRouteResult walkRouteResult;// 步行模式查询结果
    private RouteSearch routeSearch;
    private View rootView;
    private ImageButton locateButton;
    /**
     * Static, so it outlives a single activity instance; initFromIntent empties it for each visit.
     */
    static HashMap<String, MarkerInfo> markerItems = new HashMap<String, MarkerInfo>();
    /**
     * Set only by a fix that a(AMapLocation) treats as successful; it stays null until then.
     */
    AMapLocation currentLocation;
    private s locationListener;
    private com.amap.api.location.f locationClient;
    private String addressText;
    private com.amap.api.services.geocoder.c_2 geocodeSearch;
    com.amap.api.maps2d.a_2 aMap;
    private MapView mapView;
    private TextView addressView;
    private TextView nameView;
    private TextView descView;
    private v uiSettings;
    /**
     * Id of the marker added by the latest successful fix; the marker-tap handler compares against
     * it so that marker never opens the info panel.
     */
    private String locationMarkerId;
    private LinearLayout navLayout;
    private LinearLayout infoLayout;
    private ProgressDialogHelper loadingDialog;
    com.amap.api.maps2d.a.c_2 driveRouteOverlay;
    com.amap.api.maps2d.a.b_2 busRouteOverlay;
    com.amap.api.maps2d.a.e walkRouteOverlay;

    private View.OnClickListener backClickListener = new FinishActivityListener(this);
    private View.OnClickListener rightClickListener = new BackToShopListListener(this);
    /**
     * Id of the last marker added or tapped: initFromIntent and loadSearchMarkers set it as they
     * add markers, and taps overwrite it; it is null while no marker exists.
     */
    String selectedMarkerId;

    /**
     * Decodes the shop drawable and copies it as a mutable ARGB_8888 bitmap, which Canvas needs
     * for drawing. The text is drawn in black at size 20, with x = 20 and its baseline at y = 30,
     * so long text runs past the right edge of the image.
     */
    private Bitmap makeTextBitmap(String text) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shop).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap myBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = new Canvas(myBitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(20);
        textPaint.setColor(Color.BLACK);
        canvas.drawText(text, 20, 30, textPaint);
        return myBitmap;
    }

    private String buildAmapNaviUri(String latitude, String longitude) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("androidamap://navi").append("?").append("sourceApplication=").append("appname").append("&")
                .append("lat=").append(latitude).append("&").append("lon=").append(longitude).append("&").append("dev=1").append("&")
                .append("style=2");
        String intent = stringBuffer.toString();
        LogUtil.debug(TAG, " buildAmapIntentString intent=" + intent);
        return intent;
    }

    /**
     * Both points are "lat,lon" text. The part after "#Intent;" is Android intent-URI syntax
     * naming the bdapp scheme and the com.baidu.BaiduMap package, and Intent.getIntent reads it
     * into the intent.
     */
    private String buildBaiduNaviUri(String start, String end) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("intent://map/direction").append("?").append("origin=latlng:").append(start).append("&")
                .append("destination=latlng:").append(end).append("&").append("mode=driving").append("&").append("src=")
                .append("appname").append("#").append("Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        String intent = stringBuffer.toString();
        LogUtil.debug(TAG, " buildBaiduIntentString intent=" + intent);
        return intent;
    }

    /**
     * The argument is a package name. Returns true only if the package manager knows it.
     */
    private boolean isAppInstalled(String uri) {
        try {
            // Flags 0 request no extra package details, because only whether the call throws
            // matters here.
            getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    void openBaiduNavi(double startLat, double startLon, double endLat, double endLon) {
        // For example, startLat 30.5 and startLon 114.3 give "30.5,114.3". The end point is built
        // the same way.
        String start = new StringBuilder(String.valueOf(String.valueOf(startLat)))
                .append(",").append(String.valueOf(startLon)).toString();
        String end = new StringBuilder(String.valueOf(String.valueOf(endLat)))
                .append(",").append(String.valueOf(endLon)).toString();
        try {
            // The intent is parsed before the install check, so a URISyntaxException skips both
            // the launch and the toast and is only printed.
            Intent intent = Intent.getIntent(buildBaiduNaviUri(start, end));
            if (isAppInstalled("com.baidu.BaiduMap")) {
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, R.string.install_baidu_map_tips);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * aMap and its settings are set up only on the first call, but routeSearch and geocodeSearch
     * are rebuilt and registered with this activity on every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.a((com.amap.api.maps2d.k) this);
            uiSettings = aMap.k();
            setupMapSettings();
        }
        routeSearch = new RouteSearch(this);
        routeSearch.a(this);
        geocodeSearch = new com.amap.api.services.geocoder.c_2(this);
        geocodeSearch.a(this);
    }

    public void hideInfoPanel() {
        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }
    }

    public void showInfoPanel() {
        if (infoLayout != null) {
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A right icon is added only when iconId is non-zero and listener is non-null; otherwise the
     * bar has just the back icon. initFromIntent passes (title, 0, null) for a single location, so
     * that case has no right icon.
     */
    private void setupTitleBar(String title, int iconId, View.OnClickListener listener) {
        if (iconId == 0 || null == listener) {
            setTitleOption((new TitleBarBuilder()).setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                    .setTitle(title).setLeftClickListener(backClickListener).build());
        } else {
            setTitleOption((new TitleBarBuilder()).setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                    .setTitle(title).setLeftClickListener(backClickListener)
                    .setRightIcon(iconId).setRightClickListener(listener).build());
        }
    }

    /**
     * Reached only from initMap the first time aMap is obtained, when uiSettings has just been
     * read from it.
     */
    private void setupMapSettings() {
        // this activity supplies the location updates shown on the map
        aMap.a((r) this);
        uiSettings.d(false);
        aMap.b(true);
        uiSettings.b(false);
        uiSettings.b(1);
        uiSettings.c(true);
        uiSettings.a(true);
    }

    /**
     * A "location" extra selects single-place mode: one marker built from the title, location and
     * text extras, with the camera on it. Without that extra, the markers come from the stored
     * search results and the title bar gets the list icon. aMap must already be set, so onCreate
     * calls initMap first.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        String mTitle = intent.getStringExtra("title");
        if (mTitle == null) {
            mTitle = "地图功能";
        }
        LogUtil.debug(TAG, "Intent mTitle=" + mTitle);
        // Cleared first because the table is static and would otherwise keep marker ids left by an
        // earlier instance.
        markerItems.clear();
        if (!intent.hasExtra("location")) {
            setTitleBarVisible(true);
            setupTitleBar(mTitle, R.drawable.list, rightClickListener);
            loadSearchMarkers();
        } else {
            setTitleBarVisible(true);
            setupTitleBar(mTitle, 0, null);
            MarkerInfo markerInfo = new MarkerInfo();
            // The marker title is read straight from the extra, so it is null when no title was
            // passed, even though the title bar falls back to the default text.
            markerInfo.setTitle(intent.getStringExtra("title"));
            markerInfo.setLocation(intent.getStringExtra("location"));
            markerInfo.setDescription(intent.getStringExtra("text"));
            markerInfo.marker = aMap.a(new MarkerOptions().a(0.5f, 0.5f)
                    .a(com.amap.api.maps2d.model.a_2.a(240.0f)));
            markerInfo.marker.a(CoordConverter.fromLatLon(markerInfo.getLatitude(), markerInfo.getLongitude()));
            markerInfo.marker.a(markerInfo.getTitle());
            selectedMarkerId = markerInfo.marker.e();
            markerItems.put(selectedMarkerId, markerInfo);
            // The bar is first made visible and then hidden, so this branch ends with no title
            // bar.
            setTitleBarVisible(false);

            // nameView shows the description and descView shows the title; the marker-tap handler
            // fills them the same way.
            nameView.setText(markerInfo.getDescription());
            descView.setText(markerInfo.getTitle());
            aMap.b(q.a(CoordConverter.fromLatLon(markerInfo.getLatitude(),
                    markerInfo.getLongitude()), 16f));
        }

    }

    /**
     * Adds one marker per stored search result and registers each in markerItems under its marker
     * id, then moves the camera over them. getAllSearchResults must not return null, because
     * size() is called on its result directly. An empty list skips both the loop and the camera
     * step.
     */
    private void loadSearchMarkers() {

        List<SearchResult> list = SearchDbHelper.getAllSearchResults();
        LogUtil.debug(TAG, "setMarkerList " + list.size());
        for (int i = 0; i < list.size(); i++) {
            SearchResult res = list.get(i);
            MarkerInfo markerInfo = new MarkerInfo(res.getTitle(), res.getLocation(),
                    res.getDesc(), res.getDistance());
            LogUtil.debug(TAG, "setMarkerList ( " + i + ") getLocation=" + res.getLocation());
            LogUtil.debug(TAG, "setMarkerList( " + i + ") getTitle=" + res.getTitle());
            MarkerOptions options = new MarkerOptions().a(0.5f, 0.5f)
                    .a(com.amap.api.maps2d.model.a_2.a(0f));
            markerInfo.marker = aMap.a(options);
            markerInfo.marker.a(CoordConverter.fromLatLon(markerInfo.getLatitude(), markerInfo.getLongitude()));
            markerInfo.marker.a(markerInfo.getTitle());
            // Overwritten on each pass, so after the loop it holds the id of the last result's
            // marker.
            selectedMarkerId = markerInfo.marker.e();
            markerItems.put(selectedMarkerId, markerInfo);
        }
        // If no marker was added, selectedMarkerId stays null and the camera is left where it is.
        // The bounds span the markers added by this call.
        if (markerItems.size() > 0 && null != selectedMarkerId) {
            // Move to all
            Iterator<Map.Entry<String, MarkerInfo>> it = markerItems.entrySet().iterator();
            com.amap.api.maps2d.model.e b = new com.amap.api.maps2d.model.e();                  // 地图所有经纬度点所占区域
            while (it.hasNext()) {
                Map.Entry<String, MarkerInfo> entry = it.next();
                String key = entry.getKey();
                MarkerInfo item = entry.getValue();
                LogUtil.debug(TAG, "key=" + key);
                LogUtil.debug(TAG, "item.getLatLonPoint()" + item.getLatLonPoint());
                b = b.a(CoordConverter.fromLatLonPoint(item.getLatLonPoint()));// 所有经纬度均在这个区域
            }
            aMap.a(q.a(b.a(), 16));// 传入所有标注点的经纬度，做居中缩放处理
        }
    }

    /**
     * The sheet cannot be cancelled or dismissed by an outside touch, so it closes only through
     * one of its three route items.
     */
    final void showMapChooserDialog() {
        new ActionSheetBuilder(this)
                .build()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addItem(getString(R.string.driving_route), TextColor.Blue, new DrivingRouteListener(this))
                .addItem(getString(R.string.walking_route), TextColor.Blue, new WalkingRouteListener(this))
                .addItem(getString(R.string.bus_route), TextColor.Blue, new RouteSearchListener(this)).show();
    }

    @Override
    public void a() {
        LogUtil.debug(TAG, "onMapLoaded");
    }

    @Override
    public void a(AMapLocation location) {
        if (locationListener == null || location == null) {
            return;
        }
        // A code of 0 from location.d().b() counts as success; any other code is only logged.
        if (location.d().b() == 0) {
            currentLocation = location;
            // Each successful fix adds another marker, and locationMarkerId keeps only the newest
            // marker's id, so a tap on an older location marker is checked against markerItems
            // instead.
            com.amap.api.maps2d.model.f marker = aMap.a(new MarkerOptions().a(0.5f, 0.5f)
                    .a(com.amap.api.maps2d.model.a_2.a()));
            marker.a(CoordConverter.fromLatLon(location.getLatitude(), location.getLongitude()));
            locationMarkerId = marker.e();
        } else {
            Log.e("AmapErr", "Location ERR:" + location.d().b());
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void a(s listener) {
        locationListener = listener;
        if (locationClient == null) {
            locationClient = com.amap.api.location.f.a((Activity) this);
            locationClient.b("lbs", -1L, 10.0f, this);
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void b() {
        // Cleared first so that a fix arriving afterwards returns early in a(AMapLocation).
        locationListener = null;
        if (locationClient != null) {
            locationClient.a((com.amap.api.location.e) this);
            locationClient.c();
        }
        // Nulled so that the next a(s) call builds a new client.
        locationClient = null;
    }

    @Override
    public boolean a(com.amap.api.maps2d.model.f marker) {
        // Taps on the current location marker, or on any marker not registered by initFromIntent
        // or loadSearchMarkers, leave the panel and the selection unchanged.
        if (!marker.e().equals(locationMarkerId) && markerItems.containsKey(marker.e())) {
            showInfoPanel();
            selectedMarkerId = marker.e();
            // The tapped marker gets the same 240.0f icon argument as the single-place marker in
            // initFromIntent.
            marker.a(com.amap.api.maps2d.model.a_2.a(240.0f));
            marker.a(markerItems.get(selectedMarkerId).getTitle());
            nameView.setText(markerItems.get(marker.e()).getDescription());
            descView.setText(markerItems.get(marker.e()).getTitle());
            addressView.setText(markerItems.get(marker.e()).getExtra());
        }
        // Returns false on every path, including taps that updated the panel.
        return false;
    }

    /**
     * Must be called after onCreate returns, because onCreate creates loadingDialog last. For
     * example, routeMode 1 with busMode 0 sends a BusRouteQuery(fromAndTo, 0, selected city name,
     * 0). A routeMode other than 1, 2 or 3 sends no query.
     */
    public void searchRoute(LatLonPoint start, LatLonPoint end) {
        loadingDialog.show(R.string.routing);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // routeMode: 1 代表公交模式, 2 代表驾车模式, 3 代表步行模式
        if (routeMode == 1) {
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, busMode, AppPreferences.getSelectedCityName(), 0);// 公交线路查询
            routeSearch.b(query);
        } else if (routeMode == 2) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, driveMode, null, null, "");
            routeSearch.b(query);
        } else if (routeMode == 3) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, walkMode);
            routeSearch.b(query);
        }
    }

    @Override
    public void a(com.amap.api.services.geocoder.b_2 result, int rCode) {
        // Dismissed before the code is checked, so the dialog closes on success and on every
        // failure; the other result callbacks do the same.
        loadingDialog.dismiss();
        if (rCode == 0) {
            if (result != null && result.b() != null
                    && result.b().size() > 0) {
                GeocodeAddress address = (GeocodeAddress) result.b().get(0);
                aMap.b(q.a(CoordConverter.fromLatLonPoint(address.i()), 16.0f));
                // 正向解析返回的值
                aMap.a(new MarkerOptions().a(0.5f, 0.5f)
                        .a(com.amap.api.maps2d.model.a_2.a(240.0f)))
                        .a(CoordConverter.fromLatLonPoint(address.i()));
                addressText = "经纬度值:" + address.i() + "\n位置描述:"
                        + address.a();
                LogUtil.debug(TAG, "address.getLatLonPoint()=" + address.i());
            } else {
                ToastUtil.showToast(this, R.string.no_result);
            }

        } else if (rCode == 27) {
            ToastUtil.showToast(this, R.string.search_failed_network_message);
        } else if (rCode == 32) {
            ToastUtil.showToast(this, R.string.search_failed_key_message);
        } else {
            ToastUtil.showToast(this,
                    getString(R.string.search_failed_other_error_code_message) + rCode);
        }
    }

    @Override
    public void a(com.amap.api.services.geocoder.h result, int rCode) {
        loadingDialog.dismiss();
        if (rCode == 0) {
            if (result != null && result.b() != null
                    && result.b().a() != null) {
                com.amap.api.maps2d.model.f marker = aMap.a(new MarkerOptions().a(0.5f, 0.5f)
                        .a(com.amap.api.maps2d.model.a_2.a(0.0f)));
                addressText = result.b().a() + "附近";
                aMap.b(q.a(CoordConverter.fromLatLonPoint(result.a().a()), 15.0f));
                marker.a(CoordConverter.fromLatLonPoint(result.a().a()));
                LogUtil.debug(TAG, "result.getRegeocodeQuery().getPoint()=" + result.a().a());
            } else {
                ToastUtil.showToast(this, R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.showToast(this, R.string.search_failed_network_message);
        } else if (rCode == 32) {
            ToastUtil.showToast(this, R.string.search_failed_key_message);
        } else {
            ToastUtil.showToast(this,
                    getString(R.string.search_failed_other_error_code_message) + rCode);
        }
    }

    @Override
    public void a(BusRouteResult result, int errorCode) {
        loadingDialog.dismiss();
        if (errorCode == 0) {
            if (result != null && result.b() != null
                    && result.b().size() > 0) {
                busRouteResult = result;
                BusPath busPath = (BusPath) busRouteResult.b().get(0);
                if (busRouteOverlay != null) {
                    busRouteOverlay.d();
                }
                busRouteOverlay = new com.amap.api.maps2d.a.b_2(
                        this, aMap, busPath, busRouteResult.d(),
                        busRouteResult.e());
                busRouteOverlay.d();
                ((com.amap.api.maps2d.a.g) busRouteOverlay).a(false);
                busRouteOverlay.a();
                busRouteOverlay.c();
            } else {
                ToastUtil.showToast(this, R.string.no_result);
            }
        } else if (errorCode == 27) {
            ToastUtil.showToast(this, R.string.search_failed_network_message);
        } else if (errorCode == 32) {
            ToastUtil.showToast(this, R.string.search_failed_key_message);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.search_failed_other_error_code_message) + errorCode);
        }
    }

    @Override
    public void a(DriveRouteResult result, int errorCode) {
        loadingDialog.dismiss();
        if (errorCode == 0) {
            if (result != null && result.a() != null
                    && result.a().size() > 0) {
                driveRouteResult = result;
                DrivePath drivePath = (DrivePath) driveRouteResult.a().get(0);
                if (driveRouteOverlay != null) {
                    driveRouteOverlay.d();
                }
                driveRouteOverlay = new com.amap.api.maps2d.a.c_2(
                        this, aMap, drivePath,
                        driveRouteResult.d(), driveRouteResult.e());
                driveRouteOverlay.d();
                driveRouteOverlay.a();
                driveRouteOverlay.b(false);
                driveRouteOverlay.a(true);
                driveRouteOverlay.c();
            } else {
                ToastUtil.showToast(this, R.string.no_result);
            }
        } else if (errorCode == 27) {
            ToastUtil.showToast(this, R.string.search_failed_network_message);
        } else if (errorCode == 32) {
            ToastUtil.showToast(this, R.string.search_failed_key_message);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.search_failed_other_error_code_message) + errorCode);
        }
    }

    @Override
    public void a(WalkRouteResult result, int errorCode) {
        loadingDialog.dismiss();
        if (errorCode == 0) {
            if (result != null && result.a() != null
                    && result.a().size() > 0) {
                walkRouteResult = result;
                WalkPath walkPath = (WalkPath) walkRouteResult.a().get(0);
                if (walkRouteOverlay != null) {
                    walkRouteOverlay.d();
                }
                walkRouteOverlay = new com.amap.api.maps2d.a.e(
                        this, aMap, walkPath,
                        walkRouteResult.d(),
                        walkRouteResult.e());
                walkRouteOverlay.a(false);
                walkRouteOverlay.d();
                walkRouteOverlay.a();
                walkRouteOverlay.c();
            } else {
                ToastUtil.showToast(this, R.string.no_result);
            }
        } else if (errorCode == 27) {
            ToastUtil.showToast(this, R.string.search_failed_network_message);
        } else if (errorCode == 32) {
            ToastUtil.showToast(this, R.string.search_failed_key_message);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.search_failed_other_error_code_message) + errorCode);
        }
    }

    /**
     * Sends one query per address, in list order, each with the same city; an empty list sends
     * nothing.
     */
    private void geocodeAddresses(List<String> addresses, final String city) {
        for (int i = 0; i < addresses.size(); i++) {
            com.amap.api.services.geocoder.a_2 query = new com.amap.api.services.geocoder.a_2(addresses.get(i), city);
            geocodeSearch.b(query);
        }
    }

    private void reverseGeocode(LatLonPoint latLonPoint) {
        // A null point sends no query.
        if (latLonPoint != null) {
            com.amap.api.services.geocoder.g query = new com.amap.api.services.geocoder.g(latLonPoint, 200.0f, "autonavi");
            geocodeSearch.b(query);
        }
    }

    /**
     * Only the second (destination) coordinate pair goes into the URI. The app opens only when its
     * package is installed; otherwise a toast asks the user to install it.
     */
    void openAmapNavi(Double startLat, Double startLon, Double endLat,
                              Double endLon) {
        try {
            // String.valueOf on a null Double gives the text "null", which then goes into the URI
            // as it is.
            Intent intent = Intent.getIntent(buildAmapNaviUri(String.valueOf(endLat), String.valueOf(endLon)));
            if (isAppInstalled("com.autonavi.minimap")) {
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, R.string.install_amap_tips);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        rootView = inflateView(R.layout.activity_amap);
        mapView = (MapView) rootView.findViewById(R.id.map);
        nameView = (TextView) rootView.findViewById(R.id.name);
        descView = (TextView) rootView.findViewById(R.id.description);
        navLayout = (LinearLayout) rootView.findViewById(R.id.navigation);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.info_layout);
        addressView = (TextView) rootView.findViewById(R.id.extra);
        locateButton = (ImageButton) rootView.findViewById(R.id.locate);
        locateButton.setOnClickListener(new LocateListener(this));
        navLayout.setOnClickListener(new ReloadListener(this));
        mapView.a(bundle);
        initMap();
        setContentView(rootView);
        initFromIntent();
        // Hidden after initFromIntent, so even single-place mode starts with the panel hidden
        // until a marker tap shows it.
        hideInfoPanel();
        // Created last, so searchRoute and the geocode and route result callbacks can be used only
        // after onCreate has returned.
        loadingDialog = new ProgressDialogHelper(getHostActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.c();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop through b() on every pause; onResume here does not restart them.
        mapView.b();
        b();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.a();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes outState to mapView.b; onCreate later hands the restored bundle to mapView.a.
        mapView.b(outState);
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
