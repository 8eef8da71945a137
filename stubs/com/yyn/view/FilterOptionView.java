package com.yyn.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the ExpandTabView stand-in (not a class of the demo widget): a filter view that lists
 * its options one per row. Tapping a row selects it, makes its label the show text and reports
 * the option's key and label through {@link #onPicked}.
 */
public abstract class FilterOptionView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(255, 120, 0);

    private final String[] keys;
    private final String[] labels;
    private final TextView[] rows;
    private String showText;
    private int selected = -1;

    protected FilterOptionView(Context context, String[] keys, String[] labels, String initialShowText) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        this.keys = keys.clone();
        this.labels = labels.clone();
        this.showText = initialShowText;
        rows = new TextView[keys.length];
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < keys.length; i++) {
            final int index = i;
            TextView row = new TextView(context);
            row.setText(labels[i]);
            row.setTextColor(Color.DKGRAY);
            row.setPadding(pad, pad, pad, pad);
            row.setClickable(true);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            rows[i] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The label of the picked option, or the initial text while none is picked. */
    public String getShowText() {
        return showText;
    }

    void select(int index) {
        if (selected >= 0) {
            rows[selected].setTextColor(Color.DKGRAY);
        }
        selected = index;
        rows[index].setTextColor(SELECTED_COLOR);
        showText = labels[index];
        onPicked(keys[index], labels[index]);
    }

    protected abstract void onPicked(String key, String label);
}
