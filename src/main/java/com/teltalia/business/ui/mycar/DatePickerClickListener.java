/*
 * Click listener on MyCarActivity's date text view; each click calls showDatePicker, and the
 * activity's date callback later writes the chosen date back into that view.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//日期选择OnClick监听器
class DatePickerClickListener implements View.OnClickListener {

    final MyCarActivity activity;

    DatePickerClickListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}
