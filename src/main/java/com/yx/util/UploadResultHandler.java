/*
 * Handles the upload outcome sent by AvatarUploadTask. It copies the response's code and
 * data.imageurl into AvatarPicker's static fields, sets uploadSuccess, and posts an ImageItem
 * event for listeners.
 */
package com.yx.util;

import android.os.Handler;
import android.os.Message;

import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.ImageItem;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResultHandler extends Handler
{

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.obj != null)
        {
            // Clears the values from an earlier upload before reading this response.
            AvatarPicker.resultCode = null;
            AvatarPicker.imageUrl = null;
            try
            {
                // If "code" or "data.imageurl" is missing, the exception is only logged and the
                // missing values stay null.
                AvatarPicker.resultCode = ((JSONObject) msg.obj).getString("code");
                AvatarPicker.imageUrl = ((JSONObject) msg.obj).getJSONObject("data").getString(
                        "imageurl");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        switch (msg.what)
        {
            // A success event carries the picked bitmap and true. A failure event carries no
            // bitmap and false, and also shows a toast on AvatarPicker's activity.
            case AvatarUploadTask.MSG_SUCCESS:
                AvatarPicker.uploadSuccess = true;
                EventBusHelper.getInstance()
                        .post(
                                new ImageItem(AvatarPicker.resultCode, AvatarPicker.avatarBitmap,
                                        AvatarPicker.imageUrl, true));
                break;
            case AvatarUploadTask.MSG_FAIL:
                AvatarPicker.uploadSuccess = false;
                EventBusHelper.getInstance()
                        .post(
                                new ImageItem(AvatarPicker.resultCode, null, AvatarPicker.imageUrl,
                                        false));
                CommonUtil.showToast(AvatarPicker.activity, "图片上传失败");
                break;
            // Any other what value only marks the upload as failed and posts no event.
            default:
                AvatarPicker.uploadSuccess = false;
        }
    }

}
