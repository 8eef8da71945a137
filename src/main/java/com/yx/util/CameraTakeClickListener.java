/*
 * Handles a click on the popup's camera button by hiding the avatar popup first, then starting
 * photo capture.
 */
package com.yx.util;

import android.view.View;

class CameraTakeClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        AvatarPicker.dismissPopup();
        AvatarPicker.takePhoto();

    }
}
