/*
 * Wraps the shared HttpManager so callers can issue asynchronous GET requests, multipart file
 * uploads and raw entity uploads, plus one blocking post. Each asynchronous call first stores the
 * api name on the caller's ResponseCallback. It then hands the network layer an adapter
 * (RequestCallback, FilesCallback or EntityCallback), which routes the reply into
 * handleCodeResponse. The constructor fills the httpManager field through initClient and release
 * clears it, so a released client needs initClient again before any request.
 */
package com.yx.ikantu.net;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.yx.http.DefaultRequestData;
import com.yx.http.HttpManager;
import com.yx.net.JsonUtil;
import com.yx.util.LogUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpEntity;
import org.json.JSONObject;

/**
 * 用网络通信框架封装的一层
 *
 */
public class ApiClient {
	/**
	 * Key of the boolean flag that buildErrorJson writes as false.
	 */
	static final String RESULT_KEY = "result";
	private HttpManager httpManager;

	public ApiClient() {
		initClient();
	}

	private JSONObject buildErrorJson() {
		JSONObject json = new JSONObject();
		JsonUtil.putBoolean(json, RESULT_KEY, false);
		return json;
	}

	private TreeMap<String, String> newSortedParams() {
		return new TreeMap<String, String>();
	}

	public DefaultRequestData newRequest(String apiUrl) {
		return new DefaultRequestData(apiUrl);
	}

	/**
	 * Blocks the calling thread; a null reply from postSync becomes {"result": false}, so callers
	 * never receive null from this method.
	 */
	public JSONObject requestSync(String url, Map<String, String> params) {
		JSONObject jsonRsp = httpManager.postSync(url, params);
		if (jsonRsp == null) {
			return buildErrorJson();
		}
		return jsonRsp;
	}

	/**
	 * Public so that a client emptied by release can reacquire the manager and send requests
	 * again.
	 */
	public void initClient() {
		httpManager = HttpManager.getInstance();
	}

	public void uploadEntity(Context ctx, String actionUrl, final HttpEntity entity, String apiName, final ResponseCallback callback) {
		if( callback != null ) {
			callback.setApiName(apiName);
		}
		LogUtil.debug(" " + apiName + " api url = " + actionUrl);
		try {
            // postEntityAsync declares UnsupportedEncodingException; if it is thrown, the error is
            // only printed and the callback is never invoked.
            httpManager.postEntityAsync(ctx, actionUrl, entity, new EntityCallback(this, callback));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
	}

	public void sendRequest(String url, Map<String, String> params, String apiName, final ResponseCallback callback) {
		DefaultRequestData request = newRequest(url);
		request.setParams(params);
		if (callback != null) {
			callback.setApiName(apiName);
		}

		LogUtil.debug("rsp api url = " + request.getUrl());
		// 只记录参数名，避免密码等写入日志
		LogUtil.debug("rsp api params = " + (params == null ? null : params.keySet()));
		// Goes out as an asynchronous GET with the params as request parameters; the adapter
		// forwards progress and the result to callback, which may be null.
		httpManager.getAsync(request.getUrl(), request.getParams(), new RequestCallback(this, callback));
	}

	public void uploadFiles(String url, Map<String, String> params, Map<String, File> paramsFiles, String apiName, final ResponseCallback callback) {
		if (callback != null) {
			callback.setApiName(apiName);
		}

		LogUtil.debug(" " + apiName + " api url = " + url);
		LogUtil.debug(" " + apiName + " rsp api params = " + params);
		LogUtil.debug(" " + apiName + " rsp api paramsFiles = " + paramsFiles);

		httpManager.postFilesAsync(url, params, paramsFiles, new FilesCallback(this, callback));
	}

	public void release() {
		// After this, every request method throws NullPointerException on httpManager until
		// initClient runs again.
		if( httpManager != null ){
			httpManager.reset();
			httpManager = null;
		}
	}

	/**
	 * 按key排序并加入method参数
	 */
	public Map<String, String> signParams(String methodName, Map<String, String> params) {
		// TreeMap keeps keys in natural String order, so keys uid, method and city come back as
		// city, method, uid; a caller entry named "method" is put later and replaces methodName.
		TreeMap<String, String> sortedParams = newSortedParams();
		sortedParams.put("method", methodName);
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				sortedParams.put(entry.getKey(), entry.getValue());
			}
		}
		SpannableStringBuilder sb = new SpannableStringBuilder();
		for (String key : sortedParams.keySet()) {
			String value = sortedParams.get(key);
			sb.append(key).append(value);
		}
		return sortedParams;
	}

}
