/*
 * Runs the camera barcode scanner screen. It opens the camera once its preview surface exists and
 * leaves frame decoding to a CaptureActivityHandler. When decoding succeeds it beeps, vibrates,
 * passes non-empty text to QrcodeResultActivity, and then finishes itself. The hasSurface flag and
 * the SurfaceHolder callbacks decide whether onResume or surfaceCreated opens the camera. onPause
 * quits the handler and closes the driver, so every resume starts with a new handler. The beep
 * player is prepared on resume according to the ringer mode and stays alive until onDestroy, which
 * releases it and shuts down the inactivity timer.
 */
package com.teltalia.business.ui.qrcode;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.teltalia.business.R;
import com.teltalia.business.zxing.camera.CameraManager;
import com.teltalia.business.zxing.decoding.CaptureActivityHandler;
import com.teltalia.business.zxing.decoding.InactivityTimer;
import com.teltalia.business.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.base.widgets.TitleBarOptions;

import java.io.IOException;
import java.util.Vector;

public class QrcodeScanActivity extends CustomTitleActivity implements
        SurfaceHolder.Callback {

    /**
     * Null until the camera driver opens successfully, and set back to null in onPause. getHandler
     * can therefore return null while the camera is closed.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed. It tells onResume whether the surface
     * already exists or whether it must wait for the callback.
     */
    private boolean hasSurface;
    /**
     * Passed unchanged to the CaptureActivityHandler constructor. This class only ever sets these
     * two fields to null, in onResume.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    private static final long VIBRATE_DURATION = 200L;
    private ProgressBar progressBar;

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new RestartOnCompletionListener(this);

    /**
     * Initialize the camera.
     *
     * @param surfaceHolder the target surface for the camera
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Both IOException and RuntimeException from opening the driver show the same toast and
        // return early. In that case no handler is created and nothing is decoded until the next
        // successful initCamera.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            Toast.makeText(this, "Camera unavailable!", Toast.LENGTH_SHORT).show();
            return;
        } catch (RuntimeException e) {
            Toast.makeText(this, "Camera unavailable!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The null check keeps one handler per camera session. onPause clears it, so the next
        // successful open creates a new one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    /**
     * init beep sound
     */
    private void initBeepSound() {
        // The player is built once and reused across resumes. If loading the raw resource fails,
        // mediaPlayer is set back to null, so playBeepAndVibrate skips the sound but still
        // vibrates.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The file descriptor is closed right after setDataSource. It is not closed when
                // setDataSource itself throws.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // prepare() runs synchronously, so the player is ready to start() as soon as this
                // method returns.
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * play beep sound
     */
    private void playBeepAndVibrate() {
        // The sound plays only when the ringer was in normal mode at the last resume and the
        // player was prepared. The completion listener rewinds it so it can play again.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private void initTitleBar() {
        TitleBarBuilder builder = new TitleBarBuilder();
        // 抬头
        builder.setTitle(getResources().getString(
                R.string.title_qr_scan));
        final TitleBarOptions center = builder.build();
        center.setLeftIcon(
                com.yx.ui.base.widgets.TitleBarIcon.LEFT_ICON_BACK
                        .getIconResId());

        // The left (back) icon finishes this activity through FinishOnClickListener.
        center.setLeftClickListener(new FinishOnClickListener(this));
        center.setRightText(getResources().getString(
                R.string.title_qr_title));
        setTitleOption(center);

    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param rawResult The contents of the barcode.
     * @param bitmap    The scanned image
     */
    public void handleDecode(Result rawResult, Bitmap bitmap) {
        // On a successful decode, the progress bar is shown and hidden again within this same
        // call. The inactivity timer is reset, and the beep and vibration play before the result
        // is checked.
        showProgress();
        inactivityTimer.onActivity();
        playBeepAndVibrate();

        String resultString = rawResult.getText();
        // Empty decoded text only shows a toast. Any other text is put under the "result" extra
        // that QrcodeResultActivity reads. Both cases end with finish(), so the scanner never
        // stays open after a decode.
        if (resultString.equals("")) {
            Toast.makeText(QrcodeScanActivity.this, "Scan failed!",
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            Intent intent = new Intent(QrcodeScanActivity.this,
                    QrcodeResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("result", resultString);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        hideProgress();
        finish();
    }

    public ViewfinderView getViewfinderView() {

        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);

        setTitleBarVisible(true);
        initTitleBar();

        // Initialize the CameraManager singleton
        CameraManager.init(getApplication());
        // CameraManager.init runs before any resume, because initCamera relies on
        // CameraManager.get().
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

    }

    @Override
    protected void onDestroy() {
        // The timer is created in onCreate and shut down here, so the two calls pair one to one
        // over the activity's life.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is quit before the camera driver is closed, so decoding stops before
        // the camera goes away.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            // The push-buffer surface type is required for camera preview on older Android
            // versions and is ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // This reset runs after initCamera may already have used these fields, so a handler
        // created here gets the values from before the reset. Both fields only ever hold null in
        // this class.
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent or vibrate ringer modes turn the beep off for this session. For example,
        // RINGER_MODE_VIBRATE sets playBeep to false, so initBeepSound builds no player and only
        // vibration happens.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        // Vibration is turned on at every resume, whatever the ringer mode.
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera a second time while
        // the flag is still set.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register for surfaceCreated again instead of
        // opening the camera directly.
        hasSurface = false;
    }
}
