/*
 * Binds the fragment's promotion list to rows that show a title and an image loaded through
 * ImageLoader. The list is held by reference, so the owner's changes appear after a notify call.
 * New rows get a PromotionViewHolder as their tag, and reused rows passed into getView keep
 * theirs.
 */
package com.teltalia.business.ui.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.PromotionItem;
import com.yx.image.ImageLoader;
import com.yx.ui.base.widgets.BaseFragment;
import com.yx.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public  class PromotionListAdapter extends BaseAdapter {

    private String TAG = "PromotionListAdapter";
    private LayoutInflater inflater = null;
    /**
     * Overwritten by each newView; getView's parameter of the same name hides it.
     */
    private View convertView;
    private List<PromotionItem> items;

    /**
     * A weak reference, so the adapter alone does not keep the fragment reachable.
     */
    private WeakReference<? extends BaseFragment> fragmentRef;
    /**
     * The fragment must already be attached, because the inflater comes from its activity.
     */
    public PromotionListAdapter(BaseFragment fragment) {
        inflater = (LayoutInflater) fragment.getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fragmentRef = new WeakReference<BaseFragment>(fragment);
    }


    private void bindViewHolder(PromotionViewHolder vh, PromotionItem item) {
        vh.titleText.setText(item.getTitle());
        ImageLoader.getInstance().displayHeaderImage(item.getImg(), vh.image);
    }

    /**
     * getView reads back the holder that initHolder stores as this row's tag.
     */
    private View newView() {
        checkInflater();
        convertView = inflater.inflate(R.layout.layout_item_promotion, null);

        PromotionViewHolder vh = new PromotionViewHolder();
        vh.initHolder(convertView);

        return convertView;
    }

    /**
     * Fails fast with a NullPointerException if no inflater was obtained.
     */
    private void checkInflater() {
        if (inflater == null) {
            throw new NullPointerException("layoutinflater cannot be null!!");
        }
    }

    /**
     * Clears the shared list itself, so the owner's list empties too. No notify call follows.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Keeps the caller's list, not a copy, and notifies at once.
     */
    public void setItems( List<PromotionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * items must be set before the list asks for a count; a null list throws here.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Position 0 or below returns the first item, and any other position p returns item p-1. For
     * example, position 3 gives items.get(2). An empty list throws.
     */
    @Override
    public Object getItem(int position) {
        return  position <= 0 ? items.get(0) : items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        PromotionViewHolder vh;
        if (view == null) {
            view = newView();
        }
            // Set by initHolder when the row was inflated; a recycled row carries the holder it
            // got then.
            vh = (PromotionViewHolder)view.getTag();

        LogUtil.debug(TAG, "getView() position = " + position);
        bindViewHolder(vh, items.get(position));
        return view;
    }


}
