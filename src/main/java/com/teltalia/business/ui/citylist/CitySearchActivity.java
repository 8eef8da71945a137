/*
 * Search screen with a single text box. onCreate inflates the layout into rootView, then initViews
 * hides the title bar and attaches a text watcher, an editor-action listener and a focus listener
 * to searchEdit. Each listener holds this activity and reads searchEdit through it.
 */
package com.teltalia.business.ui.citylist;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.util.LogUtil;

public class CitySearchActivity extends CustomTitleActivity {
    private static final String LOG_TAG = "AmapCitySearchActivity";
    private View rootView;
    EditText searchEdit;

    private void initTitleBar() {
        setTitleOption(new TitleBarBuilder().setTitle("搜索").build());
    }

    /**
     * The parameter is ignored and rootView is used instead, so onCreate must assign rootView
     * before calling this.
     */
    private void initViews(final View view) {
        setTitleBarVisible(false);
        initTitleBar();
        searchEdit = (EditText) rootView.findViewById(R.id.search_edit);
        LogUtil.debug(LOG_TAG, "initView mSearchEdit=" + searchEdit);
        searchEdit.setHint("搜索");
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new SearchEditorListener(this));
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflateView(R.layout.city_search_activity);
        initViews(rootView);
        LogUtil.debug(LOG_TAG, "onCreate mRoot=" + rootView);
        setContentView(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is cleared on each resume, so the box starts unfocused.
        searchEdit.clearFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
