/*
 * Handles the action sheet's album item by opening the gallery picker; the clicked index is
 * ignored.
 */
package com.yx.util;

import com.yx.ui.base.widgets.ItemCallback;

class AlbumSourceOption implements ItemCallback
{
    @Override
    public void onClick(int index)
    {
        AvatarPicker.pickFromAlbum();
    }
}
