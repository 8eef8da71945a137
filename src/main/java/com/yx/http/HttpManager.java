/*
 * Process-wide HTTP front end over the loopj clients: one asynchronous client for listener-based
 * calls and one synchronous client for blocking calls. Every method wraps the caller's listener,
 * or an internal holder-filling callback, in a ListenerResponseHandler, which turns library
 * responses into JSONObject callbacks. The sync methods return the JSONObject that callback
 * stored, or null when the reply was not a JSON object or the request failed. Both clients have
 * URL encoding turned off, so URLs must arrive already encoded.
 */
package com.yx.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.yx.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.protocol.BasicHttpContext;
import org.json.JSONObject;

/**
 * 处理网络工作类
 */
public class HttpManager {
	private static HttpManager instance;
	private AsyncHttpClient asyncClient = new AsyncHttpClient();
	private SyncHttpClient syncClient;

	private HttpManager() {
		asyncClient.setURLEncodingEnabled(false);
		syncClient = new SyncHttpClient();
		syncClient.setURLEncodingEnabled(false);
		// The JVM's standard proxy setting, when given, routes both clients (tests point it at a
		// local stand-in server).
		String proxyHost = System.getProperty("http.proxyHost");
		if (proxyHost != null) {
			// A non-numeric http.proxyPort makes parseInt throw, so the constructor, and with it
			// getInstance, fails.
			int proxyPort = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
			asyncClient.setProxy(proxyHost, proxyPort);
			syncClient.setProxy(proxyHost, proxyPort);
		}

	}

	/**
	 * Synchronized so concurrent first calls cannot build two managers; reset clears the reference
	 * under the same class lock.
	 */
	public static synchronized HttpManager getInstance() {
		if (instance == null) {
			instance = new HttpManager();
		}
		return instance;
	}

	/**
	 * <pre>
	 * 	 同步的post，单线程。
	 * </pre>
	 * 
	 * @param url
	 * @param map
	 * @return
	 */
	public JSONObject postSync(String url, Map<String, String> map) {
		// SyncHttpClient runs the request and the handler on this thread before post returns, so
		// the holder is filled by the time getResult is read; for example, a JSON array reply
		// reaches onFailure(null) and this method returns null.
		JsonResultHolder holder = new JsonResultHolder(this);
		ListenerResponseHandler handler = new ListenerResponseHandler(new PostJsonCallback(this, holder));
		RequestParams params = new RequestParams(map);
		syncClient.post(url, params, handler);
		return holder.getResult();
	}

	public void postEntityAsync(Context context, String url, HttpEntity entity, HttpResponseListener responseListener) throws UnsupportedEncodingException {
		ListenerResponseHandler handler = new ListenerResponseHandler(responseListener);
		asyncClient.post(context, url, entity, null, handler);
	}

	public void getAsync(String url, Map<String, String> map, HttpResponseListener responseListener) {
		ListenerResponseHandler handler = new ListenerResponseHandler(responseListener);
		RequestParams params = new RequestParams(map);
		asyncClient.get(url, params, handler);
	}

	/**
	 * post发送文件类型的工具方法(公共方法)，
	 * 
	 * @param url
	 * @param map
	 * @param files
	 * @param listener
	 */
	public void postFilesAsync(String url, Map<String, String> map, Map<String, File> files,
			HttpResponseListener listener) {
		ListenerResponseHandler handler = new ListenerResponseHandler(listener);

		RequestParams params = new RequestParams(map);

		new BasicHttpContext();
		if (files != null && files.size() > 0) {
			for (String id : files.keySet()) {
				try {
					// Each key is both the form field name and the reported file name; a missing
					// file is logged and skipped while the others are still sent.
					params.put(id, files.get(id), "application/octet-stream", id);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					LogUtil.error("post failed with FileNotFoundException" + e);
				}
			}
			params.setHttpEntityIsRepeatable(true);
			params.setUseJsonStreamer(false);
		}
		asyncClient.post(url, params, handler);
	}

	public JSONObject getSync(String url, Map<String, String> map, HttpResponseListener responseListener) {
		JsonResultHolder holder = new JsonResultHolder(this);
		ListenerResponseHandler handler = new ListenerResponseHandler(new GetJsonCallback(this, holder));
		RequestParams params = new RequestParams(map);
		syncClient.get(url, params, handler);
		return holder.getResult();
	}

	/**
	 * 对HttpManager()里面的静态实例清空。
	 */
	public void reset() {
		// Only the static reference is cleared. Any HttpManager already held keeps its clients,
		// so calls on it still work.
		synchronized (HttpManager.class) {
			// Comparing with this stops a manager dropped by an earlier reset from clearing a
			// newer instance.
			if (instance == this) {
				instance = null;
			}
		}
	}

}
