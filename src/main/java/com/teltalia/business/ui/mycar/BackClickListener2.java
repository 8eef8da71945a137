/*
 * Click handler that closes the car list screen by finishing the activity held in the parent's
 * context field.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	final MyCarMainActivity activity;
	
	BackClickListener2(MyCarMainActivity parent){
		activity = parent;
	
	}
	
	@Override
	public void onClick(View v) {
		activity.context.finish();
	}

}
