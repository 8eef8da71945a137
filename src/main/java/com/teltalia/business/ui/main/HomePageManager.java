/*
 * Maintains the HomePage rows behind the home screen through one shared instance. resetHomeData
 * writes built-in banner, function and extra rows. fetchHomeDataFromServer asks the server for
 * replacements, which HomeDataCallback turns into rows via parsePages and cacheHomeData.
 * loadHomeData is meant to run first and seeds the defaults whenever the store is empty or
 * localOnly is set. Every row is tagged with one of the three TYPE_ constants, so readers of the
 * store can group rows by kind.
 */
package com.teltalia.business.ui.main;

import com.teltalia.business.R;
import com.teltalia.business.db.HomePage;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.HomeDataRsp;
import com.yx.ikantu.net.bean.data.UserActiveDataRsp;

import java.util.ArrayList;
import java.util.List;

public class HomePageManager {
    /**
     * Stored as each row's homepage_type; parsePages and the default builders use exactly these
     * three values.
     */
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_FUNS = "funs";
    public static final String TYPE_FUNEXT = "funext";

    /**
     * Created lazily in the synchronized getInstance, so concurrent first calls still share one
     * object.
     */
    private static HomePageManager instance = null;

    public static synchronized HomePageManager getInstance() {
        if (instance == null) {
            instance = new HomePageManager();
        }
        return instance;
    }

    private HomePageManager() {
    }

    /**
     * While true, fetchHomeDataFromServer sends no request and loadHomeData rewrites the defaults
     * on every call, even when rows are stored. The field is public and mutable, so callers can
     * switch it at run time.
     */
    public boolean localOnly = true;

    /**
     * Appends the parsed rows to the store without clearing it; HomeDataCallback clears the store
     * first so rows are not doubled.
     */
    final void cacheHomeData(HomeDataRsp rsp) {
        // cache banners, funs and funext
        List<HomePage> pages = parsePages(rsp);

        HomePageStore.insertHomePages(pages);
    }

    /**
     * Default rows set resID and leave img null, which makes HomeGridAdapter draw the bundled
     * drawable instead of loading an image.
     */
    private List<HomePage> defaultBanners() {
        List<HomePage> list = new ArrayList<>();
        HomePage item = new HomePage();
        item.setHomepage_type(TYPE_BANNER);
        item.setResID(R.drawable.banner);
        item.setTitle("default");
        item.setLink("che://wap?title=汽车服务&url=http://www.baidu.com/");
        item.setImg(null);
        list.add(item);
        return list;
    }

    /**
     * Six function rows in a fixed order; that order is kept when resetHomeData inserts them.
     */
    private List<HomePage> defaultFuns() {
        List<HomePage> list = new ArrayList<>();
        HomePage item;

        item = new HomePage();
        item.setHomepage_type(TYPE_FUNS);
        item.setResID(R.drawable.selector_home_icon_wash);
        item.setTitle("洗车美容");
        item.setLink("che://wap?title=洗车美容&url=http://www.baidu.com/");
        item.setImg(null);
        list.add(item);

        item = new HomePage();
        item.setHomepage_type(TYPE_FUNS);
        item.setResID(R.drawable.selector_home_icon_maintenance);
        item.setTitle("汽车保养");
        item.setLink("che://wap?title=汽车保养&url=http://www.baidu.com/");
        item.setImg(null);
        list.add(item);

        item = new HomePage();
        item.setHomepage_type(TYPE_FUNS);
        item.setResID(R.drawable.selector_icon_repair);
        item.setTitle("汽车维修");
        item.setLink("che://wap?title=汽车维修&url=http%3A%2F%2Fnews.sina.com.cn%2Fc%2F2015-02-16%2F001831525062.shtml%3Ffrom%3D%25E6%25B5%258B%25E8%25AF%2595%25E9%25A1%25B5%25E9%259D%25A2");
        item.setImg(null);
        list.add(item);

        item = new HomePage();
        item.setHomepage_type(TYPE_FUNS);
        item.setResID(R.drawable.selector_icon_violation);
        item.setTitle("违章处理");
        item.setLink("che://weizhang");
        item.setImg(null);
        list.add(item);

        item = new HomePage();
        item.setHomepage_type(TYPE_FUNS);
        item.setResID(R.drawable.selector_icon_rescue);
        item.setTitle("专业救援");
        item.setLink("che://rescue?phone=111233221");
        item.setImg(null);
        list.add(item);

        item = new HomePage();
        item.setHomepage_type(TYPE_FUNS);
        item.setResID(R.drawable.selector_icon_yearlycheck);
        item.setTitle("年检检测");
        item.setLink("che://chejian?title=%E6%96%B0%E9%A1%B5%E7%9A%84%E6%96%B0%E6%B5%AA&url=http%3A%2F%2Fnews.sina.com.cn%2Fc%2F2015-02-16%2F001831525062.shtml%3Ffrom%3D%25E6%25B5%258B%25E8%25AF%2595%25E9%25A1%25B5%25E9%259D%25A2");
        item.setImg(null);
        list.add(item);

        return list;
    }

    /**
     * A single extra row, written last by resetHomeData.
     */
    private List<HomePage> defaultFunext() {
        List<HomePage> list = new ArrayList<>();
        HomePage item = new HomePage();
        item.setHomepage_type(TYPE_FUNEXT);
        item.setResID(R.drawable.insurance);
        item.setTitle("安邦保险   全市最低价");
        item.setLink("che://wap?title=保险购买&url=http%3A%2F%2Fnews.sina.com.cn%2Fc%2F2015-02-16%2F001831525062.shtml%3Ffrom%3D%25E6%25B5%258B%25E8%25AF%2595%25E9%25A1%25B5%25E9%259D%25A2");
        item.setImg(null);
        list.add(item);
        return list;
    }

    /**
     * Builds rows from the three server lists: banners first, then funs, then funext. A null list
     * is skipped, so a response with all three null gives an empty list. rsp itself must not be
     * null.
     */
    public List<HomePage> parsePages(HomeDataRsp rsp) {
        // Example: two banners, null funs and one funext give three rows, the two banners followed
        // by the funext row.
        List<HomePage> pages = new ArrayList<>();

        if (rsp.getBanners() != null) {
            for (int i = 0; i < rsp.getBanners().size(); i++) {
                HomePage item = new HomePage();
                item.setHomepage_type(TYPE_BANNER);
                item.setImg(rsp.getBanners().get(i).getImg());
                item.setLink(rsp.getBanners().get(i).getLink());
                item.setTitle(rsp.getBanners().get(i).getTitle());
                // A null resID marks the row as server content, so the grid loads its img rather
                // than a drawable.
                item.setResID(null);
                pages.add(item);
            }
        }

        if (rsp.getFuns() != null) {
            for (int i = 0; i < rsp.getFuns().size(); i++) {
                HomePage item = new HomePage();
                item.setHomepage_type(TYPE_FUNS);
                item.setImg(rsp.getFuns().get(i).getImg());
                item.setLink(rsp.getFuns().get(i).getLink());
                item.setTitle(rsp.getFuns().get(i).getTitle());
                item.setResID(null);
                pages.add(item);
            }
        }

        if (rsp.getFunext() != null) {
            for (int i = 0; i < rsp.getFunext().size(); i++) {
                HomePage item = new HomePage();
                item.setHomepage_type(TYPE_FUNEXT);
                item.setImg(rsp.getFunext().get(i).getImg());
                item.setLink(rsp.getFunext().get(i).getLink());
                item.setTitle(rsp.getFunext().get(i).getTitle());
                item.setResID(null);
                pages.add(item);
            }
        }

        return pages;
    }

    /**
     * The response handler UserActiveCallback stores the user settings and then triggers
     * loadHomeData and fetchHomeDataFromServer, so this call starts the whole home-data sequence.
     */
    public void fetchUserActiveData() {
        ApiService.getInstance().fetchUserActive(new UserActiveCallback(UserActiveDataRsp.class));
    }

    public void loadHomeData() {
        // load local data, or default resource
        List<HomePage> list = HomePageStore.loadAllHomePages();
        // Falls back to defaults when nothing is stored (null or empty list) or when localOnly
        // forces it; otherwise the stored rows are kept. The loaded list itself is not returned.
        if (localOnly || list == null || list.size() == 0) {
            resetHomeData();
        }

    }

    /**
     * Clears first so repeated resets do not pile up copies. The combined list then goes in with
     * one insertHomePages call, ordered banners, funs, funext.
     */
    public void resetHomeData() {
        HomePageStore.clearHomePages();
        List<HomePage> list = new ArrayList<>();

        list.addAll(defaultBanners());
        list.addAll(defaultFuns());
        list.addAll(defaultFunext());
        HomePageStore.insertHomePages(list);
    }

    public void fetchHomeDataFromServer() {
        // In local-only mode no request is made, so the stored defaults remain.
        if (localOnly) {
            return;
        }
        ApiService.getInstance().fetchHome(new HomeDataCallback(this, HomeDataRsp.class));
    }

}
