/*
 * Adapts a list of HomePage rows to grid cells, each showing a title and an icon. The icon comes
 * either from a bundled drawable or from an image address loaded by ImageLoader. The list is
 * supplied through setItems and held by reference.
 */
package com.teltalia.business.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.HomePage;
import com.yx.image.ImageLoader;

import java.util.List;

class HomeGridAdapter extends BaseAdapter {

	private static String TAG = "HomeGridViewAdapter";
	Context context;
    private List<HomePage> items;

    public HomeGridAdapter(Context context) {
		this.context = context;
	}

    public String getTitleAt(int position) {
        return null;
    }

    /**
     * Must be called before the grid asks for its count, since getCount reads items.size()
     * directly.
     */
    public void setItems(List<HomePage> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
       return getTitleAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder viewHolder;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // holder built; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.home_grid_item, null);
            viewHolder = new GridItemHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridItemHolder) convertView.getTag();
        }
        // Rows from the built-in defaults carry a resource id and use it, while rows parsed from
        // the server have a null id and load their img through ImageLoader instead.
        if (items.get(position).getResID() != null) {
            viewHolder.title.setText(items.get(position).getTitle());
            viewHolder.icon.setImageResource(items.get(position).getResID());
        } else {
            ImageLoader.getInstance().displayHeaderImage(items.get(position).getImg(), viewHolder.icon);
            viewHolder.title.setText(items.get(position).getTitle());
        }
        return convertView;
    }

}
