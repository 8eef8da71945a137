/*
 * Singleton wrapper around Universal Image Loader's shared loader that configures it once and
 * picks one of four display option sets per kind of image. init must run first: it sets the loader
 * field, applies the global configuration and builds the option sets, and every display, load and
 * cache-lookup method dereferences those fields. CacheType chooses among the normal, header and
 * big-image sets through getOptions, while the fade set is reachable only through displayFade and
 * displayFadeWithListener.
 */
package com.yx.image;

import com.teltalia.business.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * 图片加载逻辑类 自定义缓存策略，加载不同种类型的图片
 */
public class ImageLoader {
	public final static String INVALIDATE_URL = "invalidateUrl";
	private com.nostra13.universalimageloader.core.ImageLoader loader;
	/**
	 * Created at class load, so getInstance needs no locking.
	 */
	private static volatile ImageLoader instance = new ImageLoader();

	// 为不同种类的图片定制的设置
	private DisplayImageOptions normalOptions = null;
	private DisplayImageOptions headerOptions = null;
	private DisplayImageOptions bigImageOptions = null;
	private DisplayImageOptions fadeOptions = null;

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		return instance;
	}

	/**
	 * 清空图片缓存
	 */
	public static void clearCaches() {
		// This works on the shared loader directly, so it does not depend on init having run. The sleep
		// blocks the calling thread for a full second.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
		System.gc();
		SystemClock.sleep(1000);
	}

	/**
	 * configure 根据不同种类的图片 定制option
	 */
	private void initOptions() {
		// No memory or disk caching here, so each display of a normal image fetches it again; an
		// empty URI and a failed load both show image_empty.
		normalOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_empty)
				.showImageOnFail(R.drawable.image_empty)
				.resetViewBeforeLoading(false)
				.delayBeforeLoading(0)
				.cacheInMemory(false)
				.cacheOnDisk(false)
				.considerExifParams(false)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer())
				.handler(new Handler()).build();

		// Header images are cached both in memory and on disk, show image_loading for the loading,
		// empty and failed states alike, and use FadeZoomDisplayer, whose display plays no
		// animation.
		headerOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_loading)
				.showImageOnFail(R.drawable.image_loading).resetViewBeforeLoading(false).delayBeforeLoading(0)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(false)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new FadeZoomDisplayer())
				.handler(new Handler()).build();

		fadeOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_empty)
				.showImageOnFail(R.drawable.image_empty)
				.resetViewBeforeLoading(false).delayBeforeLoading(0)
				.cacheInMemory(false).cacheOnDisk(true).considerExifParams(false)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer())
				.handler(new Handler()).build();

		// Unlike the other three option sets, bigImageOptions sets no showImageOnLoading value, and it uses
		// FadeScaleDisplayer for display.
		bigImageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.image_empty)
				.showImageOnFail(R.drawable.image_empty).resetViewBeforeLoading(false).delayBeforeLoading(0)
				.cacheInMemory(false).cacheOnDisk(true).considerExifParams(false)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new FadeScaleDisplayer())
				.handler(new Handler()).build();
	}

	/**
	 * Blocks the caller until loading and decoding finish; a null URL returns null before any
	 * option lookup, and getOptions can still throw for a null type.
	 */
	public Bitmap loadBitmap(String url, CacheType cacheType) {
		if (url == null) {
			return null;
		}
		DisplayImageOptions options = getOptions(cacheType);
		return loader.loadImageSync(url, (ImageSize) null, options);
	}

	/**
	 * Switching on a null type throws NullPointerException before any case runs; the default
	 * branch fires only for a constant added to CacheType without a case here.
	 */
	public DisplayImageOptions getOptions(CacheType type) {
		DisplayImageOptions options;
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

	/**
	 * Needs init; isCached treats a null or non-existent file as a miss.
	 */
	public File getCacheFile(String url) {
		return loader.getDiskCache().get(url);
	}

	/**
	 * Must be called before any other instance method and on a thread with a Looper, since
	 * initOptions creates each Handler on the calling thread and display work is posted to it.
	 */
	public void init(Context cxt) {
		loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		File cacheDir = StorageUtils.getOwnCacheDirectory(cxt, "ikantu");
		// 全局加载配置
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(cxt)
				.memoryCacheExtraOptions(480, 800)
				.diskCacheExtraOptions(480, 800, null)
				.threadPoolSize(3)
				.threadPriority(3).tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.memoryCacheSizePercentage(13)
				.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator())
				.imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(cxt))
				.imageDecoder(new com.nostra13.universalimageloader.core.decode.BaseImageDecoder(false))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).writeDebugLogs().build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
		initOptions();
	}

	public void displayImage(String url, ImageView imageView) {
		loader.displayImage(url, imageView, normalOptions);
	}

	public void displayImageWithOptions(String url, ImageView imageView,
			DisplayImageOptions opt) {
		loader.displayImage(url, imageView, opt);
	}

	/**
	 * Uses headerOptions, so these images are cached in memory and on disk and shown without
	 * animation.
	 */
	public void displayImageWithListener(String url, ImageView imageView,
			com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
		loader.displayImage(url, imageView, headerOptions, listener);
	}

	/**
	 * An unsupported type makes getOptions throw before any loading starts; results arrive only
	 * through the listener.
	 */
	public void loadImage(String url, com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener, CacheType type) {
		loader.loadImage(url, getOptions(type), listener);
	}

	public void displayHeaderImage(String url, ImageView view) {
		loader.displayImage(url, view, headerOptions);
	}

	public void displayFadeWithListener(String url, ImageView imageView,
			com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
		loader.displayImage(url, imageView, fadeOptions, listener);
	}

	/**
	 * The file on disk is checked first, and the memory-cache lookup for any size of the url runs only when no
	 * file exists. If neither finds the url, the result is false.
	 */
	public boolean isCached(String url) {
		// Of the four option sets built here, only headerOptions caches in memory, so without
		// custom options the memory branch can find only images loaded with headerOptions.
		boolean isCached = false;

		// 检查原始图片是否已缓存
		File file = getCacheFile(url);
		if (file != null && file.exists()) {
			isCached = true;
		} else {
			// 检查当前url是否已缓存
			if (!MemoryCacheUtils.findCachedBitmapsForImageUri(url, loader.getMemoryCache()).isEmpty()) {
				isCached = true;
			}
		}
		return isCached;
	}

	/**
	 * Big images are cached on disk only and get FadeScaleDisplayer's fade and shrink when
	 * displayed.
	 */
	public void displayBigImage(String url, ImageView view) {
		loader.displayImage(url, view, bigImageOptions);
	}

	public void displayFade(String url, ImageView view) {
		loader.displayImage(url, view, fadeOptions);
	}
}
