/*
 * Handles the action sheet's camera item by starting photo capture; the clicked index is ignored.
 */
package com.yx.util;

import com.yx.ui.base.widgets.ItemCallback;

class CameraSourceOption implements ItemCallback
{
    @Override
    public void onClick(int index)
    {
        AvatarPicker.takePhoto();
    }
}
