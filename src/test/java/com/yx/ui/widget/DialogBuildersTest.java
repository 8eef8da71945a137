/*
 * Shows dialogs from AlertDialogBuilder and ActionSheetBuilder in a bare activity, clicks their
 * views, and checks that the listener ran and the dialog no longer shows.
 * ShadowDialog.getLatestDialog picks up the dialog each builder displayed, so the test can reach
 * its views by id.
 */
package com.yx.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.ActionSheetBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The alert and action-sheet builders call back their listeners, then close. */
@RunWith(RobolectricTestRunner.class)
public class DialogBuildersTest {

    @Test
    public void alertConfirmCallsListenerAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<String>();
        new AlertDialogBuilder(activity).build().setTitle("t").setContent("c")
                .setConfirmButton("ok", new View.OnClickListener() {
                    public void onClick(View v) {
                        clicks.add("confirm");
                    }
                }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the confirm view runs the listener once and also closes the dialog; the
        // listener itself never dismisses it.
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("[confirm]", clicks.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionSheetReportsOneBasedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> picked = new ArrayList<Integer>();
        // One callback serves both items, so only the number passed in tells which item was
        // clicked.
        com.yx.ui.base.widgets.ItemCallback callback = new com.yx.ui.base.widgets.ItemCallback() {
            public void onClick(int which) {
                picked.add(which);
            }
        };
        // Both items are added in order, camera first and album second, into the dialog_container
        // layout.
        new ActionSheetBuilder(activity).build().addItem("camera", null, callback)
                .addItem("album", null, callback).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout items = (LinearLayout) dialog.findViewById(R.id.dialog_container);
        // The child at index 1, the second item, is reported as 2, so item numbers count from one.
        items.getChildAt(1).performClick();
        assertEquals("[2]", picked.toString());
        assertFalse(dialog.isShowing());
    }
}
