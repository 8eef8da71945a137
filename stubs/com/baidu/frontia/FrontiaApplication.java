package com.baidu.frontia;

import android.app.Application;

/**
 * Stand-in for the Baidu Frontia SDK's application base class (not served by any registry).
 * The SDK's own start-up work is not rebuilt: this is a plain Application.
 */
public class FrontiaApplication extends Application {
}
