/*
 * Click handler for the car list screen that starts MyCarActivity and then finishes the activity
 * held in the parent's context field.
 */
package com.teltalia.business.ui.mycar;

import android.content.Intent;
import android.view.View;

class AddCarClickListener implements View.OnClickListener {

	final MyCarMainActivity activity;
	
	AddCarClickListener(MyCarMainActivity parent){
		activity = parent;
	
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MyCarActivity.class);
		activity.startActivity(intent);
		activity.context.finish();
	}

}
