/*
 * Builds a settings row as a LinearLayout that inflates a fixed layout into itself: an optional
 * icon, a new-marker icon that starts hidden, left text, and one trailing control chosen by
 * SettingItemType. The attribute constructor reads the XML values first, and then initViews
 * inflates the children, binds those values and applies the type, so the attributes must be read
 * before inflation for them to show. After construction, the setters change text or type directly
 * on the child views, while stringExtra is only stored and returned.
 */
package com.teltalia.business.ui.shop;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ui.widget.UISwitchButton;

public class SettingItemView extends LinearLayout {

    /**
     * Default for the icon attribute; when iconResId keeps this value, bindValues hides the icon
     * instead of loading an image.
     */
    private static final int NO_RESOURCE_ID = -1;

    private View rootView;

    private ImageView iconView;
    private ImageView newIconView;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView arrowView;
    private UISwitchButton switchButton;

    private int iconResId;
    private String leftText = "";
    private String rightText = "";
    private String stringExtra = "";
    private SettingItemType itemType = SettingItemType.TYPE_INVALID;

    public SettingItemView(Context context) {
        super(context);
        initViews();
        this.setClickable(true);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * Reads the setting_item attributes by index: 0 icon, 1 left text, 2 right text, 3 extra
     * string, 4 type code; a missing type yields 0, which fromValue turns into TYPE_INVALID.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.setting_item);
        iconResId = array.getResourceId(0, NO_RESOURCE_ID);
        leftText = array.getString(1);
        rightText = array.getString(2);
        stringExtra = array.getString(3);
        int type = array.getInt(4, 0);
        itemType = SettingItemType.fromValue(type);
        // Every value has already been copied into a field, so the TypedArray can be recycled
        // here.
        array.recycle();
    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout to this view, and the returned rootView is this
        // view itself.
        this.rootView = inflater.inflate(R.layout.fragment_mine_item, this);

        iconView = (ImageView) rootView.findViewById(R.id.setting_icon);
        leftTextView = (TextView) rootView.findViewById(R.id.setting_text_left);
        newIconView = (ImageView) rootView.findViewById(R.id.setting_icon_new);
        rightTextView = (TextView) rootView.findViewById(R.id.setting_text_right);
        arrowView = (ImageView) rootView.findViewById(R.id.setting_arrow);
        switchButton = (UISwitchButton) rootView.findViewById(R.id.switchBtn_setting_on_off);
        bindValues();
        setItemType(itemType);
    }

    private void bindValues() {

        //默认隐藏新图标
        setIconNewVisible(false);

        if(iconResId == NO_RESOURCE_ID) {
            iconView.setVisibility(View.GONE);
        }
        else {
            iconView.setImageResource(iconResId);
            iconView.setVisibility(View.VISIBLE);
        }

        leftTextView.setText(leftText);

        rightTextView.setText(rightText);
    }

    /**
     * Shows exactly one of arrow, right text or switch for the three valid types and hides all
     * three otherwise; the right text keeps its content while hidden, and a null type throws from
     * the switch.
     */
    public void setItemType(SettingItemType type) {
        itemType = type;
        switch(type) {
            case TYPE_ARROW:
                arrowView.setVisibility(View.VISIBLE);
                rightTextView.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);

                break;
            case TYPE_TEXT:
                arrowView.setVisibility(View.GONE);
                rightTextView.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.GONE);
                break;
            case TYPE_SWITCH_BTN:
                arrowView.setVisibility(View.GONE);
                rightTextView.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                break;
            default:
                arrowView.setVisibility(View.GONE);
                rightTextView.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads from the TextView, so it returns whatever the attribute or setRightText last put
     * there.
     */
    public String getRightText(){
        return rightTextView.getText().toString();
    }

    public String getStringExtra(){
        return stringExtra;
    }

    public com.yx.ui.widget.UISwitchButton getSwitchButton() {
        return switchButton;
    }
    public void setIconNewVisible(boolean isVisible){
        // 显示新图标
        newIconView.setVisibility( isVisible?VISIBLE:GONE );
    }
    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightText(String text){
        rightTextView.setText(text);
    }

    public void setStringExtra(String stringExtra){
        this.stringExtra = stringExtra;
    }



}
