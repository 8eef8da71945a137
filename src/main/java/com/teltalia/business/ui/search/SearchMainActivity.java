/*
 * Runs search as a standalone activity that reuses the fragment_search layout and the same hotword
 * and result fragments as FragmentSearch. It has its own static fragmentMap. onCreate wires the
 * search box, fills the map, and copies any known search extras from the launching intent into a
 * bundle that it passes to the result fragment, which is shown at once. showFragment follows the
 * same add, replace or show choice as FragmentSearch, but uses plain commits without back stack
 * entries. It also attaches arguments to a fragment that has not been added yet, which is how the
 * intent extras reach the result page.
 */
package com.teltalia.business.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.BaseActivity;
import com.yx.util.LogUtil;

import java.util.HashMap;

public class SearchMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FragmentSearch";

    private View contentView;
    //  搜索框输入
    EditText searchInput;
    //    清除搜索框按钮
    ImageView clearButton;
    private Fragment hotwordFragment;
    private Fragment resultFragment;
    /**
     * The value -1 means no fragment is current yet. In that state showFragment's lookup of the
     * previous fragment returns null and takes the add path.
     */
    private int currentFragmentId;
    /**
     * This static map is separate from FragmentSearch's map, but it is shared by every
     * SearchMainActivity instance. initFragments overwrites it, and onDestroy clears it.
     */
    private static HashMap<Integer, Fragment> fragmentMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug(TAG, " ++++onCreateChildView ++");

        setContentView(R.layout.fragment_search);
        // The views and the fragment map must be ready before showFragment below looks up the
        // result fragment.
        initViews();
        // 从intent中获取搜索参数传递给搜索结果页面，并立即启动该页面
        try {
            Intent intent = getIntent();
            // Only extras that are present are copied, and each is read as a string. For example,
            // an intent carrying only keywords="tea" produces a bundle holding that single entry.
            Bundle values = new Bundle();
            // With a non-null intent, the result fragment is shown even when no extras were
            // copied, in which case it gets an empty bundle. The hotword fragment is never shown
            // from onCreate.
            if (intent !=null) {
                if (intent.hasExtra("keywords")) {
                    values.putString("keywords", intent
                            .getStringExtra("keywords"));
                }
                if (intent.hasExtra("category")) {
                    values.putString("category", intent
                            .getStringExtra("category"));
                }
                if (intent.hasExtra("location")) {
                    values.putString("location", intent
                            .getStringExtra("location"));
                }
                if (intent.hasExtra("order")) {
                    values.putString("order", intent
                            .getStringExtra("order"));
                }
                if (intent.hasExtra("p")) {
                    values.putString("p", intent
                            .getStringExtra("p"));
                }
                if (intent.hasExtra("promotid")) {
                    values.putString("promotid", intent
                            .getStringExtra("promotid"));
                }
                if (intent.hasExtra("searchtype")) {
                    values.putString("searchtype", intent
                            .getStringExtra("searchtype"));
                }
                showFragment(R.id.fragment_search_result, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        LogUtil.debug(TAG, " ++++onCreate ++");
    }

    //    初始化各个view
    private void initViews() {
        searchInput = (EditText) findViewById(R.id.searchinput);
        clearButton = (ImageView) findViewById(R.id.delinput);
        // 初始化所有的fragment
        initFragments();
        searchInput.setOnClickListener(this);
        searchInput.clearFocus();
        searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));

        searchInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));

        // The text watcher is given only the clear button, not the activity.
        searchInput.addTextChangedListener(new MainTextWatcher(clearButton));
//        清空搜索内容
        clearButton.setOnClickListener(new ClearSearchTextListener(this));

    }

    /**
     * Unlike FragmentSearch.initSearchFragment, this method shows nothing. The first fragment
     * shown is whatever onCreate or a listener chooses.
     */
    void initFragments() {

        hotwordFragment = new SearchHotwordFragment();
        resultFragment = new SearchResultFragment();
        ((SearchHotwordFragment) hotwordFragment).setListener(new SearchTypeSelectListener(this));

        fragmentMap.put(R.id.fragment_search_hotword, hotwordFragment);
        fragmentMap.put(R.id.fragment_search_result, resultFragment);
        currentFragmentId = -1;
    }


    /**
     * Removes every added child and empties the map, but keeps the two fragment fields, so
     * initFragments must run again before showFragment can find fragments.
     */
    void removeAllFragments() {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int itr : fragmentMap.keySet()) {
            if (fragmentMap.get(itr).isAdded()) {
                fragmentTransaction.remove(fragmentMap.get(itr));
            }
        }

        fragmentTransaction.commit();

        fragmentMap.clear();
        currentFragmentId = -1;
    }


    /**
     * Only visible children are hidden. The id is reset so the next showFragment call is not
     * skipped as a repeat.
     */
    void hideFragments() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        for (int itr : fragmentMap.keySet()) {
            if (fragmentMap.get(itr).isVisible()) {
                fragmentTransaction.hide(fragmentMap.get(itr));
            }
        }

        fragmentTransaction.commit();
        currentFragmentId = -1;
    }

    //    通过fragmentid显示fragment
    public void showFragment(int originialFragmentId, Bundle values) {
        LogUtil.debug(TAG, " ++++onFragmentKeyUp ++" + originialFragmentId);
        int prevFragmentId = currentFragmentId;
        // A request for the current fragment returns without a transaction.
        if (prevFragmentId == originialFragmentId) {
            return;
        }

        currentFragmentId = originialFragmentId;
        Fragment newFragment = fragmentMap.get(originialFragmentId);
        Fragment prevFragment = fragmentMap.get(prevFragmentId);
        // Arguments are attached to a fragment that is hidden or not yet added. The first display
        // from onCreate meets the second condition, so the result fragment receives the intent
        // bundle.
        if (values != null && (newFragment.isHidden() || !newFragment.isAdded())) {
            newFragment.setArguments(values);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Every transaction here is a plain commit with no back stack entry. The back key leaves
        // the activity instead of stepping between fragments. For example, going from the result
        // fragment to an unadded hotword fragment replaces the result fragment in
        // search_fragment_container.
        if (prevFragment == null) {
            fragmentTransaction.add(R.id.search_fragment_container, newFragment).commit();
        } else if (!newFragment.isAdded() && !prevFragment.isAdded()) {
            fragmentTransaction.add(R.id.search_fragment_container, newFragment).commit();
        } else if (!newFragment.isAdded() && prevFragment.isAdded()) {
            fragmentTransaction.replace(R.id.search_fragment_container, newFragment).commit();
        } else if (newFragment.isAdded() && prevFragment.isAdded()) {
            fragmentTransaction.replace(R.id.search_fragment_container, newFragment).commit();
        } else if (newFragment.isAdded() && !prevFragment.isAdded()) {
            // When the new fragment is already added but the previous one is not, it is shown only
            // if the previous fragment is hidden. Otherwise an empty transaction is committed.
            if (prevFragment.isHidden()) {
                fragmentTransaction.show(newFragment).commit();
            } else {
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchinput:
                searchInput.requestFocus();
                LogUtil.debug(TAG, "+++FragmentSearch,onClick++++");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug(TAG, " ++++onDestroyView ++");
        // Only the shared map and the current id are reset. The fragments themselves are not
        // removed here.
        fragmentMap.clear();
        currentFragmentId = -1;
    }

}
