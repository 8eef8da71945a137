/*
 * Handles taps on the home tab's bottom item. When a network is available it records a stats event
 * and opens the link of the first funext row through UriManager.
 */
package com.teltalia.business.ui.main;

import android.view.View;
import android.widget.Toast;

import com.teltalia.business.uri.UriManager;
import com.stats.agent.StatsAgent;
import com.yx.util.NetworkUtils;

class FragmentHomeBottomClickListener implements  View.OnClickListener
{
    final FragmentHome home;
    FragmentHomeBottomClickListener(FragmentHome fragmentHome)
    {
        home = fragmentHome;
    }

    @Override
    public void onClick(View v)
    {
        // initFunextView hides this item when funextPages has no row. Without a network
        // only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(home.getActivity())) {
            StatsAgent.onEvent(home.getActivity(), "fragment_home_bottom_item");
            // Only the first funext row is used, even when several rows share that type.
            UriManager.getInstance().openUri(home.getActivity(), home.funextPages.get(0).getLink());

        } else {
            Toast.makeText(home.getActivity(), "网络错误,请检查网络连接！", Toast.LENGTH_SHORT).show();
        }

    }
}
