/*
 * Handles a choice in the search result fragment's distance filter. It marks the distance tab with
 * the chosen label, maps the option number to a distance sort key from string resources, and then
 * asks the fragment to fetch data again.
 */
package com.teltalia.business.ui.search;

import com.teltalia.business.R;
import com.yx.util.LogUtil;
import com.yyn.view.OnLeftSelectListener;

class FragmentFilterListener implements OnLeftSelectListener {

    final SearchResultFragment fragment;

    FragmentFilterListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String str, String showText) {
        fragment.onTabItemSelected(fragment.distanceSortView, showText);

        // Integer.valueOf throws NumberFormatException on text that is not a number. Options other
        // than 1 and 2 keep the old key but still refetch.
        switch (Integer.valueOf(str)) {
            case 1:
                fragment.distanceKey = fragment.getResources().getString(R.string.search_value_sort_distance_asc);

                break;

            case 2:
                fragment.distanceKey = fragment.getResources().getString(R.string.search_value_sort_distance_desc);
                break;

            default:
                break;
        }

        fragment.getDataFromServer();

        LogUtil.debug("FragmentSearch", "ViewLeft distance:" + str
                + " showText" + showText);
    }

}
