/*
 * Reacts to the keyboard action of CitySearchActivity's search box. Only the search action is
 * handled: it clears the box's focus, picks a category from the "left" preference and puts
 * category and typed keyword into a Bundle.
 */
package com.teltalia.business.ui.citylist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yx.util.PreferenceManager2;

class SearchEditorListener implements TextView.OnEditorActionListener {
    final CitySearchActivity activity;

    SearchEditorListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions are left to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        activity.searchEdit.clearFocus();
        String category;
        // When the preference is missing it defaults to true, which gives "service".
        if (PreferenceManager2.getInstance().getPreferences().getBoolean("left", true)) {
            category = "service";
        } else {
            category = "shop";
        }
        Bundle b = new Bundle();
        b.putString("category", category);
        b.putString("keyword", activity.searchEdit.getText().toString());
        // Returning false lets the default editor-action handling run as well.
        return false;
    }
}
