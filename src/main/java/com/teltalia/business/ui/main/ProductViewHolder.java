/*
 * Holds the title, price and two button views of one product row.
 */
package com.teltalia.business.ui.main;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;

public class ProductViewHolder {
    View rootView;
    TextView titleText;
    TextView detailButton;
    TextView billButton;
    TextView priceText;

    /**
     * Fills a newly created holder, not the receiver, and stores that new holder as the row's tag.
     * MainListAdapter.getView reads the holder back from the tag, so the receiver's own fields
     * stay unset.
     */
    public void initViews(View rootView) {
        ProductViewHolder holder = new ProductViewHolder();
        holder.rootView = rootView;
        holder.titleText = (TextView)rootView.findViewById(R.id.main_list_product_title);
        holder.billButton = (TextView)rootView.findViewById(R.id.main_list_product_button_bill);
        holder.detailButton = (TextView)rootView.findViewById(R.id.main_list_product_button_detail);
        holder.priceText = (TextView)rootView.findViewById(R.id.main_list_product_price);
        rootView.setTag(holder);
    }
}
