/*
 * Adapter for search result rows backed by SearchResult entities. SearchHelper.getSearchType()
 * picks the row: type 0 inflates the venue layout, and 1 or any other value inflates the cinema
 * layout. Type 1 shows the price and hides the distance block, and every other type does the
 * reverse. A null list gives a count of zero, and each bind attaches a click listener that opens
 * the row's link.
 */
package com.teltalia.business.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.SearchResult;
import com.yx.image.ImageLoader;
import com.yx.util.LogUtil;

import java.util.List;

class SearchResultAdapter extends BaseAdapter {

	String logTag = "SearchListViewAdapter";

	private List<SearchResult> results;

	Context context;

	public SearchResultAdapter(Context context) {
		this.context = context;
	}

	public SearchResult getSearchResultAt(int position) {
		return results == null ? null : results.get(position);
	}

	public void setSearchResults(List<SearchResult> results) {
		this.results = results;
	}

	@Override
	public int getCount() {
		return results == null ? 0 : results.size();
	}

	@Override
	public Object getItem(int position) {
		return getSearchResultAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			// The type is read only at inflation, so a reused view keeps the layout it was first
			// made with. Visibility below is set again on every bind.
			if (SearchHelper.getSearchType() == 1) {
				convertView = View
						.inflate(context, R.layout.item_search_result_cinema, null);
			} else if (SearchHelper.getSearchType() == 0) {
				convertView = View
						.inflate(context, R.layout.item_search_result_venue, null);
			}else{
				convertView = View
						.inflate(context, R.layout.item_search_result_cinema, null);
			}
			new SearchResultViewHolder(this, convertView);
		}

		SearchResultViewHolder holder = (SearchResultViewHolder) convertView
				.getTag();

		// getView is asked only for positions below getCount, so results is non-null here.
		SearchResult searchResultModel = results.get(position);

		holder.title.setText(searchResultModel.getTitle());

		ImageLoader.getInstance().displayFade(searchResultModel.getImg(),
				holder.image);

		holder.address.setText(searchResultModel.getAddr());
		holder.commentCount.setText(searchResultModel.getCmtcnt());
		
		holder.orderText.setText(searchResultModel.getOrder());

		//距离
		holder.distance.setText(searchResultModel.getDistance());

		
		// Both branches set visibility because rows are reused; otherwise a recycled row would
		// keep the previous row's icon.
		if (searchResultModel.getHas_promotion()) {
			holder.promotionIcon.setImageResource(R.drawable.search_promotion);
			holder.promotionIcon.setVisibility(View.VISIBLE);
		} else {
			holder.promotionIcon.setVisibility(View.GONE);
		}
		
		// Clearing the text on a null price stops a reused row from showing the last row's price.
		if (searchResultModel.getPrice() != null) {
			holder.price.setText(searchResultModel.getPrice());
		} else {
			holder.price.setText("");
		}

		// The score is stored as text and parsed here, with null shown as 0. Text that is not a
		// number is also shown as 0.
		float score = 0f;
		if(null != searchResultModel.getScore()){
			try {
				score = Float.valueOf(searchResultModel.getScore());
			} catch (NumberFormatException e) {
				score = 0f;
			}
		}
		holder.ratingBar.setRating(score);

		

		int searchType = SearchHelper.getSearchType();
		LogUtil.debug(logTag, "lin, SearchType="+searchType);
		LogUtil.debug(logTag, "lin, score="+score);

		if(searchType == 1){
			holder.price.setVisibility(View.VISIBLE);
			holder.distanceLayout.setVisibility(View.GONE);
		}else{
			holder.price.setVisibility(View.GONE);
			holder.distanceLayout.setVisibility(View.VISIBLE);
		}

		String link = searchResultModel.getLink();

		// A new listener is set on each bind so a click opens this row's link, not the link the
		// reused view showed before.
		holder.clickableArea
				.setOnClickListener(new SearchResultLinkClickListener(this, link));

		return convertView;
	}

}
