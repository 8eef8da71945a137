/*
 * Closes the dialog whose button was pressed, whichever button that was.
 */
package com.yx.util;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();

    }
}
