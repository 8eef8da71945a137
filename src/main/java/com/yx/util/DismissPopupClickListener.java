/*
 * Closes the avatar popup on any click; AvatarPicker wires it to the popup background.
 */
package com.yx.util;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        AvatarPicker.dismissPopup();
    }
}
