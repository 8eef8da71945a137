/*
 * Builds every server call of the app on top of one ApiClient owned by a lazily created singleton.
 * Most endpoint methods copy their non-null arguments into a map under the server's parameter
 * names. They pass that map and an endpoint path to postCommonRequest or postMultipartRequest,
 * which add the common parameters, let the caller's values override them, and target the
 * companyuser base URL joined with the path. updateProfile instead builds a multipart entity
 * itself and sends it through uploadEntity. release drops both the client and the singleton, so
 * the next getInstance call builds fresh ones.
 */
package com.yx.ikantu.net;

import android.content.Context;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import com.teltalia.business.YxApplication;
import com.teltalia.business.session.AppPreferences;
import com.yx.util.AppInfo;
import com.yx.util.LogUtil;
import com.yx.util.ScreenUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ApiService {

	/**
	 * Created on first getInstance and set back to null by release.
	 */
	private static ApiService instance = null;
	private ApiClient client;

	private ApiService() {
		client = new ApiClient();
	}

	/**
	 * synchronized so two threads calling at once cannot each create an ApiService and its own
	 * ApiClient.
	 */
	public static synchronized ApiService getInstance() {
		if (instance == null) {
			instance = new ApiService();
		}
		return instance;
	}


    /**
     * 添加公共参数
     */
    private void addCommonParams(Map<String, String> params){
        // Fills the parameters sent with every request: version, user agent, screen size in pixels
        // and channel, plus uid and city only when preferences hold them, so a logged-out user
        // sends no uid key at all.
        params.put(ApiCodes.VER_KEY, ApiCodes.AD_PREFIX + AppInfo.getVersionName());
        params.put(ApiCodes.UA_KEY, AppPreferences.getUserAgent());

        // Screen size is read on each request rather than cached, so it is whatever ScreenUtil
        // reports at call time.
        int width = ScreenUtil.getScreenWidth(YxApplication.getInstance());
        int height = ScreenUtil.getScreenHeight(YxApplication.getInstance());

        params.put(ApiCodes.WIDTH_KEY, String.valueOf(width));
        params.put(ApiCodes.HEIGHT_KEY, String.valueOf(height));
        if(AppPreferences.getLoginId() != null)
            params.put(ApiCodes.UID_KEY, AppPreferences.getLoginId());
        params.put(ApiCodes.CHAN_KEY, AppPreferences.getUndefinedValue());
        if(AppPreferences.getSelectedCityId() != null)
            params.put(ApiCodes.CITY_KEY, AppPreferences.getSelectedCityId());
    }


	private void postCommonRequest(Map<String, String> params, String apiName, ResponseCallback callback) {
		// A fresh map for each call; the caller's entries are put after the common ones and
		// replace them on a shared key, e.g. searchViolations' "city" replaces the city from
		// preferences.
		Map<String, String> newParams = new HashMap<>();
		addCommonParams(newParams);
		if (params != null) {
			newParams.putAll(params);
		}
		// The URL is the companyuser base plus apiName, e.g. "comments/list"; the same name labels
		// the callback and the logs. sendRequest issues this as an asynchronous GET.
		client.sendRequest(ApiCodes.COMPANY_URL + apiName, newParams, apiName, callback);
	}

    /**
     * Same parameter merge as postCommonRequest, but sent through uploadFiles; paramFiles may be
     * null, as createComment passes, which means no file parts.
     */
    private void postMultipartRequest(Map<String, String> params, Map<String, File> paramFiles, String apiName, ResponseCallback callback) {
        Map<String, String> newParams = new HashMap<>();
        addCommonParams(newParams);
        if (params != null) {
            newParams.putAll(params);
        }
        client.uploadFiles(ApiCodes.COMPANY_URL + apiName, newParams, paramFiles, apiName, callback);
    }



    /**
     * Skips null values, so an optional argument leaves its key out entirely instead of sending it
     * with a null value.
     */
    private void putIfNotNull(Map<String, String> params, String key, String val) {
    	if( val != null) {
    		params.put(key, val);
    	}
    }

    /**
     * Writes size random bytes to a new file in the app cache directory, named from prefix, a
     * generated part and "_handled". Any Throwable, including a negative size or running out of
     * memory for the buffer, makes it return null.
     */
    public File createRandomTempFile(String prefix, int size) {
    	File tempFile = null;
    	FileOutputStream fos = null;
        try {
        	tempFile = File.createTempFile(prefix, "_handled", YxApplication.getInstance().getCacheDir());
			fos = new FileOutputStream(tempFile);
			Random rand = new Random();
			byte[] data = new byte[size];
			rand.nextBytes(data);
			fos.write(data);
			fos.flush();
			fos.close();
		} catch (Throwable e) {
			LogUtil.error("createTempFile failed" + e);
			// Callers must treat a null result as failure.
			tempFile = null;
		} finally {
			// Closing again here releases the stream when write throws; closing an already closed
			// FileOutputStream has no effect.
			if (fos != null) {
				try {
					fos.close();
				} catch (Throwable ignored) {
				}
			}
		}
        return tempFile;
    }

	public void updateProfile(Context context, String nickname, String description, File file, String loginid, ResponseCallback callback) throws UnsupportedEncodingException {
		// The uid goes into the query string, and none of the common parameters are added on this
		// path.
		String url = ApiCodes.COMPANY_URL + "account/profile?" + "uid=" + AppPreferences.getUid();

		MultipartEntity entity = new MultipartEntity();
		// The image part is optional and is added only when file is non-null; the three text parts
		// are always added and encoded as UTF-8.
		if (file != null) {
			FileBody fileBody = new FileBody(file);
			entity.addPart("image", fileBody);
		}
		StringBody strBody = new StringBody(nickname, Charset.forName("UTF-8"));

        StringBody strBodyIntro = new StringBody(description, Charset.forName("UTF-8"));

        StringBody strBodyLoginId = new StringBody(loginid, Charset.forName("UTF-8"));
		entity.addPart("nickname", strBody);
        entity.addPart("description", strBodyIntro);
        entity.addPart("loginid", strBodyLoginId);

		// "account/profile" here only labels the callback and the logs; the URL built above
		// decides where the request goes.
		client.uploadEntity(context, url, entity, "account/profile", callback);
	}
	public void fetchUserActive(ResponseCallback callback) {
		postCommonRequest(null, "useractive", callback);
	}
	/**
	 * The file is sent under "image"; with a null file the request carries only the parameters.
	 */
	public void uploadImage(File filePart, String type, String expectedSize, String serviceid, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "type", type);
		putIfNotNull(params, "expectedsize", expectedSize);
		putIfNotNull(params, "serviceid", serviceid);
		Map<String, File> paramFileMap = null;
		if( filePart != null ){
			paramFileMap = new HashMap<>();
			paramFileMap.put("image", filePart);
		}
		postMultipartRequest(params, paramFileMap, "imgupload", callback);
	}
	public void deleteComment(String commentId, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "commentid", commentId);
		// "cmd" picks the operation on the shared comments/opr endpoint: "del" here, "report" in
		// reportComment.
		putIfNotNull(params, "cmd", "del");
		postCommonRequest(params, "comments/opr", callback);
	}
	public void fetchComments(String pageno, String companyId, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "p", pageno);
		putIfNotNull(params, "companyid", companyId);
		postCommonRequest(params, "comments/list", callback);
	}
	/**
	 * Same endpoint as updateProfile, but it goes through the common multipart path, so the common
	 * parameters are included.
	 */
	public void updateAccountProfile(String nickname, String description, File filePart, String loginid, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "nickname", nickname);
		putIfNotNull(params, "description", description);
		putIfNotNull(params, "loginid", loginid);
		Map<String, File> paramFileMap = null;
		if( filePart != null ){
			paramFileMap = new HashMap<>();
			paramFileMap.put("image", filePart);
		}
		postMultipartRequest(params, paramFileMap, "account/profile", callback);
	}
	public void createComment(String companyid, String score, String text, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "score", score);
		putIfNotNull(params, "text", text);
		putIfNotNull(params, "companyid", companyid);
		// Goes through the multipart path with no files, so it reaches uploadFiles rather than
		// sendRequest.
		postMultipartRequest(params, null, "comments/create", callback);
	}
	public void startPush(String userId, String appId, String requestId, String channelId, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "user_id", userId);
		putIfNotNull(params, "app_id", appId);
		putIfNotNull(params, "request_id", requestId);
		putIfNotNull(params, "channel_id", channelId);
		postCommonRequest(params, "pushstart", callback);
	}
	public void deleteCar(String carId, String pai, String fadongji, String chejia, String carname, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "carid", carId);
		putIfNotNull(params, "pai", pai);
		putIfNotNull(params, "fadongji", fadongji);
		putIfNotNull(params, "chejia", chejia);
		putIfNotNull(params, "carname", carname);
		// Shares account/mycar/opr with updateCar; only the cmd value differs ("del" vs "update").
		putIfNotNull(params, "cmd", "del");
		postCommonRequest(params, "account/mycar/opr", callback);
	}

	public void searchCompanies(String location, String keywords, String sort, String page, String category, String promotionId, String searchType, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "location", location);
		putIfNotNull(params, "Keywords", keywords);
		// The caller's sort argument travels under "order" and promotionId under "promotid".
		putIfNotNull(params, "order", sort);
		putIfNotNull(params, "p", page);
		putIfNotNull(params, "category", category);
		putIfNotNull(params, "promotid", promotionId);
		putIfNotNull(params, "searchtype", searchType);
		postCommonRequest(params, "search", callback);
	}




	public void release() {
		if( client != null ){
			client.release();
			client = null;
		}
		// Also clears the singleton, so a later getInstance builds a new ApiService and client; a
		// reference obtained earlier keeps a null client, and its request methods then throw
		// NullPointerException.
		instance = null;
	}
	public void updateCar(String carId, String pai, String fadongji, String chejia, String carname, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "carid", carId);
		putIfNotNull(params, "pai", pai);
		putIfNotNull(params, "fadongji", fadongji);
		putIfNotNull(params, "chejia", chejia);
		putIfNotNull(params, "carname", carname);
		putIfNotNull(params, "cmd", "update");
		postCommonRequest(params, "account/mycar/opr", callback);
	}
	public void addCar(String pai, String fadongji, String chejia, String carname, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "pai", pai);
		putIfNotNull(params, "fadongji", fadongji);
		putIfNotNull(params, "chejia", chejia);
		putIfNotNull(params, "carname", carname);
		postCommonRequest(params, "account/mycar/add", callback);
	}
	public void registerAccount(String phone, String smscode, String password, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "phone", phone);
		putIfNotNull(params, "smscode", smscode);
		putIfNotNull(params, "password", password);
		postCommonRequest(params, "account/reg", callback);
	}
	public void requestSmsCode(String phone, String purpose, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "phone", phone);
		// The purpose argument is sent under the key "reason".
		putIfNotNull(params, "reason", purpose);
		postCommonRequest(params, "smscode", callback);
	}
	public void reportComment(String commentId, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "commentid", commentId);
		putIfNotNull(params, "cmd", "report");
		postCommonRequest(params, "comments/opr", callback);
	}
	public void fetchCities(ResponseCallback callback) {
		postCommonRequest(null, "cities", callback);
	}
	public File createDefaultTempFile(){
		// 1024 * 1024 * 2 = 2,097,152 random bytes, i.e. a 2 MiB file.
		return createRandomTempFile("fileThree", 1024 * 1024 * 2);
	}

	public void searchViolations(String cityId, String pai, String fadongji, String chejia, String page, String verifyCode, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		// Sent as "city", this overrides the selected city that addCommonParams put in the map.
		putIfNotNull(params, "city", cityId);
		putIfNotNull(params, "pai", pai);
		putIfNotNull(params, "fadongji", fadongji);
		putIfNotNull(params, "chejia", chejia);
		putIfNotNull(params, "p", page);
		putIfNotNull(params, "verifycode", verifyCode);
		postCommonRequest(params, "weizhang", callback);
	}
	public void recoverPassword(String smscode, String phone, String newPassword, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "smscode", smscode);
		putIfNotNull(params, "phone", phone);
		putIfNotNull(params, "newpassword", newPassword);
		postCommonRequest(params, "account/pwdrecall", callback);
	}
	public void changePassword(String password, String newPassword, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "newpassword", newPassword);
		putIfNotNull(params, "password", password);
		postCommonRequest(params, "account/pwd", callback);
	}
	public void fetchPromotions(String page, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "p", page);
		postCommonRequest(params, "promotion/list", callback);
	}
	public void fetchHome(ResponseCallback callback) {
		postCommonRequest(null, "home", callback);
	}
	public void createProduct(String title, String price, String description, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "title", title);
		putIfNotNull(params, "price", price);
		putIfNotNull(params, "description", description);
		postCommonRequest(params, "myproduct/create", callback);
	}
	public void login(String phone, String password, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		// The phone number is sent under the key "username".
		putIfNotNull(params, "username", phone);
		putIfNotNull(params, "password", password);
		postCommonRequest(params, "account/login", callback);
	}
	public void fetchMyPromotions(String page, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "p", page);
		postCommonRequest(params, "account/mypromotion", callback);
	}
	public void fetchSearchKeywords(ResponseCallback callback) {
		postCommonRequest(null, "search/keywords", callback);
	}
	public void logout(ResponseCallback callback) {
		postCommonRequest(null, "account/logout", callback);
	}
	/**
	 * The caller's badgever string is passed through under the same key.
	 */
	public void pollBadge(String badgever, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "badgever", badgever);
		postCommonRequest(params, "badgepoll", callback);
	}
	public void fetchStatistics(String date, String page, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "date", date);
		putIfNotNull(params, "p", page);
		postCommonRequest(params, "statistic/list", callback);
	}
	public void fetchMonthlyStatistic(String group, String page, String month, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "group", group);
		putIfNotNull(params, "month", month);
		putIfNotNull(params, "p", page);
		postCommonRequest(params, "statistic", callback);
	}
	public void fetchUserProfile(ResponseCallback callback) {
		postCommonRequest(null, "account/profile", callback);
	}
	public void fetchFavorites(String pageNo, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "p", pageNo);
		postCommonRequest(params, "account/favorites/list", callback);
	}
	public void fetchWeizhangCities(ResponseCallback callback) {
		postCommonRequest(null, "weizhang/cities", callback);
	}
	public void addFavorite(String companyId, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "cmd", "add");
		putIfNotNull(params, "companyid", companyId);
		postCommonRequest(params, "account/favorites/opr", callback);
	}
	public void removeFavorite(String companyId, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "cmd", "del");
		putIfNotNull(params, "companyid", companyId);
		postCommonRequest(params, "account/favorites/opr", callback);
	}
	public void fetchMessages(String pageno, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "p", pageno);
		postCommonRequest(params, "account/messages/list", callback);
	}
	public void deleteMessage(String messageid, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "cmd", "del");
		putIfNotNull(params, "messageid", messageid);
		postCommonRequest(params, "account/messages/opr", callback);
	}
    public void fetchMyOrders(String pageno, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        putIfNotNull(params, "p", pageno);
        postCommonRequest(params, "account/myorder/list", callback);
    }
	public void fetchMyCars(String pageno, ResponseCallback callback) {
		postCommonRequest(null, "account/mycar/list", callback);
	}

	public void requestRescue(String position, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		// The position string is sent under the key "pos".
		putIfNotNull(params, "pos", position);
		postCommonRequest(params, "rescue", callback);
	}

	public void fetchVerifyCode(String service, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "service", service);
		postCommonRequest(params, "verifycode", callback);
	}

	public void fetchMyProducts(String pageno, ResponseCallback callback) {
		Map<String, String> params = new HashMap<>();
		putIfNotNull(params, "p", pageno);
		postCommonRequest(params, "myproduct/list", callback);
	}


}
