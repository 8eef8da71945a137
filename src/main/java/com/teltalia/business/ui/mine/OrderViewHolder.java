/*
 * Finds the views of one order row once when it is inflated and tags itself on the row, so
 * OrderAdapter can reuse it through getTag.
 */
package com.teltalia.business.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;

class OrderViewHolder {
    final OrderAdapter adapter;
    public OrderViewHolder(OrderAdapter adapter, View view) {
        this.adapter = adapter;
        cardContainer = (ViewGroup) view.findViewById(R.id.order_card);
        // actionContainer is the view OrderAdapter sets the QR click listener on; a missing id
        // here leaves it null and binding fails.
        actionContainer = (ViewGroup) view.findViewById(R.id.order_item_detail_container);
        titleView = (TextView) view.findViewById(R.id.order_title);
        dateView = (TextView) view.findViewById(R.id.order_date);
        priceView = (TextView) view.findViewById(R.id.order_price);
        statusView = (TextView) view.findViewById(R.id.order_status);
        // qrImage receives the bitmap OrderAdapter encodes on each bind.
        qrImage = (ImageView) view.findViewById(R.id.qr_image);
        descriptionView = (TextView) view.findViewById(R.id.order_description);
        orderButton = (TextView) view.findViewById(R.id.order_button);
        noteView = (TextView) view.findViewById(R.id.order_note);

        view.setTag(this);
    }

    ViewGroup cardContainer;
    ViewGroup actionContainer;
    TextView titleView;
    TextView dateView;
    TextView priceView;
    TextView statusView;
    ImageView qrImage;
    TextView descriptionView;
    TextView orderButton;
    TextView noteView;

}
