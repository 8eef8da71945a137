package com.teltalia.business.ui.qrcode;

import android.media.MediaPlayer;

/**
 * When the beep has finished playing, rewind to queue up another one.
 */
class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final QrcodeScanActivity scanActivity;

    RestartOnCompletionListener(QrcodeScanActivity activity) {
        this.scanActivity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
