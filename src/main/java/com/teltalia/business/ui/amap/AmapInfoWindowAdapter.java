/*
 * Builds the popup view for an f object. a(...) inflates activity_ditu_details and hands it to
 * renderTitle, which fills the R.id.title TextView with the string from g(): black and at size 12
 * when it is present, empty text when it is null. b(...) only logs the value of e() and returns
 * null. The context passed to the constructor is used for every inflation.
 */
package com.teltalia.business.ui.amap;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.c_2;
import com.amap.api.maps2d.model.f;
import com.teltalia.business.R;
import com.yx.util.LogUtil;

/**
 * 处理气泡
 * 
 */
public class AmapInfoWindowAdapter implements c_2 {

  private static final String TAG = "AmapInfoWindow";
  private Context context;

  public AmapInfoWindowAdapter(Context context) {
    this.context = context;
  }

  @Override
  public View a(f arg0) {
    LogUtil.debug(TAG, "getInfoWindow: Marker title = " + arg0.g());
    // A new view is inflated on every call with no parent, so one call's view never carries text
    // left over from an earlier call.
    View view = LayoutInflater.from(context).inflate(R.layout.activity_ditu_details, null);
    renderTitle(arg0, view);
    return view;
  }

  public void renderTitle(f marker, View v) {
    String title = marker.g();
    LogUtil.debug(TAG, "render title = " + title);
    TextView titleTxt = ((TextView) v.findViewById(R.id.title));
    if (title != null) {
      SpannableString titleText = new SpannableString(title);
      // The span runs from 0 to the string's length, so it colours the whole title.
      titleText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, titleText.length(), 0);
      // TextView.setTextSize(float) treats 12 as scaled pixels (sp).
      titleTxt.setTextSize(12);
      titleTxt.setText(titleText);

    } else {
      // A null string from g() shows as empty text instead of whatever text the layout defines.
      titleTxt.setText("");
    }
  }

  @Override
  public View b(f arg0) {
    LogUtil.debug(TAG, "getInfoContents Marker Id = " + arg0.e());
    return null;
  }

}
