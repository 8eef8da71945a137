/*
 * Empties the main search activity's input box when the attached view is clicked; nothing else
 * changes.
 */
package com.teltalia.business.ui.search;

import android.view.View;

class ClearSearchTextListener implements View.OnClickListener {

    final SearchMainActivity activity;

    ClearSearchTextListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");

    }

}
