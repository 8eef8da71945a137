/*
 * Gathers the strings used to route URIs: the che, http and https schemes, the host names that
 * pick a handler, shared query parameter names, and Class references to the app's activities.
 * Routing works by host, so a host constant reaches a handler only when that handler's getType
 * returns the same string.
 */
package com.teltalia.business.uri;

import com.teltalia.business.ui.amap.AmapMapViewActivity;
import com.teltalia.business.ui.amap.RescueActivity;
import com.teltalia.business.ui.buy.BuyActivity;
import com.teltalia.business.ui.carillegal.WeiZhangActivity;
import com.teltalia.business.ui.jiezhang.BillActivity;
import com.teltalia.business.ui.login.CheLoginActivity;
import com.teltalia.business.ui.search.SearchResultActivity;
import com.teltalia.business.ui.shop.ShopCommentActivity;
import com.yx.h5.YxWebviewActivity;

public class UriConstants {
	
	// che://buy?title=xxxxx&orderid=xxxxx&name=xxxx&price=xxxx&desc=xxxxxx
	// che://comment?title=xxxx&companyid=xxxxxx
	// che://search?title=xxxx&keywords=xxxx&location=latitude,longitude&keywords=xxxx&city=xxxxx&order=score&p=1&category=xxx&searchtype=xxxxx
	// che://map?title=xxxx&location=latitude,longitude&text=xxx
	// che://wap?url=xxxx&title=xxxx&...
	// che://chejian?title=xxxx&url=xxxx
	// che://weizhang
	
	public static final String SCHEME_CHE = "che";
	public static final String SCHEME_HTTP = "http";
	public static final String SCHEME_HTTPS = "https";
	
	public static final String HOST_WAP = "wap";
	public static final String HOST_MAP = "map";
	public static final String HOST_COMMENT = "comment";
	public static final String HOST_SEARCH = "search";
	public static final String HOST_BUY = "buy";
	public static final String HOST_WEIZHANG = "weizhang";
    public static final String HOST_BILL = "bill";
	public static final String HOST_RESCUE = "rescue";
	public static final String HOST_INSURE = "insure";
	public static final String HOST_CHEJIAN = "chejian";
	public static final String HOST_LOGIN = "login";
    public static final String HOST_LOGIN_ALT = "login";
	public static final String HOST_CALL = "call"; // 呼叫电话
	
	/**
	 * Query parameter names shared across hosts; the sample rescue and call URIs carry phone,
	 * while wap and chejian carry url.
	 */
	public static final String PARAM_TITLE = "title";
	public static final String PARAM_URL = "url";
	public static final String PARAM_PHONE = "phone";
	
	public static final Class BUY_ACTIVITY_CLASS = BuyActivity.class;
	public static final Class SHOP_COMMENT_ACTIVITY_CLASS = ShopCommentActivity.class;

    public static final Class CHE_LOGIN_ACTIVITY_CLASS = CheLoginActivity.class;
	public static final Class AMAP_MAP_VIEW_ACTIVITY_CLASS = AmapMapViewActivity.class;
	public static final Class RESCUE_ACTIVITY_CLASS = RescueActivity.class;
	public static final Class SEARCH_RESULT_ACTIVITY_CLASS = SearchResultActivity.class;
	public static final Class WEIZHANG_ACTIVITY_CLASS = WeiZhangActivity.class;
	public static final Class WEBVIEW_ACTIVITY_CLASS = YxWebviewActivity.class;
    public static final Class BILL_ACTIVITY_CLASS = BillActivity.class;

}
