/*
 * Routes URI strings to registered handlers: openUri and openUriResolved first rewrite plain http
 * or https URLs through WapUriHandler.formatWapUrl, then findHandler accepts only che scheme URIs
 * and looks up a handler by host, and that handler's open runs with the given activity. The
 * handler map is filled once in the private constructor, which runs through the synchronized
 * getInstance, and is only read afterwards.
 */
package com.teltalia.business.uri;

import android.app.Activity;

import com.teltalia.business.uri.base.BaseUriHandler;
import com.teltalia.business.uri.handlers.BillUriHandler;
import com.teltalia.business.uri.handlers.BuyUriHandler;
import com.teltalia.business.uri.handlers.CallUriHandler;
import com.teltalia.business.uri.handlers.ChejianUriHandler;
import com.teltalia.business.uri.handlers.CommentUriHandler;
import com.teltalia.business.uri.handlers.InsureUriHandler;
import com.teltalia.business.uri.handlers.LoginUriHandler;
import com.teltalia.business.uri.handlers.MapUriHandler;
import com.teltalia.business.uri.handlers.RescueUriHandler;
import com.teltalia.business.uri.handlers.SearchUriHandler;
import com.teltalia.business.uri.handlers.WapUriHandler;
import com.teltalia.business.uri.handlers.WeizhangUriHandler;

import java.util.HashMap;

public class UriManager {

	private static final String TAG = "UriMgr"; 
	
	private static UriManager instance = null;
	
	private UriManager() {
		registerDefaultHandlers();
	}
	
	/**
	 * 返回 UriManager 单例
	 */
	public static synchronized UriManager getInstance() {
		if (instance == null) {
			instance = new UriManager();
		}
		return instance;
	}
	
	/**
	 * The null initializer runs before the constructor body, so the map created in
	 * registerDefaultHandlers stays in place.
	 */
	private HashMap<String, BaseUriHandler> handlers = null;
	
	private void registerHandler(BaseUriHandler handler) {
		// Keyed by getType; registering two handlers with the same type keeps only the later one,
		// since HashMap.put replaces the earlier value.
		handlers.put(handler.getType(), handler);
	}
	
	private void registerDefaultHandlers() {
		handlers = new HashMap<String, BaseUriHandler>();
		
		registerHandler(new BuyUriHandler());
		registerHandler(new ChejianUriHandler());
		registerHandler(new CommentUriHandler());
		registerHandler(new InsureUriHandler());
		registerHandler(new MapUriHandler());
		registerHandler(new RescueUriHandler());
		registerHandler(new SearchUriHandler());
		registerHandler(new WapUriHandler());
		registerHandler(new WeizhangUriHandler());
        registerHandler(new LoginUriHandler());
		registerHandler(new CallUriHandler());
        registerHandler(new BillUriHandler());
	}

	// 是否是 http/https url
	private boolean isHttpUrl(String url) {
		boolean bRet = false;
		
		if (url != null) {
			String scheme = BaseUriHandler.getScheme(url);
			if (UriConstants.SCHEME_HTTP.equalsIgnoreCase(scheme) || UriConstants.SCHEME_HTTPS.equalsIgnoreCase(scheme) ) {
				bRet = true;
			}
		}

		return bRet;
	}
	
	/**
	 * Returns null when no handler is registered for the type.
	 */
	public BaseUriHandler getHandler(String type) {
		return handlers.get(type);
	}
	
	public void openUri(Activity act, String uri) {
		openUriResolved(act, null, uri);
	}
	
	public void openUriResolved(Activity act, String title, String uri) {
		if (isHttpUrl(uri) )  {
			uri = WapUriHandler.formatWapUrl(title, uri);
		}
		
		if (uri != null) {
			BaseUriHandler handler = findHandler(uri);
			if (handler != null) {
				handler.open(act, uri);
			}
		}
	}
	
	public BaseUriHandler findHandler(String uri) {
		BaseUriHandler handler = null;
		
		if (BaseUriHandler.isCheScheme(uri)) {
			String host = BaseUriHandler.getHost(uri);
			handler = getHandler(host);
		}
		
		return handler;
	}
}
