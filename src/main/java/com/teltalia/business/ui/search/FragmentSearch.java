/*
 * Runs the search page shown as a view-pager fragment. It has a search box and a child container
 * that switches between a hotword fragment and a result fragment. setupView builds the title bar,
 * wires the input listeners, and then fills the shared fragmentMap and shows the hotword fragment.
 * showFragment chooses add, replace or show by comparing the added and hidden state of the
 * previous and new fragment. Its add and replace steps go on the child back stack, and the back
 * key pops that stack. onDestroyView removes every child fragment and empties the map, so a
 * recreated view starts from scratch.
 */
package com.teltalia.business.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.BaseViewPagerFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarOptions;
import com.yx.util.LogUtil;

import java.util.HashMap;

public class FragmentSearch extends BaseViewPagerFragment implements View.OnClickListener {
    private static final String TAG = "FragmentSearch";

    private View rootView;
    //  搜索框输入
    EditText searchInput;
    //    清除搜索框按钮
    ImageView clearButton;
    /**
     * Package-private so that listener classes in the same package can reach it. Like
     * resultFragment, it is set to null by removeAllFragments.
     */
    Fragment hotwordFragment;
    private Fragment resultFragment;
    /**
     * The value -1 means no fragment is current. showFragment compares against it to skip repeated
     * requests for the same fragment.
     */
    private int currentFragmentId;
    /**
     * The map is static, so every FragmentSearch instance shares it. Each initSearchFragment
     * overwrites both entries, and removeAllFragments empties it for all instances.
     */
    private static HashMap<Integer, Fragment> fragmentMap = new HashMap<>();

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug(TAG, " ++++onCreate ++");
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debug(TAG, " ++++onCreateChildView ++");
        // Inflated without a parent, so layout parameters on the root of fragment_search are not
        // applied against the container.
        rootView = inflater.inflate(R.layout.fragment_search, null);

        setupView(rootView);
        return rootView;
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.debug(TAG, " ++++onCurrPageSelected ++");
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        LogUtil.debug(TAG, " ++++onFragmentKeyUp ++" + keyCode);
        // Handle the back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.debug(TAG, "Back key is pressed!");
            // Back pops both the host fragment manager's stack and this fragment's child stack.
            // The key is then still passed to the superclass handler.
            getFragmentManager().popBackStack();
            getChildFragmentManager().popBackStack();
        }
        return super.handleKeyUp(keyCode, event);
    }

    private void setupView(View rootView) {
        // The title bar is configured first and then hidden, so its options exist even though only
        // the search box is visible.
        initTitleBar();
        setTitleBarVisible(false);
        // 初始化搜索框
        initViews();
        // 初始化所有的fragment
        initSearchFragment();
    }


    //    初始化各个view
    private void initViews() {
        searchInput = (EditText) rootView.findViewById(R.id.searchinput);
        clearButton = (ImageView) rootView.findViewById(R.id.delinput);
        searchInput.setOnClickListener(this);
        // Focus is cleared before hideKeyboard runs, so the keyboard does not open when the page
        // appears.
        searchInput.clearFocus();
        hideKeyboard();
        // Separate listener objects handle the editor action, focus changes, text changes and the
        // clear button. Each gets this fragment as its host.
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
//        清空搜索内容
        clearButton.setOnClickListener(new ClearTextClickListener(this));

    }


    /**
     * 初始化抬头
     */
    private void initTitleBar() {
        final TitleBarOptions center = new TitleBarBuilder()
                .setTitle(getResources().getString(R.string.search_hotword_title)).build();
        setTitleOption(center);
    }

    void initSearchFragment() {

        hotwordFragment = new SearchHotwordFragment();
        resultFragment = new SearchResultFragment();
        ((SearchHotwordFragment) hotwordFragment).setListener(new KeywordSearchListener(this));

        fragmentMap.put(R.id.fragment_search_hotword, hotwordFragment);
        fragmentMap.put(R.id.fragment_search_result, resultFragment);
        // Resetting to -1 makes sure the following showFragment call is not skipped. Its lookup of
        // key -1 returns null, which takes the plain add path.
        currentFragmentId = -1;
        // This is the only call to showFragment in this class, so the hotword list is always the
        // first child shown.
        showFragment(R.id.fragment_search_hotword, null);
    }

    void removeAllFragments() {

        // Only fragments that are currently added are removed. commitAllowingStateLoss does not
        // throw when the host state has already been saved, which can happen during view teardown.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (int itr : fragmentMap.keySet()) {
            if (fragmentMap.get(itr).isAdded()) {
                fragmentTransaction.remove(fragmentMap.get(itr));
            }
        }

        fragmentTransaction.commitAllowingStateLoss();

        // After this the map and both fields are empty, so showFragment cannot run again until
        // initSearchFragment repopulates the map.
        fragmentMap.clear();
        hotwordFragment = null;
        resultFragment = null;
        currentFragmentId = -1;
    }


    /**
     * Only visible children are hidden, and the current id is reset so the next showFragment is
     * not skipped. This method uses a plain commit, unlike the other transactions in this class.
     */
    void hideFragments() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        for (int itr : fragmentMap.keySet()) {
            if (fragmentMap.get(itr).isVisible()) {
                fragmentTransaction.hide(fragmentMap.get(itr));
            }
        }

        fragmentTransaction.commit();
        currentFragmentId = -1;
    }

    //    通过fragmentid显示fragment
    private void showFragment(int fragmentId, Bundle values) {
        LogUtil.debug(TAG, " ++++onFragmentKeyUp ++" + fragmentId);
        // A request for the fragment that is already current returns at once, without any
        // transaction.
        int prevFragmentId = currentFragmentId;
        if (prevFragmentId == fragmentId) {
            return;
        }

        currentFragmentId = fragmentId;
        Fragment newFragment = fragmentMap.get(fragmentId);
        Fragment prevFragment = fragmentMap.get(prevFragmentId);
        // New arguments are attached only when the target fragment is hidden. Otherwise values are
        // ignored.
        if (values != null && newFragment.isHidden()) {
            newFragment.setArguments(values);
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // A null previous fragment, which includes the first call where the id is -1, always adds.
        // The remaining branches cover all four combinations of isAdded for the two fragments. For
        // example, going from an added hotword fragment to a result fragment not yet added takes
        // the replace branch and pushes a back stack entry.
        if (prevFragment == null) {
            fragmentTransaction.add(R.id.search_fragment_container, newFragment).addToBackStack(null).commitAllowingStateLoss();
        } else if (!newFragment.isAdded() && !prevFragment.isAdded()) {
            fragmentTransaction.add(R.id.search_fragment_container, newFragment).addToBackStack(null).commitAllowingStateLoss();
        } else if (!newFragment.isAdded() && prevFragment.isAdded()) {
            fragmentTransaction.replace(R.id.search_fragment_container, newFragment).addToBackStack(null).commitAllowingStateLoss();
        } else if (newFragment.isAdded() && prevFragment.isAdded()) {
            fragmentTransaction.replace(R.id.search_fragment_container, newFragment).addToBackStack(null).commitAllowingStateLoss();
        } else if (newFragment.isAdded() && !prevFragment.isAdded()) {
            // When the new fragment is already added but the previous one is not, it is shown only
            // if the previous fragment is hidden. Otherwise an empty transaction is committed.
            if (prevFragment.isHidden()) {
                fragmentTransaction.show(newFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    protected void hideKeyboard() {
        // Hiding the keyboard needs the window token of the focused view. When nothing in the
        // activity has focus, this method does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View currentView = getActivity().getCurrentFocus();
        if (inputMethodManager != null && currentView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchinput:
                com.g.a.g.b(v.getContext(), "fragment_search_input_click");
                // A tap on the input box gives it focus, which lets the focus listener react.
                // Other views that use this listener are ignored.
                searchInput.requestFocus();
                LogUtil.debug(TAG, "+++FragmentSearch,onClick++++");
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.debug(TAG, " ++++onDestroyView ++");
        // Children are removed after super.onDestroyView, and this also clears the static map
        // shared with any other instance.
        removeAllFragments();
    }

}
