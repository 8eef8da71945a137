package com.yyn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the open-source ExpandTabView demo widget (package com.yyn.view, obfuscated names
 * as the app calls them): a bar with one toggle per tab title; tapping a toggle opens that tab's
 * view in a panel under the bar, tapping it again (or {@code a()}) closes it.
 * {@code a(titles, views)} = setValue, {@code a()} = onPressBack, {@code a(int)} = getTitle,
 * {@code a(String, int)} = setTitle. Positions without a tab are ignored by setTitle and read as
 * "" by getTitle.
 */
public class ExpandTabView extends LinearLayout {
    private final LinearLayout bar;
    private final FrameLayout panel;
    private final List<ToggleButton> toggles = new ArrayList<ToggleButton>();
    private final List<View> views = new ArrayList<View>();
    private int openPosition = -1;

    public ExpandTabView(Context context) {
        this(context, null);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** setValue: one toggle per title, opening the view at the same position. */
    public void a(ArrayList<String> titles, ArrayList<View> tabViews) {
        close();
        bar.removeAllViews();
        toggles.clear();
        views.clear();
        int count = Math.min(titles.size(), tabViews.size());
        for (int i = 0; i < count; i++) {
            final int position = i;
            ToggleButton toggle = new ToggleButton(getContext());
            setToggleText(toggle, titles.get(i));
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked && openPosition != position) {
                        open(position);
                    } else if (!checked && openPosition == position) {
                        close();
                    }
                }
            });
            toggles.add(toggle);
            views.add(tabViews.get(i));
            bar.addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** onPressBack: closes the open tab; true when one was open. */
    public boolean a() {
        if (openPosition < 0) {
            return false;
        }
        close();
        return true;
    }

    /** getTitle of the tab at position. */
    public String a(int position) {
        if (position < 0 || position >= toggles.size()) {
            return "";
        }
        CharSequence text = toggles.get(position).getTextOn();
        return text == null ? "" : text.toString();
    }

    /** setTitle of the tab at position. */
    public void a(String title, int position) {
        if (position >= 0 && position < toggles.size()) {
            setToggleText(toggles.get(position), title);
        }
    }

    /** The position of the open tab, or -1. */
    public int getOpenPosition() {
        return openPosition;
    }

    private void open(int position) {
        openPosition = position;
        for (int i = 0; i < toggles.size(); i++) {
            toggles.get(i).setChecked(i == position);
        }
        View view = views.get(position);
        panel.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        panel.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        panel.setVisibility(VISIBLE);
    }

    private void close() {
        openPosition = -1;
        panel.removeAllViews();
        panel.setVisibility(GONE);
        for (ToggleButton toggle : toggles) {
            toggle.setChecked(false);
        }
    }

    private static void setToggleText(ToggleButton toggle, String title) {
        toggle.setTextOn(title);
        toggle.setTextOff(title);
        toggle.setText(title);
    }
}
