/*
 * Handles taps on the home title bar's locate icon. It records a stats event, then opens
 * CityListFragment inside FragmentContainerActivity with no arguments.
 */
package com.teltalia.business.ui.main;

import android.app.Activity;
import android.view.View;

import com.teltalia.business.ui.citylist.CityListFragment;
import com.stats.agent.StatsAgent;
import com.yx.ui.base.FragmentContainerActivity;

class FragmentHomeCityClickListener implements View.OnClickListener
{
    final FragmentHome home;
    FragmentHomeCityClickListener(FragmentHome fragmentHome)
    {
        home = fragmentHome;
    }

    @Override
    public void onClick(View v)
    {
        StatsAgent.onEvent(v.getContext(), "fragment_home_city");
        // FragmentHome.onResume reads the selected city name again when the user comes back.
        FragmentContainerActivity.startFragment(home.getActivity(), CityListFragment.class, null);

    }
}
