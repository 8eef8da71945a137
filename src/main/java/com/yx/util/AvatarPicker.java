/*
 * Runs the avatar flow through static state shared by every caller. The constructor or
 * showPopupWithParams stores the activity and profile values. A popup or action sheet then sends
 * the user to pickFromAlbum or takePhoto, each of which starts an activity for a result under its
 * own request code. handlePickedImage takes the "data" bitmap from a result Intent, which the crop
 * helpers ask for with return-data. It saves that bitmap with saveBitmapToFile and hands the file
 * to an AvatarUploadTask, whose UploadResultHandler writes uploadSuccess, resultCode and imageUrl
 * back into these fields. The constructor must run first, since only it sets activity.
 */
package com.yx.util;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.teltalia.business.R;
import com.yx.ui.base.widgets.ActionSheetBuilder;
import com.yx.ui.base.widgets.BaseActivity;
import com.yx.ui.base.widgets.TextColor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class AvatarPicker
{

    /**
     * Request codes passed to startActivityForResult, so results from the album, camera and crop
     * activities carry distinct codes.
     */
    public static final int REQUEST_ALBUM = 2000;
    public static final int REQUEST_CAMERA = 2001;
    public static final int REQUEST_CROP = 2002;
    /**
     * Size target for the JPEG loop in saveBitmapToFile: 1 × 1024 × 1024 = 1,048,576 bytes.
     */
    private static final long MAX_IMAGE_BYTES = 1 * 1024 * 1024;
    /**
     * Folder, relative to the external storage root, where the compressed avatar is written.
     */
    private static final String PICTURE_DIR = File.separator + "chezhubao" + File.separator + "picture"
            + File.separator;
    /**
     * Used by every method that shows UI or starts an activity, and assigned only in the
     * constructor.
     */
    static BaseActivity activity;
    /**
     * Endpoint handlePickedImage uploads to. showUploadChooser overwrites it, and because the
     * field is static the new value stays for all later uploads.
     */
    private static String uploadUrl = "http://service.example/"
            + "api1.0/companyuser/account/profile";
    private static HashMap<String, String> paramMap;
    private static Uri cameraUri;
    /**
     * Profile values sent with the upload. handlePickedImage turns any null among them into an
     * empty string.
     */
    private static String uid = "";
    private static String description = "";
    private static String nickname = "";
    private static String loginId = "";
    private static PopupWindow popupWindow;
    private static WebView webView;
    /**
     * Last bitmap taken by handlePickedImage; UploadResultHandler puts it in the success event.
     */
    static Bitmap avatarBitmap = null;
    /**
     * Outcome of the latest upload, written by handlePickedImage and UploadResultHandler.
     * resultCode and imageUrl hold that response's code and data.imageurl.
     */
    static boolean uploadSuccess = false;
    static String resultCode = "";
    static String imageUrl = "";

    public AvatarPicker(
            BaseActivity activity, String id, String desc, String name, String loginID)
    {
        // Assigning through this still writes the static fields, so each new instance replaces the
        // values stored by the one before.
        this.activity = activity;
        this.uid = id;
        this.description = desc;
        this.nickname = name;
        this.loginId = loginID;
    }

    /**
     * Encodes as JPEG starting at quality 100 and steps down by 10 until the result is at most
     * MAX_IMAGE_BYTES. It then writes the bytes to <fileName>.jpg under PICTURE_DIR on external
     * storage and returns null if writing throws.
     */
    private static File saveBitmapToFile(Bitmap bitmap, String fileName)
    {
        File myCaptureFile;
        int times = 1;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length > MAX_IMAGE_BYTES)
        {
            LogUtil.error("compressbmp", "the times" + times);
            // Without reset, the next encoding would be appended after the old bytes and the
            // length would only grow. Example: 1.6 MB at quality 100, then 1.2 MB at 90, then 0.9
            // MB at 80 ends the loop at quality 80.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try
        {
            String sdCard = Environment.getExternalStorageDirectory().toString();
            File dirPath = new File(sdCard + PICTURE_DIR);
            // mkdirs creates any missing parent folders. Its result is not checked, so a failure
            // shows up as an exception from FileOutputStream.
            if (!dirPath.isDirectory())
            {
                dirPath.mkdirs();
            }
            myCaptureFile = new File(dirPath, fileName + ".jpg");
            OutputStream bos = new FileOutputStream(myCaptureFile);
            try
            {
                bos.write(baos.toByteArray());
                bos.flush();
            }
            finally
            {
                // Closing in finally releases the file handle even when write throws. That
                // exception then reaches the catch below, and the method returns null.
                bos.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            myCaptureFile = null;
        }
        return myCaptureFile;
    }

    public static void showUploadChooser()
    {
        // Points uploads at the image-upload endpoint before asking for a source; nothing switches
        // it back afterwards.
        uploadUrl = "http://service.example/api1.0/companyuser/imgupload";
        showPickSourceDialog();
    }

    public static void cropToSquare(Uri picUri, int size, BaseActivity activity)
    {
        // A null picUri falls back to the URI that takePhoto stored under photoUri.
        if (picUri == null)
        {
            String uriString = PreferenceManager2.getInstance().getPreferences().getString("photoUri", "");
            picUri = Uri.parse(uriString);
        }
        if (picUri != null)
        {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(picUri, "image/*");
            // Asks for a 1:1 crop scaled to size × size pixels, e.g. size 200 gives a 200 × 200
            // bitmap, returned inline in the "data" extra that handlePickedImage reads.
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            intent.putExtra("return-data", true);
            activity.startActivityForResult(intent, REQUEST_CROP);
        }
    }

    public static void handlePickedImage(BaseActivity activity, Intent data)
    {
        // A result without a "data" bitmap leads to the toast branch below.
        Bundle extras = data.getExtras();
        avatarBitmap = null;
        if (extras != null)
        {
            avatarBitmap = extras.getParcelable("data");
        }
        // Null profile values become empty strings, so the upload's text parts are built from
        // non-null strings.
        if (description == null)
        {
            description = "";
        }
        if (nickname == null)
        {
            nickname = "";
        }
        if (loginId == null)
        {
            loginId = "";
        }
        if (avatarBitmap != null)
        {
            File file = saveBitmapToFile(avatarBitmap, "touxiang");
            LogUtil.debug("ToolImage", "upload to server size = " + (file == null ? 0 : file.length()));
            // If saving failed (null file) or the file exceeds 3 × 1024 × 1024 bytes, an error
            // dialog is shown instead of uploading.
            if (file == null || file.length() > 3 * 1024 * 1024)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("错误");
                builder.setMessage("图片太大了，请重新选择图片。");
                builder.setPositiveButton("确定", new DialogDismissListener());
                builder.create().show();
            }
            else
            {
                AvatarUploadTask task = new AvatarUploadTask(activity, "图片上传", "图片上传中，请稍候。");
                // Argument order must match the indexes in runUpload: 0 url, 1 file, 2 uid, 3
                // description, 4 nickname, 5 loginId, 6 result handler.
                task.execute(uploadUrl, file, uid, description, nickname, loginId, new UploadResultHandler());
            }
        }
        else
        {
            uploadSuccess = false;
            CommonUtil.showToast(activity, "选择图片文件不正确!");
        }
    }

    public static void showPopupWithParams(String id, String desc, String name, String loginID)
    {
        // Replaces the profile values used by the next upload; the activity stays the one set by
        // the constructor.
        uid = id;
        description = desc;
        nickname = name;
        loginId = loginID;
        showPopupWindow();
    }

    public static void dismissPopup()
    {
        // Does nothing when the popup was never created or is already hidden.
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
    }

    /**
     * Uses the same null fallback as cropToSquare, but the crop has no fixed aspect ratio or
     * output size, and face detection is turned off.
     */
    public static void cropWithoutFaceDetection(Uri picUri, int size, BaseActivity activity)
    {
        if (picUri == null)
        {
            String uriString = PreferenceManager2.getInstance().getPreferences().getString("photoUri", "");
            picUri = Uri.parse(uriString);
        }
        if (picUri != null)
        {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(picUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", true);
            intent.putExtra("noFaceDetection", true); // no face detection
            activity.startActivityForResult(intent, REQUEST_CROP);
        }
    }

    public static boolean isSdCardMounted()
    {
        boolean result = true;
        // Any state other than MEDIA_MOUNTED, read-only included, counts as no card and shows a
        // toast on the stored activity.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            CommonUtil.showToast(activity, "没有找到SD卡");
            result = false;
        }
        return result;
    }

    public static void pickFromAlbum()
    {
        try
        {
            // The picker starts only when storage is mounted; any exception from starting it is
            // only logged.
            if (isSdCardMounted())
            {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, REQUEST_ALBUM);
            }
        }
        catch (Exception e)
        {
            LogUtil.error("ToolImage", "upload from album error");
        }
    }

    public static void takePhoto()
    {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try
        {
            if (isSdCardMounted())
            {
                // Inserting an empty row yields a new content URI, which the camera writes the
                // photo into through EXTRA_OUTPUT.
                ContentValues values = new ContentValues();
                cameraUri = activity.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Persisting the URI lets the crop helpers find it when they are called with a
                // null picUri.
                PreferenceManager2.getInstance().put("photoUri", cameraUri.toString());
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                activity.startActivityForResult(intentFromCapture, REQUEST_CAMERA);
            }
        }
        catch (Exception e)
        {
            LogUtil.error("ToolImage", "upload from Camera error");
        }
    }

    private static void showPickSourceDialog()
    {
        // The two items route to takePhoto and pickFromAlbum through CameraSourceOption and
        // AlbumSourceOption.
        new ActionSheetBuilder(activity).build()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("请选择")
                .addItem("拍照", TextColor.Blue, new CameraSourceOption())
                .addItem("从相册中选择", TextColor.Blue, new AlbumSourceOption())
                .show();
    }

    private static void showPopupWindow()
    {
        // Builds a new popup on every call and anchors it at the bottom centre of the content
        // view's first child.
        createPopupWindow();
        ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
        View parent = container.getChildAt(0);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private static void createPopupWindow()
    {
        RelativeLayout popupView = (RelativeLayout) LayoutInflater.from(activity).inflate(
                R.layout.popup_takephoto, null);
        ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
        View parent = container.getChildAt(0);
        // Full width, and as tall as the content view's first child was last measured; the final
        // true makes it focusable.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
                parent.getMeasuredHeight(), true);
        AQuery viewHolder = new AQuery(popupView);
        // A background click closes the popup. Both buttons also close it before starting the
        // album picker or the camera.
        viewHolder.id(R.id.popupBackground).clicked(new DismissPopupClickListener());
        viewHolder.id(R.id.btn_pick_photo).clicked(new AlbumPickClickListener());
        viewHolder.id(R.id.btn_take_photo).clicked(new CameraTakeClickListener());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }
}
