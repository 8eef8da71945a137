/*
 * Reports the state and size of the primary external storage through Environment and StatFs, in
 * gigabytes of 1024³ bytes.
 */
package com.yx.util;

import java.io.File;

import android.os.Environment;
import android.os.StatFs;

/**
 * 
 * Provides application storage access methods
 * 
 */
public class StorageUtils {

	/**
	 * 外部存储是否可用
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 外部存储剩余空间是否到达临界值
	 */
	public static boolean isStorageLow() {
		// 0.03 GB is about 30.7 MiB (0.03 × 1024).
		return getAvailableSpaceGb() <= 0.03;
	}

	/**
	 * 剩余空间(GB)
	 */
	public static double getAvailableSpaceGb() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		// blockSize is a long, so the block product is computed as a long before the conversion to
		// double; 262144 blocks of 4096 bytes give exactly 1.0.
		return stat.getAvailableBlocks() * blockSize * 1d / 1024.0 / 1024.0 / 1024.0;
	}

	/**
	 * 总空间(GB)
	 */
	public static double getTotalSpaceGb() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		return stat.getBlockCount() * blockSize * 1d / 1024.0 / 1024.0 / 1024.0;
	}

}
