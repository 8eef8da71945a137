/*
 * Builds the home tab from home-page rows stored on the device. createContentView first sorts the
 * rows into banner, grid ("funs") and bottom-item ("funext") groups, then wires a looping,
 * auto-playing banner, a grid and one bottom item to those groups. Package listeners handle taps
 * on the grid and the bottom item, and they read funsPages and funextPages directly, so those
 * lists must stay in the order the views show. The title bar holds a locate icon, the selected
 * city name and a QR-code icon, and onResume rebuilds it so a city chosen elsewhere appears when
 * the user returns.
 */
package com.teltalia.business.ui.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.db.HomePage;
import com.teltalia.business.session.AppPreferences;
import com.yx.image.ImageLoader;
import com.yx.ui.base.widgets.BaseViewPagerFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.util.LogUtil;
import com.yx.widget.banner.BannerView;
import com.yx.widget.banner.BannerViewConfigBuilder;
import com.yx.widget.banner.adapter.ImageBannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：Home Fragment
 * <p/>
 */
public class FragmentHome extends BaseViewPagerFragment implements View.OnClickListener {
    private static final String TAG = "FragmentHome";
    private static FragmentHome instance = null;

    /**
     * Lazily creates one shared instance and hands it back on every later call. Synchronized so
     * two threads calling at once cannot each create their own.
     */
    public static synchronized FragmentHome getInstance() {
        if (instance == null) {
            instance = new FragmentHome();
        }
        return instance;
    }

    private View rootView;

    private View funextView;
    private ImageView funextImage;
    private TextView funextTitle;

    private GridView funGrid;
    private HomeGridAdapter funAdapter;

    /**
     * These lists are cleared and refilled in place by loadHomePages, so adapters that
     * were handed them see the new rows.
     */
    private List<HomePage> allHomePages= new ArrayList<HomePage>();
    private List<HomePage> bannerPages= new ArrayList<HomePage>();
    List<HomePage> funsPages = new ArrayList<HomePage>();
    List<HomePage> funextPages = new ArrayList<HomePage>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, null);
        // Must run before initView, because the banner adapter, the grid and the bottom item all
        // read the lists filled here.
        loadHomePages();
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        LogUtil.debug("FragmentHome devuser0000--initView() ");
        setTitleAndClickListener();
        setTitleBarVisible(true);
        initBannerView(view);
        initFunsView(view);
        initFunextView(view);
    }

    private void initBannerView(View view) {
        LogUtil.debug("FragmentHome devuser0000--initBannerView() ");
        BannerView bannerView = (BannerView) view.findViewById(R.id.banner_view);
        // The adapter is given bannerPages itself, not a copy of it.
        bannerView.setBannerAdapter(new ImageBannerAdapter(bannerPages));
        // Slides advance every 5000 ms, and setLoop lets the banner wrap from the last slide back
        // to the first.
        bannerView.setBannerViewConfig(new BannerViewConfigBuilder()
                .setAutoScrollInterval(5000L)
                .setAutoPlay(true)
                .setLoop(true)
                .setIndicatorMargin(10)
                .build());
    }

    private void initFunsView(View view) {
        LogUtil.debug("FragmentHomedevuser0000--initFunsView() ");
        // Looks up through rootView rather than the view parameter; both are the same view,
        // because createContentView passes rootView into initView.
        funGrid = (GridView) rootView.findViewById(R.id.fragment_home_center_grid);
        // A transparent selector stops pressed cells from showing the default highlight.
        funGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        funGrid.setOnItemClickListener(new FragmentHomeGridClickListener(this));

        funAdapter = new HomeGridAdapter(getActivity());
        funAdapter.setItems(funsPages);
        funGrid.setAdapter(funAdapter);

    }
    private void setTitleAndClickListener() {
       LogUtil.debug("FragmentHome devuser0000--setTitleAndClickListener()");
        // AppPreferences is read again on each call, so the right-hand text shows the city name
        // saved at that moment.
        setTitleOption(new TitleBarBuilder()
                .setTitle("示例商户版")
                .setLeftIcon(TitleBarIcon.LEFT_ICON_LOCATE.getIconResId())
               .setRightText(AppPreferences.getSelectedCityName())
                .setLeftClickListener(new FragmentHomeCityClickListener(this))
                .setRightIcon(TitleBarIcon.RIGHT_ICON_QRCODE.getIconResId())
                .setRightClickListener(new FragmentHomeQrcodeClickListener(this))
                .build());
    }
    private void initFunextView(View view){
        LogUtil.debug("FragmentHome devuser0000--initFunextView() ");
        funextView = view.findViewById(R.id.fragment_home_bottom_item);
        funextView.setOnClickListener(new FragmentHomeBottomClickListener(this));
        funextImage = (ImageView) view.findViewById(R.id.fragment_home_bottom_item_image);
        funextTitle = (TextView) view.findViewById(R.id.fragment_home_bottom_item_info);
        // With no funext row the bottom item is hidden. A local resource id is used in preference
        // to the image URL.
        if (funextPages.isEmpty()) {
            funextView.setVisibility(View.GONE);
            return;
        }
        // getResID returns an object that may be null. A non-null id means the image comes from
        // app resources and ImageLoader is not used.
        if (funextPages.get(0).getResID() != null) {
            funextImage.setImageResource(funextPages.get(0).getResID());
            funextTitle.setText(funextPages.get(0).getTitle());
        } else {
            ImageLoader.getInstance().displayHeaderImage(funextPages.get(0).getImg(), funextImage);
            funextTitle.setText(funextPages.get(0).getTitle());
        }
    }

    /**
     * Redraws only the grid; the banner and the bottom item are not touched.
     */
    private void updateView() {
        LogUtil.debug("FragmentHome devuser0000--updateView()");
        funAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Rebuilt before super.onResume so the title bar already shows the latest city name.
        setTitleAndClickListener();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onPageSelected(int position) {
    }

    // 从本地数据库读取首页数据，并按类型分组
    public void loadHomePages() {
        // All four lists are emptied first, so calling this again replaces their contents instead
        // of adding duplicates.
        allHomePages.clear();
        bannerPages.clear();
        funsPages.clear();
        funextPages.clear();
        allHomePages.addAll(HomePageStore.loadAllHomePages());
        // Each row is checked against the three type strings, and the order is kept: rows [banner
        // A, funs B, banner C] give bannerPages [A, C] and funsPages [B]. A row with any other
        // type stays only in allHomePages. getHomepage_type() must not return null here.
        for (int i=0;i<allHomePages.size();i++)
        {   if (allHomePages.get(i).getHomepage_type().equals("banner")){
            bannerPages.add(allHomePages.get(i));
        }
            if (allHomePages.get(i).getHomepage_type().equals("funs")){
                funsPages.add(allHomePages.get(i));
            }
            if (allHomePages.get(i).getHomepage_type().equals("funext")){
                funextPages.add(allHomePages.get(i));
            }

        }
    }

    @Override
    public void onClick(View v) {
    }

}
