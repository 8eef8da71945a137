/*
 * Keeps one process-wide instance holding the "load only on Wi-Fi" preference and the current
 * Wi-Fi state, and combines them to decide whether loading is blocked. The preference is read
 * lazily on first query and written through on every set. The Wi-Fi state is read once at
 * construction and refreshed by a connectivity broadcast receiver, which callers register and
 * unregister on the application context.
 */
package com.teltalia.business.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.teltalia.business.YxApplication;
import com.yx.util.LogUtil;
import com.yx.util.NetworkUtils;
import com.yx.util.PreferenceManager2;
import com.yx.util.annotation.Cacheable;

public class WifiEnableSetting {

    private static final String TAG = "WifiEnableSetting";
    public String loadOnlyWifiKey="load_only_wifi";
    private static WifiEnableSetting instance = null;
    /**
     * Marks that the stored preference has been read, so it is only read on the first query.
     */
    private boolean loaded = false;
    private boolean loadOnlyInWifi = false;
    boolean wifiConnected= false;

    final IntentFilter connectivityFilter = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);

    private NetReceiver netReceiver = new NetReceiver();

    private WifiEnableSetting(){
        wifiConnected= NetworkUtils.isWifiConnected(YxApplication.getInstance());
    }
    /**
     * Synchronized lazy creation guarantees a single instance, whose constructor samples the Wi-Fi
     * state.
     */
    public static synchronized WifiEnableSetting getInstance() {
        if (instance == null) {
            instance = new WifiEnableSetting();
        }
        return instance;
    }

    public void setLoadOnlyInWifi(boolean isLoadOnly) {
        loadOnlyInWifi = isLoadOnly;
        PreferenceManager2.getInstance().putBoolean(loadOnlyWifiKey, loadOnlyInWifi);
        LogUtil.debug(TAG+" saveLoadOnlyInWifi,  mIsLoadOnlyInWifi:"+loadOnlyInWifi);
    }

    public boolean isLoadOnlyInWifi() {
        if (!loaded) {
            loaded = true;
             // When nothing is stored yet, the preference defaults to true, meaning loading is
             // limited to Wi-Fi.
             loadOnlyInWifi=PreferenceManager2.getInstance().getPreferences().getBoolean(loadOnlyWifiKey, true);
        }
        LogUtil.debug(TAG+" saveLoadOnlyInWifi,  isLoadOnlyInWifi:"+loadOnlyInWifi);
        return loadOnlyInWifi;
    }


    /**
     * Returns true only when Wi-Fi is down and the only-Wi-Fi option is on. For example, on mobile
     * data with the default preference, loading is blocked.
     */
    public boolean isLoadBlockedOnMobile(){
        boolean isWifiConn = wifiConnected;
        boolean onlyWifi = isLoadOnlyInWifi();
        // 没有连接WiFi且仅限WiFi加载
        return !isWifiConn && onlyWifi;
    }

    /**
     * 注册网络监听广播
     */
    public void registerNetReceiver() {
        // Unregistering a receiver that was never registered makes the framework throw, so
        // registration and unregistration must be paired.
        YxApplication.getInstance().registerReceiver(netReceiver, connectivityFilter);
    }

    /**
     * 注销网络监听广播
     */
    public void unregisterNetReceiver() {
        YxApplication.getInstance().unregisterReceiver(netReceiver);
    }

    @Cacheable
    public class NetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's extras are ignored. The Wi-Fi state is re-queried on every connectivity
            // change.
            wifiConnected =NetworkUtils.isWifiConnected(YxApplication.getInstance());
        }
    }
}
