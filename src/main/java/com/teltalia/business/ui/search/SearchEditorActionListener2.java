/*
 * Handles the keyboard's search action in the main search screen. It drops focus from the input,
 * puts the saved search type (default 1) and the trimmed input text into a Bundle, and shows the
 * result fragment with that Bundle. Other action ids are ignored.
 */
package com.teltalia.business.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.util.PreferenceManager2;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

    final SearchMainActivity activity;

    SearchEditorActionListener2(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                activity.searchInput.clearFocus();
                Bundle data = new Bundle();
                // "left" 的值被读取但未使用
                if (PreferenceManager2.getInstance().getPreferences().getBoolean("left", true)) {
                }
                data.putInt("searchtype", PreferenceManager2.getInstance().getPreferences().getInt(SearchHelper.PREF_SEARCH_TYPE, 1));
                data.putString("keywords", activity.searchInput.getText().toString().trim());
                activity.showFragment(R.id.fragment_search_result, data);
                break;

            default:
                break;
        }
        // Returning false for every action leaves the TextView's default handling of the action in
        // place.
        return false;
    }

}
