/*
 * Reports connectivity through the system ConnectivityManager: whether the active network is
 * connected, and whether the Wi-Fi network in particular is connected.
 */
package com.yx.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils
{
    /**
     * 检查网络是否可用.
     * 
     * @param context {@link Context}
     * @return 若网络可用则返回true，否则返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean networkValid = false;
        // A missing connectivity service means no network, and so does a null active network.
        if (connectivity == null)
        {
            networkValid = false;
        }
        else
        {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            networkValid = info != null && info.isConnected();
        }
        return networkValid;
    }

    /**
     * 检查是否是连上的wifi网络
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
        {
            return false;
        }
        // Reads the Wi-Fi network's own state, so true does not require Wi-Fi to be the active
        // network.
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }
}
