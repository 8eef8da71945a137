package com.yx.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ImageView;

import com.e.a.b.a.f;
import com.e.a.b.c.g;
import com.e.a.b.e_2;
import com.e.a.b.f_2;
import com.e.a.b.i;
import com.e.a.c.h;

import java.io.File;

/**
 * 图片加载逻辑类 自定义缓存策略，加载不同种类型的图片
 */
public class ImageLoader {
	public final static String INVALIDATE_URL = "invalidateUrl";
	private f_2 loader;
	/**
	 * The instance exists from class load, but loader and the option sets stay null until
	 * init(Context) runs. Any display or load call made before then throws NullPointerException.
	 */
	private static volatile ImageLoader instance = new ImageLoader();

	// 为不同种类的图片定制的设置
	private com.e.a.b.d_2 normalOptions = null;
	private com.e.a.b.d_2 headerOptions = null;
	private com.e.a.b.d_2 bigImageOptions = null;
	private com.e.a.b.d_2 fadeOptions = null;

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		return instance;
	}

	/**
	 * 清空图片缓存
	 */
	public static void clearCaches() {
		// This works on f_2.a() directly, so it does not depend on init having run. The sleep
		// blocks the calling thread for a full second.
		f_2.a().h();
		f_2.a().d();
		System.gc();
		SystemClock.sleep(1000);
	}

	/**
	 * configure 根据不同种类的图片 定制option
	 */
	private void initOptions() {
		// Each option set creates a new Handler with no arguments, so this must run on a thread
		// that has a Looper. Call it only from init, after the global config is applied.
		normalOptions = new e_2()
				.b(2130837583)
				.c(2130837772)
				.d(2130837772)
				.a(false)
				.e(0)
				.b(false)
				.d(false)
				.e(false)
				.a(com.e.a.b.a.e.IN_SAMPLE_POWER_OF_2)
				.a(Bitmap.Config.ARGB_8888).a(new g())
				.a(new Handler()).d();

		headerOptions = new e_2()
				.b(2130837583)
				.c(2130837583)
				.d(2130837583).a(false).e(0)
				.b(true).d(true).e(false)
				.a(com.e.a.b.a.e.IN_SAMPLE_POWER_OF_2)
				.a(Bitmap.Config.ARGB_8888).a(new FadeZoomDisplayer())
				.a(new Handler()).d();

		fadeOptions = new e_2()
				.b(2130837583)
				.c(2130837772)
				.d(2130837772)
				.a(false).e(0)
				.b(false).d(true).e(false)
				.a(com.e.a.b.a.e.IN_SAMPLE_POWER_OF_2)
				.a(Bitmap.Config.ARGB_8888).a(new g())
				.a(new Handler()).d();

		// Unlike the other three option sets, bigImageOptions sets no .b(...) value, and it uses
		// FadeScaleDisplayer for display.
		bigImageOptions = new e_2()
				.c(2130837772)
				.d(2130837772).a(false).e(0)
				.b(false).d(true).e(false)
				.a(com.e.a.b.a.e.IN_SAMPLE_POWER_OF_2)
				.a(Bitmap.Config.ARGB_8888).a(new FadeScaleDisplayer())
				.a(new Handler()).d();
	}

	/**
	 * A null url returns null without touching loader. An unmapped or null CacheType throws from
	 * getOptions.
	 */
	public Bitmap loadBitmap(String url, CacheType cacheType) {
		if (url == null) {
			return null;
		}
		com.e.a.b.d_2 options = getOptions(cacheType);
		return loader.a(url, (f) null, options);
	}

	/**
	 * Only three types map to options, so fadeOptions cannot be reached through CacheType. A null
	 * type throws NullPointerException at the switch.
	 */
	public com.e.a.b.d_2 getOptions(CacheType type) {
		com.e.a.b.d_2 options;
		switch (type) {
		case Normal:
			options = normalOptions;
			break;
		case Header:
			options = headerOptions;
			break;
		case BigImage:
			options = bigImageOptions;
			break;
		default:
			throw new IllegalArgumentException("Unknown cacheType!!!");

		}
		return options;
	}

	public File getCacheFile(String url) {
		return loader.f().a(url);
	}

	public void init(Context cxt) {
		loader = f_2.a();
		// The two size arguments below work out to 2 * 1024 * 1024 = 2,097,152 bytes and 50 * 1024
		// * 1024 = 52,428,800 bytes.
		File cacheDir = h.a(cxt, "ikantu");
		// 全局加载配置
		com.e.a.b.h config = new i(cxt)
				.a(480, 800)
				.b(480, 800, null)
				.a(3)
				.b(3).a(com.e.a.b.a.h.FIFO)
				.a()
				.a(new com.e.a.a.b.a.f(2 * 1024 * 1024))
				.c(2 * 1024 * 1024)
				.d(13)
				.b(new com.e.a.a.a.a.c_2(cacheDir))
				.f(50 * 1024 * 1024)
				.h(100)
				.b(new com.e.a.a.a.b.b_2())
				.a(new com.e.a.b.d.a_2(cxt))
				.a(new com.e.a.b.b.a_2(false))
				.a(com.e.a.b.d_2.t()).b().c();
		// The config goes to the same shared instance stored in loader above, and initOptions must
		// follow it.
		f_2.a().a(config);
		initOptions();
	}

	public void displayImage(String url, ImageView imageView) {
		loader.a(url, imageView, normalOptions);
	}

	public void displayImageWithOptions(String url, ImageView imageView,
			com.e.a.b.d_2 opt) {
		loader.a(url, imageView, opt);
	}

	public void displayImageWithListener(String url, ImageView imageView,
			com.e.a.b.f.a_2 listener) {
		// This always uses headerOptions, not normalOptions.
		loader.a(url, imageView, headerOptions, listener);
	}

	public void loadImage(String url, com.e.a.b.f.a_2 listener, CacheType type) {
		loader.a(url, getOptions(type), listener);
	}

	public void displayHeaderImage(String url, ImageView view) {
		loader.a(url, view, headerOptions);
	}

	public void displayFadeWithListener(String url, ImageView imageView,
			com.e.a.b.f.a_2 listener) {
		loader.a(url, imageView, fadeOptions, listener);
	}

	/**
	 * The file on disk is checked first, and the loader.c() lookup by raw url runs only when no
	 * file exists. If neither finds the url, the result is false.
	 */
	public boolean isCached(String url) {
		boolean isCached = false;

		// 检查原始图片是否已缓存
		File file = getCacheFile(url);
		if (file != null && file.exists()) {
			isCached = true;
		} else {
			// 检查当前url是否已缓存
			Bitmap bmp = loader.c().a(url);
			if (bmp != null) {
				isCached = true;
			}
		}
		return isCached;
	}

	public void displayBigImage(String url, ImageView view) {
		loader.a(url, view, bigImageOptions);
	}

	public void displayFade(String url, ImageView view) {
		loader.a(url, view, fadeOptions);
	}
}
