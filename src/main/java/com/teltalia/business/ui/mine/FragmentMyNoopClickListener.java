/*
 * Click handler that keeps a FragmentMy reference but does nothing when clicked.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class FragmentMyNoopClickListener implements View.OnClickListener {
    final FragmentMy fragment;

    FragmentMyNoopClickListener(FragmentMy my) {
        fragment = my;
    }

    @Override
    public void onClick(View v) {
    }
}
