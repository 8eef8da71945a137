/*
 * Builds a bottom-anchored action sheet dialog from a fixed layout. build inflates the layout and
 * creates the Dialog, setTitle and addItem record a title and SheetItem entries, and show turns
 * those entries into clickable rows and displays the dialog. build must run before setTitle,
 * setCancelable, setCanceledOnTouchOutside or show, because those use the views and the dialog it
 * creates. Each row gets an ItemClickListener carrying its 1-based position, and the cancel row
 * gets a DismissClickListener; both reach the dialog through the package-visible dialog field.
 */
package com.yx.ui.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yx.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetBuilder {

    private Context context;
    private List<SheetItem> items;
    private Display display;
    /**
     * Package-visible so DismissClickListener and ItemClickListener can dismiss it; null until
     * build runs.
     */
    Dialog dialog;
    private TextView titleView;
    private TextView cancelView;
    /**
     * Set by setTitle; buildItems reads it to pick row backgrounds, since with a title shown the
     * first row is not the top edge of the sheet.
     */
    private boolean hasTitle = false;
    private ScrollView scrollView;
    private LinearLayout itemContainer;

    /**
     * Turns items into TextView rows inside itemContainer; show calls it, so items added after
     * build still appear.
     */
    private void buildItems() {
        itemContainer.removeAllViews();
        if (items == null || items.size() == 0) {
            return;
        }
        int size = items.size();

        // With seven or more rows the scroll area is capped at half the display height so the
        // sheet scrolls instead of growing; with fewer rows it keeps the layout's height.
        if (size >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }

        // i is 1-based and is the position later passed to ItemCallback.onClick, so the first row
        // reports 1.
        for (int i = 1; i <= size; i++) {
            SheetItem item = items.get(i - 1);

            String text = item.text;
            TextColor color = item.color;
            ItemCallback callback = item.callback;

            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            // The background follows position: three rows without a title get top, middle, bottom;
            // with a title the first two get middle and the last gets bottom, because the title
            // sits above them.
            if (size == 1) {
                if (this.hasTitle) {
                    textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                } else {
                    textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
                }

            } else {
                if (this.hasTitle) {
                    if (i >= 1 && i < size) {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    }
                } else {
                    if (i == 1) {
                        textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
                    } else if (i < size) {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    }
                }
            }

            // A null color falls back to Blue.
            if (color == null) {
                textView.setTextColor(Color.parseColor(TextColor.Blue.getHex()));
            } else {
                textView.setTextColor(Color.parseColor(color.getHex()));
            }

            // 高度
            int height = (int) (45 * context.getResources().getDisplayMetrics().density + 0.5f);
            // The height above converts 45 dp to pixels, rounded to nearest: at density 2.0, 45 *
            // 2.0 + 0.5 = 90.5, cast to 90.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            textView.setLayoutParams(layoutParams);

            textView.setOnClickListener(new ItemClickListener(this, callback, i));
            // The container is cleared first, so each call to show rebuilds exactly one full set.
            itemContainer.addView(textView);
        }
    }

    /**
     * Keeps the default display so build can match the sheet to its width and buildItems can cap
     * the list at half its height.
     */
    public ActionSheetBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Lays the sheet out at full display width and pins the dialog window to the bottom-left
     * corner with zero offsets, so it spans the bottom edge.
     */
    public ActionSheetBuilder build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.actionsheet_dialog, null);
        view.setMinimumWidth(display.getWidth());
        scrollView = (ScrollView) view.findViewById(R.id.dialog_scroll);
        itemContainer = (LinearLayout) view.findViewById(R.id.dialog_container);
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        cancelView = (TextView) view.findViewById(R.id.dialog_cancel);

        cancelView.setOnClickListener(new DismissClickListener(this));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Needs build first; sets hasTitle so the rows below the title get non-top backgrounds.
     */
    public ActionSheetBuilder setTitle(String title) {
        hasTitle = true;
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    /**
     * Items are only stored here and become views in show, so the order of addItem calls is the
     * order on screen.
     */
    public ActionSheetBuilder addItem(String text, TextColor color, ItemCallback callback) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }
        items.add(new SheetItem(this, text, color, callback));
        return this;
    }

    public ActionSheetBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Rows are rebuilt from items on every show.
     */
    public void show() {
        buildItems();
        dialog.show();
    }
}
