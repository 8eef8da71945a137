/*
 * Uploads an avatar file as a multipart POST on a background thread while a horizontal progress
 * dialog shows the percent sent. doInBackground goes through runUpload to uploadFile.
 * ProgressMultipartEntity counts bytes as the body is written, and UploadProgressForwarder turns
 * them into percents that reach the dialog through reportProgress, publishProgress and
 * onProgressUpdate. onPostExecute passes the parsed JSON to dispatchResult, which sends
 * MSG_SUCCESS or MSG_FAIL to the Handler given as the seventh execute argument.
 */
package com.yx.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import com.yx.net.JsonUtil;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.http.HttpHost;
import org.apache.http.HttpStatus;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AvatarUploadTask extends
    AsyncTask<Object, String, JSONObject>
{
    /**
     * Values of Message.what sent to the callback handler.
     */
    public static final int MSG_SUCCESS = 0;
    public static final int MSG_FAIL = 1;

    private ProgressDialog progressDialog;
    private Handler callbackHandler;
    private String uid = "";
    private String description = "";
    private String nickname = "";
    private String loginId = "";
    /**
     * Total body size, which UploadProgressForwarder treats as 100%; uploadFile sets it before the
     * request runs.
     */
    long contentLength = 0;

    public AvatarUploadTask(Context context, String title, String msg)
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        // A max of 100 lets the percent strings from UploadProgressForwarder map straight onto the
        // bar.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    /**
     * Sends uid in the query string and the other values as UTF-8 text parts named nickname,
     * description and loginid, with the file as part image. Returns the parsed JSON body of a 200
     * response; any other status or any exception yields null.
     */
    public JSONObject uploadFile(
            String uploadUrl, File file, String uid, String desc, String name, String loginId)
    {
        HttpClient client = null;
        HttpPost httpPost = null;
        HttpResponse response = null;
        JSONObject result = null;
        try
        {
            String url = uploadUrl + "?uid=" + uid;
            LogUtil.debug(
                    "Update my icon, uploadUrl =" + url + ",file=" + file + ",uid=" + uid + ",desc=" + desc + ",name="
                            + name + ",id=" + loginId);
            client = new DefaultHttpClient();
            // The JVM's standard proxy setting, when given, routes the upload as well.
            if (System.getProperty("http.proxyHost") != null) {
                client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(System.getProperty("http.proxyHost"),
                        Integer.parseInt(System.getProperty("http.proxyPort", "80"))));
            }
            BasicHttpContext context = new BasicHttpContext();
            httpPost = new HttpPost(url);
            ProgressMultipartEntity entity = new ProgressMultipartEntity(this, new UploadProgressForwarder(this));

            entity.addPart("image", new FileBody(new File(file.getAbsolutePath())));
            entity.addPart("nickname", new StringBody(name, Charset.forName("UTF-8")));
            entity.addPart("description", new StringBody(desc, Charset.forName("UTF-8")));
            entity.addPart("loginid", new StringBody(loginId, Charset.forName("UTF-8")));
            // Must be read before execute, because the body is written and progress reported
            // during execute, and the forwarder divides by this value.
            contentLength = entity.getContentLength();
            httpPost.setEntity(entity);
            response = client.execute(httpPost, context);
            LogUtil.debug(" Upload rsp   = " + response.toString());
            LogUtil.debug(" Upload rsp code  = " + response.getStatusLine().getStatusCode());
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                String responseBody = EntityUtils.toString(response.getEntity());
                result = JsonUtil.parseObject(responseBody);
            }
            else
            {
                // A non-200 status is thrown so it ends in the same null result as any other
                // failure.
                throw new Exception("返回码不是200");
            }
        }
        catch (Exception e)
        {
            result = null;
        }
        finally
        {
            if (client != null)
            {
                // Shutting down the connection manager closes this one-off client's connections on
                // every path.
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }

    protected JSONObject runUpload(Object... params)
    {
        JSONObject result = null;
        try
        {
            // The casts follow the order handlePickedImage passes. A missing or wrong-typed
            // argument is caught and logged, and the task returns null.
            String targetUrl = (String) params[0];
            File file = (File) params[1];
            uid = (String) params[2];
            description = (String) params[3];
            nickname = (String) params[4];
            loginId = (String) params[5];
            callbackHandler = (Handler) params[6];
            result = uploadFile(targetUrl, file, uid, description, nickname, loginId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    protected void dispatchResult(JSONObject result)
    {
        Message message = Message.obtain();
        String resultCode = null;
        if (result != null)
        {
            try
            {
                // Expects a body like {"data":{"result":"success"}}. A missing data or result is
                // logged and leaves resultCode null.
                resultCode = result.getJSONObject("data").getString("result");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            // Only the strings success and fail send a message; any other value sends nothing and
            // just closes the dialog.
            if ("success".equals(resultCode))
            {
                message.what = MSG_SUCCESS;
                message.obj = result;
                callbackHandler.sendMessage(message);
            }
            else if ("fail".equals(resultCode))
            {
                message.what = MSG_FAIL;
                message.obj = result;
                callbackHandler.sendMessage(message);
            }
        }
        else
        {
            // A null result is reported as MSG_FAIL with a null obj, which UploadResultHandler
            // skips when reading fields.
            message.what = MSG_FAIL;
            message.obj = result;
            callbackHandler.sendMessage(message);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    protected void updateProgress(String... values)
    {
        // values[0] is a whole percent string such as "25".
        progressDialog.setProgress(Integer.parseInt(values[0]));
    }

    // lets progress callbacks outside this task publish progress
    void reportProgress(String value)
    {
        publishProgress(value);
    }

    @Override
    protected JSONObject doInBackground(Object... params)
    {
        return runUpload(params);
    }

    @Override
    protected void onPostExecute(JSONObject result)
    {
        dispatchResult(result);

    }

    @Override
    protected void onPreExecute()
    {
        // 这个方法是在主线里分发的，应该不会有线程同步问题。
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(String... values)
    {
        updateProgress(values);
    }
}
