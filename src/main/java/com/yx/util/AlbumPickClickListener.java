/*
 * Handles a click on the popup's album button by hiding the avatar popup, then opening the gallery
 * picker.
 */
package com.yx.util;

import android.view.View;

class AlbumPickClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        AvatarPicker.dismissPopup();
        AvatarPicker.pickFromAlbum();
    }
}
