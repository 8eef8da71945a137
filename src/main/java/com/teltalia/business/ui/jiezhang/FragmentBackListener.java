/*
 * Finishes the activity hosting the given FragmentJieZhang when clicked; the fragment sets it on
 * its title bar's left button.
 */
package com.teltalia.business.ui.jiezhang;

import android.view.View;

class FragmentBackListener implements View.OnClickListener {

    final FragmentJieZhang fragment;

    FragmentBackListener(FragmentJieZhang fragmentJieZhang) {
        fragment = fragmentJieZhang;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
