/*
 * Centres a map on the device's position and requests rescue data near it. onCreate reads the
 * "phone" extra, builds the info-window adapter and the title bar, binds the views, then gets and
 * configures the map once. After a(s) starts the location client, each successful fix in
 * a(AMapLocation) goes to the stored listener, moves the camera, sends the position to
 * ApiService.requestRescue and adds a titled marker. b() stops updates, and onPause calls it.
 */
package com.teltalia.business.ui.amap;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.q;
import com.amap.api.maps2d.r;
import com.amap.api.maps2d.s;
import com.teltalia.business.R;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.RescueDataRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.util.LogUtil;

public class RescueActivity extends CustomTitleActivity implements com.amap.api.location.e, r {
    private static final String TAG = "RescueActivity";
    com.amap.api.maps2d.a_2 aMap;
    private MapView mapView;
    private s locationListener;
    private com.amap.api.location.f locationClient;
    private View rootView;
    private View.OnClickListener backClickListener = new RescueBackListener(this);
    private RelativeLayout contentLayout;

    TextView titleView;
    private ImageButton locateButton;

    private AmapInfoWindowAdapter infoWindowAdapter;
    /**
     * Read from the launching Intent's "phone" extra; null when the extra is absent.
     */
    String phoneNumber;

    /**
     * The map is fetched and configured only once; later calls do nothing.
     */
    private void initMap() {
        if (aMap == null) {
            LogUtil.debug(TAG, " init mapView.getMap()");
            aMap = mapView.getMap();
            configureMap();
        }
    }

    private void requestRescueData(String latlon) {
        // A new callback bound to this activity, with RescueDataRsp as the response class, is
        // built for each request.
        RescueDataCallback rescueDataCallback = new RescueDataCallback(this, RescueDataRsp.class);
        ApiService.getInstance().requestRescue(latlon, rescueDataCallback);
    }

    private void configureMap() {
        aMap.a(this);
        aMap.k().b(false);
        aMap.k().d(false);
        aMap.k().a(true);
        aMap.b(true);
        // infoWindowAdapter must already exist here. onCreate creates it before calling initMap.
        aMap.a(infoWindowAdapter);
    }

    @Override
    public void a(AMapLocation location) {
        LogUtil.debug(TAG, " onLocationChanged ");
        if (null != locationListener && null != location) {
            if (null != location && location.d().b() == 0) {
                locationListener.a(location);
                aMap.b(q.a(CoordConverter.fromLatLon(location.getLatitude(), location.getLongitude()), 16.0f));
                // The position is sent as the string that CoordConverter.toLatLonString builds
                // from the latitude and longitude.
                requestRescueData(CoordConverter.toLatLonString(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())));
                String address = "";
                Bundle bundle = location.getExtras();
                if (bundle != null) {
                    // getString returns null if the extras have no "desc" key, so the marker title
                    // can be null as well as empty.
                    address = bundle.getString("desc");
                }
                // Each fix adds a new marker and sends a new rescue request; nothing here removes
                // earlier markers.
                com.amap.api.maps2d.model.f marker = aMap.a(new MarkerOptions().a(com.amap.api.maps2d.model.a_2.a(0f)));
                marker.a(CoordConverter.fromLatLon(location.getLatitude(), location.getLongitude()));
                marker.a(address);
                marker.j();
            } else {
                Log.e("AmapErr", "Location ERR:" + location.d().b());
            }
        }
    }

    @Override
    public void a(s listener) {
        LogUtil.debug(TAG, " activate ");
        locationListener = listener;
        if (locationClient == null) {
            locationClient = com.amap.api.location.f.a(this.getHostActivity());
            locationClient.b("lbs", -1L, 10.0f, this);
        }
    }

    @Override
    public void b() {
        LogUtil.debug(TAG, " deactivate ");
        locationListener = null;
        if (locationClient != null) {
            locationClient.a((com.amap.api.location.e) this);
            locationClient.c();
        }
        locationClient = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        infoWindowAdapter = new AmapInfoWindowAdapter(this);
        phoneNumber = intent.getStringExtra("phone");
        LogUtil.debug(TAG, " onCreate intent mPhoneNumber = " + phoneNumber);
        rootView = inflateView(R.layout.activity_amap_rescue);
        setupTitleBar();
        mapView = (MapView) rootView.findViewById(R.id.rescue_map);
        titleView = (TextView) rootView.findViewById(R.id.rescue_name);
        locateButton = (ImageButton) rootView.findViewById(R.id.rescue_locate);
        locateButton.setOnClickListener(new RescueLocateListener(this));
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.layout);
        contentLayout.setOnClickListener(new RescueCallListener(this));
        mapView.a(bundle);
        initMap();
        setContentView(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.c();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.b();
        // Stops location updates on every pause.
        this.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.a();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.b(outState);
    }

    private void setupTitleBar() {
        // Only the left icon gets a click listener; the right text "返回" is set without one.
        setTitleOption((new TitleBarBuilder())
                .setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setRightText("返回")
                .setTitle("专业救援")
                .setLeftClickListener(backClickListener).build());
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
}
