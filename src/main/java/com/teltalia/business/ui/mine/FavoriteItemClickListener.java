/*
 * Opens the link of a tapped favorite: it takes the Favorites at the clicked position from the
 * activity's adapter, shows the link in a toast, logs it and hands it to UriManager with the host
 * activity.
 */
package com.teltalia.business.ui.mine;

import android.view.View;
import android.widget.AdapterView;

import com.teltalia.business.db.Favorites;
import com.teltalia.business.uri.UriManager;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final MyFavoriteActivity activity;

    FavoriteItemClickListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into the adapter's list, so it must match the rows
        // the adapter is showing.
        Favorites favorite = activity.adapter.getFavoriteAt(position);
        ToastUtil.showToast(activity.getHostActivity()
                  , "打开H5页面" + favorite.getLink());

          LogUtil.debug(MyFavoriteActivity.TAG, "onItemClick visit=" +  favorite.getLink());
          String link = favorite.getLink();
          UriManager.getInstance().openUri(activity.getHostActivity(), link);
    }

}
