package com.teltalia.business.ui.search;

import com.teltalia.business.R;
import com.yx.util.LogUtil;
import com.yyn.view.OnLeftSelectListener;

class LeftFilterListener implements OnLeftSelectListener {

    final SearchResultActivity activity;

    LeftFilterListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * str is the chosen option as a number string. 1 sets ascending distance, 2 sets descending,
     * and any other number leaves distanceKey unchanged. Text that is not a number throws
     * NumberFormatException. The loading dialog is shown and page 0 is fetched again, so the
     * list reloads with the key.
     */
    @Override
    public void onSelect(String str, String showText) {
        activity.onTabItemSelected(activity.distanceSortView, showText);

        switch (Integer.valueOf(str)) {
            case 1:
                activity.distanceKey = activity.getResources().getString(R.string.search_value_sort_distance_asc);

                break;

            case 2:
                activity.distanceKey = activity.getResources().getString(R.string.search_value_sort_distance_desc);
                break;

            default:
                break;
        }

        activity.showLoading();
        activity.loadData(true);

        LogUtil.debug("FragmentSearch", "ViewLeft distance:" + str
                + " showText" + showText);
    }

}
