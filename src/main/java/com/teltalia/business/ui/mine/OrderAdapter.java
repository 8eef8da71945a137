/*
 * Feeds a list view with OrdersItem rows, showing each order's title, date, price, status text,
 * text and a QR code for a per-order URL built from its id. The QR bitmap is encoded again on
 * every getView call at the size read from dimension resources, and the row's action container
 * gets a fresh OrderQrClickListener holding that URL. Holders are created on inflation and fetched
 * with getTag on reuse; setOrders must come before getCount.
 */
package com.teltalia.business.ui.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.OrdersItem;
import com.teltalia.business.zxing.encoding.QrCodeEncoder;
import com.yx.util.LogUtil;

import java.util.List;

class OrderAdapter extends BaseAdapter {
    private List<OrdersItem> orders;
    Context context;
    /**
     * The 240 by 320 defaults are always replaced in the constructor by loadQrSize, so only the
     * dimension resources decide the QR size.
     */
    private int qrWidth = 240;
    private int qrHeight = 320;
    private final String orderType = "order";
    private String logTag = "MyOrderListAdapter";

    public OrderAdapter(Context context) {
        this.context = context;
        loadQrSize(context);
    }

    private void loadQrSize(Context context) {
        qrWidth = context.getResources().getDimensionPixelSize(
                R.dimen.teltalia_qr_code_width);
        qrHeight = context.getResources().getDimensionPixelSize(
                R.dimen.teltalia_qr_code_height);
    }

    public OrdersItem getOrder(int index) {
        return orders.get(index);
    }

    public void setOrders(List<OrdersItem> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int index) {
        return getOrder(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OrderViewHolder holder;

        if (view == null) {
            view = View.inflate(context, R.layout.business_order_item, null);
            holder = new OrderViewHolder(this, view);
        } else {
            holder = (OrderViewHolder) view.getTag();
        }
        holder.titleView.setText(getOrder(position).getTitle());
        holder.dateView.setText(getOrder(position).getDate());

        if (getOrder(position).getPrice() != null) {
            holder.priceView.setText(getOrder(position).getPrice());
        } else {
            holder.priceView.setText("");
        }
        // States 0 and 1 share the waiting text and 10 the done text; any other state shows none.
        if (getOrder(position).getState() == 0) {
            holder.statusView.setText(R.string.teltalia_order_waiting_ticket);
        } else if (getOrder(position).getState() == 1) {
            holder.statusView.setText(R.string.teltalia_order_waiting_ticket);
        } else if (getOrder(position).getState() == 10) {
            holder.statusView.setText(R.string.teltalia_order_done_ticket);
        } else {
            holder.statusView.setText("");
        }
         // For an order id of 42 the URL ends in id=42; the uid is not part of it and is only
         // added by OrderQrClickListener at click time, so the QR image never carries it.
         String url = "http://app.carservice.example/v1.0/companyuser/order?id="+getOrder(position).getId();
       
       holder.qrImage.setImageBitmap(QrCodeEncoder.encode(url, qrWidth, qrHeight));

        holder.descriptionView.setText(getOrder(position).getText());
        
        LogUtil.debug(logTag, "mQrcodeImage size=(" + qrWidth + " " + qrHeight
                + ")");
        
        // descriptionView takes the text even when null; noteView is cleared when it is null.
        if(getOrder(position).getText()!=null){
            holder.noteView.setText(getOrder(position).getText());
        } else {
            holder.noteView.setText("");
        }
        
        // A new listener is set on each bind, replacing the one a recycled row had, so a tap
        // always opens the URL of the order shown now.
        holder.actionContainer.setOnClickListener(new OrderQrClickListener(this,url));

        return view;
    }

}
