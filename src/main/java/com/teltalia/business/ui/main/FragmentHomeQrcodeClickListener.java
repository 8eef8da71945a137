/*
 * Handles taps on the home title bar's QR-code icon. It records a stats event, then starts
 * QrcodeScanActivity with an explicit intent built from the fragment's activity.
 */
package com.teltalia.business.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalia.business.ui.qrcode.QrcodeScanActivity;
import com.stats.agent.StatsAgent;

class FragmentHomeQrcodeClickListener implements View.OnClickListener
{

    final FragmentHome home;
    FragmentHomeQrcodeClickListener(FragmentHome fragmentHome)
    {
        home = fragmentHome;
    }

    @Override
    public void onClick(View v)
    {
        StatsAgent.onEvent(v.getContext(), "fragment_home_qrcode");
        Intent intent = new Intent();
        intent.setClass(home.getActivity(), QrcodeScanActivity.class);
        // Started through the fragment, so the fragment must be attached to an activity at this
        // point.
        home.startActivity(intent);

    }
}
