/*
 * Declares an empty screen that inherits all its behavior from BaseActivity.
 */
package com.teltalia.business.ui.buy;

import com.yx.ui.base.widgets.BaseActivity;

public class BuyActivity extends BaseActivity {

}
