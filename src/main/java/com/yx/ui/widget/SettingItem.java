/*
 * Settings row inflated from one layout. It holds an optional left icon, a title, a hidden "new"
 * badge, and a right-hand area whose arrow, text and switch are shown according to an ItemType.
 * The attribute constructor reads the icon, texts, extra string and type before calling initViews.
 * initViews binds the child views, then applies those values and the type. The context-only
 * constructor reads no attributes, so it starts with no icon, empty texts and TYPE_INVALID, which
 * hides all right-hand views.
 */
package com.yx.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalia.business.R;

public class SettingItem extends LinearLayout {

	/**
	 * getResourceId returns this when no icon attribute is given; applyAttributes then hides the
	 * icon view.
	 */
	private static final int NO_ICON = -1;
	private int iconResId = NO_ICON;
	private ImageView iconView;
	private ImageView newIconView;
	private TextView rightTextView;
	private TextView titleView;
	private ImageView arrowView;
	private UISwitchButton switchButton;
	private View itemView;
	private String leftText = "";
	private String rightText = "";
	private String stringExtra = "";
	private ItemType type = ItemType.TYPE_INVALID;

	public SettingItem(Context context) {
		super(context);

		initViews();
		
		// Only this constructor sets the row clickable; the attribute constructor does not call
		// this.
		setClickable(true);
	}

	public SettingItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Must come before initViews, which reads these fields.
		readAttributes(context, attrs);

		initViews();
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.setting_item);
		// Strings that are not set come back null.
		iconResId = typedArray.getResourceId(R.styleable.setting_item_item_icon, NO_ICON);
		leftText = typedArray.getString(R.styleable.setting_item_item_left_text);
		rightText = typedArray.getString(R.styleable.setting_item_item_right_text);
		stringExtra = typedArray.getString(R.styleable.setting_item_item_string_extra);
		// The type value is 0 when the attribute is unset; ItemType.fromValue decides what 0
		// means.
		type = ItemType.fromValue(typedArray.getInt(R.styleable.setting_item_item_type, 0));
		typedArray.recycle();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this as the root, inflate attaches the children and returns this layout itself.
		itemView = inflater.inflate(R.layout.fragment_mine_item, this);
		iconView = (ImageView) itemView.findViewById(R.id.image_view_icon);
		titleView = (TextView) itemView.findViewById(R.id.text_view_title);
		newIconView = (ImageView) itemView
				.findViewById(R.id.image_view_new_icon);
		rightTextView = (TextView) itemView
				.findViewById(R.id.text_view_proposal);
		arrowView = (ImageView) itemView.findViewById(R.id.image_view_right1);
		switchButton = (UISwitchButton) itemView
				.findViewById(R.id.ui_switch_button);
		applyAttributes();
		setType(type);
	}

	private void applyAttributes() {
		newIconView.setVisibility(View.GONE);
		if (iconResId == NO_ICON) {
			iconView.setVisibility(View.GONE);
		} else {
			iconView.setImageResource(iconResId);
			iconView.setVisibility(View.VISIBLE);
		}
		// leftText or rightText is null here if its attribute was missing, and TextView then shows
		// empty text.
		titleView.setText(leftText);
		rightTextView.setText(rightText);

	}

	/**
	 * Arrow for ARROW, text for TEXT, switch for SWITCH_BTN, and arrow plus text for CAR. Any
	 * other type hides all three.
	 */
	public void setType(ItemType type) {
		this.type = type;
		switch (type) {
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
		case TYPE_CAR:
			arrowView.setVisibility(View.VISIBLE);
			rightTextView.setVisibility(View.VISIBLE);
			switchButton.setVisibility(View.GONE);
			break;
		default:
			arrowView.setVisibility(View.GONE);
			rightTextView.setVisibility(View.GONE);
			switchButton.setVisibility(View.GONE);
			break;
		}
	}

	public String getRightText() {
		// Reads from the view, so it reflects setRightText calls rather than the attribute value.
		return rightTextView.getText().toString();
	}

	public String getStringExtra() {
		// Null when the XML attribute was omitted.
		return stringExtra;
	}

	public UISwitchButton getSwitchButton() {
		return switchButton;
	}

	public void setIconNewVisible(boolean isVisible) {
		newIconView.setVisibility(isVisible ? View.VISIBLE:View.GONE);
	}
	
	public void setLeftText(String text) {
		titleView.setText(text);
	}

	public void setRightText(String text) {
		// Visibility is unchanged, so the text stays hidden unless the type shows it.
		rightTextView.setText(text);
	}

	public void setStringExtra(String stringExtra) {
		this.stringExtra = stringExtra;
	}

}
