/*
 * Shop detail screen: a title bar with a back action, an auto-scrolling banner of four bundled
 * images, and a list filled by ShopItemAdapter. onCreate sets the layout before bindViews and
 * initBanner, since both look up views in it. onClick opens the comment screen when given the view
 * with id open_comment_btn.
 */
package com.teltalia.business.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.teltalia.business.R;
import com.teltalia.business.db.HomePage;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.widget.banner.BannerView;
import com.yx.widget.banner.BannerViewConfigBuilder;
import com.yx.widget.banner.adapter.ImageBannerAdapter;

import java.util.ArrayList;

public class ShopDetailActivity extends CustomTitleActivity {


    private ListView itemList;


    private View.OnClickListener backListener = new ShopDetailBackListener(ShopDetailActivity.this);


    private void bindViews() {
        setTitleBarVisible(true);
        initTitleBar();
        itemList = (ListView) findViewById(R.id.shop_item_list);
        itemList.setAdapter(new ShopItemAdapter(ShopDetailActivity.this));
    }

    /**
     * 初始化图片滚动栏
     */
    private void initBanner() {
        BannerView mBanner = (BannerView) this.findViewById(R.id.shop_list_banner);
        ArrayList<Integer> resList = new ArrayList<Integer>();
        resList.add(R.drawable.shop_banner_1);
        resList.add(R.drawable.shop_banner_2);
        resList.add(R.drawable.shop_banner_3);
        resList.add(R.drawable.shop_banner_4);
        // The banner advances every 2000 ms (two seconds), plays on its own, is set to loop, and
        // places its indicator with a margin of 20.
        mBanner.setBannerViewConfig(new BannerViewConfigBuilder().setAutoScrollInterval(2000L).setAutoPlay(true).setLoop(true)
                .setIndicatorMargin(20).build());
        // Each page carries only a drawable id; every other HomePage field is null.
        ArrayList<HomePage> pages = new ArrayList<HomePage>();
        for (Integer resId : resList) {
            pages.add(new HomePage(null, null, null, null, null, resId));
        }
        mBanner.setBannerAdapter(new ImageBannerAdapter(pages));
    }

    private void initTitleBar() {
        setTitleOption(new TitleBarBuilder()
                .setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setTitle(getResources().getString(R.string.shop_details_title))
                .setLeftClickListener(backListener)
                .build()
        );
    }

    /**
     * Starts ShopCommentActivity through the host activity; any other view id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_comment_btn:
                Intent intent = new Intent(getHostActivity(), ShopCommentActivity.class);
                getHostActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because bindViews and initBanner call findViewById on it.
        setContentView(R.layout.activity_shop_details);
        bindViews();
        initBanner();
    }


}
