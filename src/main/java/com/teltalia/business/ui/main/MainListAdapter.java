/*
 * Lists ProductData entries, each with a title, a price and two buttons. One button opens
 * BillActivity with the product's fields; the other opens a product page through
 * ProductUrlListener. Rows are inflated from main_list_item and their views cached in a
 * ProductViewHolder tag. Fresh click listeners are attached each time a row is bound, and the
 * owning fragment is held weakly.
 */
package com.teltalia.business.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.ProductData;
import com.teltalia.business.ui.jiezhang.BillActivity;
import com.yx.ui.base.widgets.BaseFragment;
import com.yx.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainListAdapter extends BaseAdapter {

	String tag = "MainListAdapter";
	private List<ProductData> products;
	private View itemView;
	private LayoutInflater inflater = null;
    /**
     * Weak so the adapter does not keep the fragment alive; openBill and ProductUrlListener reach
     * its activity through get().
     */
    WeakReference<? extends com.yx.ui.base.widgets.BaseFragment> fragmentRef;

	public MainListAdapter(BaseFragment fragment) {
		// The inflater is taken once from the fragment's activity, so the fragment must already be
		// attached when the adapter is built.
		inflater = (LayoutInflater) fragment.getActivity().getSystemService(
				Activity.LAYOUT_INFLATER_SERVICE);
        fragmentRef = new WeakReference<>(fragment);
	}

	/**
	 * Does nothing for a null product; otherwise starts BillActivity from the fragment's activity
	 * with the product's fields as extras.
	 */
	void openBill(ProductData product) {
        if (product != null) {
            Intent intent = new Intent(fragmentRef.get().getActivity(), BillActivity.class);

            intent.putExtra("id", product.getId());
            intent.putExtra("title", product.getTitle());
            intent.putExtra("description", product.getDesciption());
            intent.putExtra("price", product.getPrice());

            fragmentRef.get().getActivity().startActivity(intent);
        }
    }

    private void bindViewHolder(ProductViewHolder holder, ProductData product) {
        holder.titleText.setText(product.getTitle());
        // The price is shown after a fixed currency sign, so a price of 25 displays as ￥25.
        holder.priceText.setText("￥"+product.getPrice());
        // New listeners on each bind make a recycled row's buttons act on the product now shown,
        // not the one the row held before.
        holder.billButton.setOnClickListener(new ProductBillListener(this, product));
        holder.detailButton.setOnClickListener(new ProductUrlListener(this, product));
    }

    private View createItemView() {
        checkInflater();
        // itemView only keeps the most recently created row.
        itemView = inflater.inflate(R.layout.main_list_item, null);
        new ProductViewHolder().initViews(itemView);
        return itemView;
    }

    private void checkInflater() {
        if (inflater == null) {
            throw new NullPointerException("layoutinflater cannot be null!!");
        }
    }

    /**
     * Empties the very list the caller passed to setProducts, since the adapter holds that same
     * reference.
     */
    public void clearProducts() {
        if (products != null) {
            products.clear();
        }
    }

    /**
     * Keeps the given list by reference and redraws. It must be called before display, because
     * getCount reads products.size().
     */
    public void setProducts(List<ProductData> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView();
        }

        // Every row view comes from createItemView, which put a ProductViewHolder in the tag, so
        // the cast holds.
        ProductViewHolder holder = (ProductViewHolder) convertView.getTag();
        LogUtil.debug(tag, "getView() position = " + position);
        bindViewHolder(holder, products.get(position));
        return convertView;
    }
}
