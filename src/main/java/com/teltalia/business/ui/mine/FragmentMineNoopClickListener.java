/*
 * Click handler that keeps a FragmentMine reference but does nothing when clicked.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class FragmentMineNoopClickListener implements View.OnClickListener {
    final FragmentMine fragment;

    FragmentMineNoopClickListener(FragmentMine mine) {
        fragment = mine;
    }

    @Override
    public void onClick(View v) {

    }
}
