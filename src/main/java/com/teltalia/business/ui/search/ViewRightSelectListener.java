package com.teltalia.business.ui.search;

import com.teltalia.business.R;
import com.yx.util.LogUtil;

/**
 * Selection listener for the priceSortView tab of SearchResultFragment.
 */
class ViewRightSelectListener implements com.yyn.view.m {
	final SearchResultFragment search;
	
	 ViewRightSelectListener(SearchResultFragment f) {
		search = f;
	}
	
	@Override
	public void a(String itemText, String showText) {
		 search.onTabItemSelected(search.priceSortView, showText);
		 // itemText must be numeric or Integer.valueOf throws. 1 picks ascending price and 2
		 // descending. Any other value keeps priceKey, but the refetch below still happens. Each
		 // tab picks one order, so the distance order is dropped and the list sorts by price alone.
		 search.distanceKey = null;
		 switch (Integer.valueOf(itemText))
		 {
		 case 1:
			 search.priceKey = search.getResources().getString(R.string.search_value_sort_price_asc);
			 break;
		 case 2:
			 search.priceKey = search.getResources().getString(R.string.search_value_sort_price_desc);
			 break;
		 default:
			 break;
		 }
		 
		search.getDataFromServer();
		LogUtil.debug("FragmentSearch", "ViewRight distance:" + itemText + " showText" + showText);
		
	}

}
