/*
 * Handles taps on the home grid. The tapped position is used as an index into home.funsPages, the
 * same list the grid adapter shows, so cell n opens the link of funs row n once a network is
 * found.
 */
package com.teltalia.business.ui.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.teltalia.business.uri.UriManager;
import com.stats.agent.StatsAgent;
import com.yx.util.LogUtil;
import com.yx.util.NetworkUtils;

class FragmentHomeGridClickListener implements  AdapterView.OnItemClickListener
{                   final FragmentHome home;
                    FragmentHomeGridClickListener(FragmentHome fragmentHome)
                    {
                        home = fragmentHome;
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // Both debug lines run before the network check, so they are logged even
                        // when offline.
                        LogUtil.debug("FragmentHomedevuser0000--image url= " + home.funsPages.get(position).getImg());
                        LogUtil.debug("FragmentHomedevuser0000-- getLink()= " + home.funsPages.get(position).getLink());
                        if (NetworkUtils.isNetworkAvailable(home.getActivity())) {

                            StatsAgent.onEvent(home.getActivity(), "fragment_home_center_grid");
                            // For example, a tap on the third cell (position 2) opens
                            // funsPages.get(2).getLink() through UriManager.
                            UriManager.getInstance().openUri(home.getActivity(), home.funsPages.get(position).getLink());

                        } else {
                            Toast.makeText(home.getActivity(), "网络错误,请检查网络连接！", Toast.LENGTH_SHORT).show();
                        }
                    }
}
