package com.teltalia.business.ui.search;

import com.teltalia.business.R;
import com.yx.util.LogUtil;
import com.yyn.view.OnRightSelectListener;

class RightFilterListener implements OnRightSelectListener {

    final SearchResultActivity activity;

    RightFilterListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * str is the chosen option as a number string. 1 sets ascending price, 2 sets descending, and
     * any other number leaves priceKey unchanged. Text that is not a number throws
     * NumberFormatException. Each tab picks one order, so the distance order is dropped and the
     * list sorts by price alone. The loading dialog is shown and page 0 is fetched again, so the
     * list reloads with the key.
     */
    @Override
    public void onSelect(String str, String showText) {
        activity.onTabItemSelected(activity.priceSortView, showText);
        activity.distanceKey = null;
        switch (Integer.valueOf(str)) {
            case 1:
                activity.priceKey = activity.getResources().getString(R.string.search_value_sort_price_asc);
                break;

            case 2:
                activity.priceKey = activity.getResources().getString(R.string.search_value_sort_price_desc);
                break;

            default:
                break;
        }

        activity.showLoading();
        activity.loadData(true);
        LogUtil.debug("FragmentSearch", "ViewRight distance:" + str
                + " showText" + showText);
    }

}
