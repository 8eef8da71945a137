/*
 * Abstract base that turns a server JSON reply into a call to the subclass's onParsed or
 * onFailure. handleCodeResponse reads the reply's code and maps the data object of a success reply
 * onto responseClass with Gson. Any other code first triggers app-wide handling (logout, toast or
 * error screen) and then onFailure. Both handlers parse only when responseClass is a Class, and
 * ApiClient sets apiName before sending, for logging.
 */
package com.yx.ikantu.net;

import com.teltalia.business.YxApplication;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.LabeledFlag;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.ErrorActivity;
import com.google.gson.Gson;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

import org.json.JSONObject;

/**
 * 处理服务器返回结果
 *
 */
public abstract class ResponseCallback {

	/**
	 * Typed as Object, but both handlers require a Class and report "rsp is null" for anything
	 * else, including null.
	 */
	private Object responseClass;
    private Object tag;
    private String apiName;

    protected void setApiName(String apiName) {
    	this.apiName = apiName;
    }

    protected String getApiName() {
    	return apiName;
    }

	/**
	 *
	 * @param responseClass Data子节点，一般为对象
	 */
	public ResponseCallback(Object responseClass) {
		this.responseClass = responseClass;
	}

	public ResponseCallback(Object responseClass,Object tag) {
		this.responseClass = responseClass;
		this.tag = tag;
	}
	
	public void setResponseClass(Object responseClass) {
		this.responseClass = responseClass;
	}
	
	public Object getResponseClass(){
		return responseClass;
	}

	/**
	 *
	 * @param rsp 服务器失败原因
	 */
	public abstract void onFailure(int code, String rsp);

	/**
	 *
	 * @param rsp 服务器返回内容
	 */
	public abstract void onStringResponse(String rsp);

	/**
     *
     * @param msg Rsp json.
     * @param objRsp Json Object parsed Result。
     */
	public abstract void onParsed(JSONObject msg, Object objRsp);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

	public void onProgress(int progress, int totalSize) {
		// The default only logs; subclasses override it to show upload progress.
		LogUtil.debug("totalSize:" + totalSize + ":" + progress);
	}


	/**
	 * 处理服务器响应json
	 *
	 * @param json
	 */
	public void handleJsonResponse(JSONObject json) {
		// Maps the whole reply onto responseClass without checking any code; handleCodeResponse is
		// the variant that reads code and data.
		if (json != null && responseClass != null && responseClass instanceof Class) {
			Object obj;
			try {
				Gson gson = new Gson();
				// Gson throws on malformed or mismatched JSON, which becomes onFailure with code
				// 100 and "JsonParseError".
				obj = gson.fromJson(json.toString(), (Class<?>) responseClass);
			} catch(Exception e1) {
				e1.printStackTrace();
				LogUtil.error("parse error:" + e1);
				onFailure(ApiCodes.CODE_ERROR, new String("JsonParseError"));
				return;
			}
            onParsed(json, obj);
		} else {
			onFailure(ApiCodes.CODE_ERROR, new String("rsp is null"));
		}
	}

    private boolean isSuccessCode(int code) {
        return ApiCodes.isSuccessCode(code);
    }

    private void handleErrorCode(int code, String reason){
		// Order matters: 301 lies inside the 300–399 redirect range, so the token check must come
		// first or it would only show a toast. Codes covered by no branch, such as 500 or 602, get
		// no app-wide handling, only the onFailure that follows.
		if(ApiCodes.isTokenInvalid(code)){
			// An invalid token clears the login flag and the uid before opening the error screen.
			AppPreferences.setLoginStatus(false);
			AppPreferences.setUid(null);
			ErrorActivity.startErrorActivity("token无效");
		}
		else if(ApiCodes.isNeedLogin(code)){
			AppPreferences.setLoginStatus(false);
			ToastUtil.showToast(YxApplication.getInstance(), "需要重新登陆");
			EventBusHelper.getInstance().post(new LabeledFlag(" ", false));
		}
		else if(ApiCodes.isRedirect(code)) {
            if(reason != null){
                ToastUtil.showToast(YxApplication.getInstance(), reason);
            }
        }
		else if(ApiCodes.isClientError(code)){
			ErrorActivity.startErrorActivity(reason);
		}
	}

	/**
	 * 处理服务器响应json
	 *
	 * @param json
	 */
	public void handleCodeResponse(JSONObject json) {
		if (json != null && responseClass != null && responseClass instanceof Class) {
			JSONObject data = null;
			Object obj = null;
			try {
				String reason = "";
                // getInt throws when "code" is missing, which ends in the catch as a parse error;
                // reason stays "" when the reply has none.
                int errorCode = json.getInt("code");
				if(json.has("reason")){
                    reason = json.getString("reason"); // Error reason
                }
				if (isSuccessCode(errorCode)) {
					// getJSONObject throws when data is missing or not an object, so a success
					// reply without data reports JsonParseError.
					data = json.getJSONObject("data");
					Gson gson = new Gson();
					obj = gson.fromJson(data.toString(), (Class<?>) responseClass);
				} else {
					handleErrorCode(errorCode, reason);
					// onFailure runs inside the try, so an exception thrown by a subclass's
					// onFailure is caught and leads to a second onFailure with JsonParseError.
					onFailure(errorCode, reason);
				}
			} catch(Exception e1) {
				e1.printStackTrace();
				LogUtil.error("parse error:" + e1);
				onFailure(ApiCodes.CODE_ERROR, new String("JsonParseError"));
				return;
			}
			// onParsed receives the data child, not the whole reply, and runs outside the try, so
			// its exceptions are not caught here; data stays null on error codes, so it is skipped
			// there.
			if (data != null) {
				onParsed(data, obj);
			}
		} else {
			onFailure(ApiCodes.CODE_ERROR, new String("rsp is null"));
		}
	}

}
