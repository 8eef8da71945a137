/*
 * Creates one delete item from the application context each time a is called and adds it to the
 * given menu.
 */
package com.teltalia.business.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.teltalia.business.R;

class MessageMenuCreator implements com.d.a.c_2 {
    final MyMessageActivity activity;

    MessageMenuCreator(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.d.a.a_2 menu) {
        com.d.a.d_2 deleteItem = new com.d.a.d_2(activity
                .getApplicationContext());
        // The values set are an rgb(255, 102, 51) ColorDrawable, 90 dp turned into pixels by the
        // activity's dpToPx, the delete string, the white color resource and 18.
        deleteItem
                .b(new ColorDrawable(Color.rgb(0xff, 0x66,
                        0x33)));
        deleteItem.g(activity.dpToPx(90));
        deleteItem
                .d(R.string.delete);
        deleteItem.c(activity.getResources()
                .getColor(R.color.white));
        deleteItem.b(18);
        menu.a(deleteItem);
    }
}
