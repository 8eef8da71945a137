/*
 * Sends tagged messages to the Android log and, optionally, appends them to size-limited files
 * under AppConstants.LOG_DIR. Each public method returns at once unless enabled is true and the
 * message is non-null. It then logs through android.util.Log and passes the same text to
 * writeToFile, which writes only when fileLogEnabled is true. writeToFile gets the shared writer
 * from getWriter while holding the LOG_SUFFIX lock, so opening, replacing and writing files all
 * happen under that lock.
 */
package com.yx.util;

import android.util.Log;

import com.teltalia.business.AppConstants;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日志工具类。
 */
public class LogUtil {
	private static final String DEFAULT_TAG = "teltalia";
	private static final String TAG_PREFIX = "teltalia_";
	private static boolean enabled = false;
	public static final String LOG_SUFFIX = ".log";
	/**
	 * 3 * 1024 * 1024 = 3,145,728 bytes; a file is replaced once its length exceeds this.
	 */
	static final int MAX_FILE_SIZE = 3 * 1024 * 1024;

	private static boolean fileLogEnabled = false;
	static FileWriter writer;
	private static final String logDir = AppConstants.LOG_DIR;
	static File currentFile;
	/**
	 * Shared by file names and line times; every use in this file runs inside the LOG_SUFFIX lock.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd_HH-mm-ss", Locale.CHINA);

	private static FileWriter getWriter() {
		// Double-checked creation: the first call makes the log directory if needed and opens a
		// file named from the current time in the MM.dd_HH-mm-ss pattern plus .log.
		if (writer == null) {
			synchronized (LOG_SUFFIX) {
				if (writer == null) {
					try {
						File fileDir = new File(logDir);
						if (!fileDir.exists()) {
							fileDir.mkdirs();
							Log.i(DEFAULT_TAG, "create dir : " + logDir);
						}
						currentFile = new File(logDir + File.separator + dateFormat.format(System.currentTimeMillis()) + LOG_SUFFIX);
						writer = new FileWriter(currentFile);
						Log.i(DEFAULT_TAG, "create writer : " + logDir);
					} catch (Exception e) {
						Log.i(DEFAULT_TAG, "create error : " + e.getMessage());
						e.printStackTrace();
						try {
							if (writer != null) {
								writer.close();
							}
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						// On failure writer stays null, so this message is not written and the
						// next call tries again.
						writer = null;
					}
				}
			}
		} else {
			// 文件超过上限时换新文件
			if (currentFile.length() > MAX_FILE_SIZE) {
				synchronized (LOG_SUFFIX) {
					// The size is checked again under the lock, so threads that were waiting here
					// do not each replace the file.
					if (currentFile.length() > MAX_FILE_SIZE) {
						try {
							writer.close();
							currentFile = new File(logDir + File.separator + dateFormat.format(System.currentTimeMillis()) + LOG_SUFFIX);
							writer = new FileWriter(currentFile);
							Log.i(DEFAULT_TAG, "create writer : " + logDir);
						} catch (Exception e) {
							Log.i(DEFAULT_TAG, "create error : " + e.getMessage());
							e.printStackTrace();
							try {
								writer.close();
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							// If reopening fails the writer is cleared, and the next call starts
							// over through the creation branch.
							writer = null;
						}
					}
				}
			}
		}

		return writer;
	}

	public static void info(String message) {
		LogUtil.info(null, message);
	}

	public static void info(String tag, String message) {
		// A null tag logs under teltalia and any other tag under teltalia_ plus the tag; the file
		// copy gets a one-letter level marker such as [i].
		if (LogUtil.enabled && message != null) {
			if (tag == null) {
				Log.i(DEFAULT_TAG, message);
				writeToFile(DEFAULT_TAG, "[i]" + message);
			} else {
				Log.i(TAG_PREFIX + tag, message);
				writeToFile(TAG_PREFIX + tag, "[i]" + message);
			}
		}
	}

	public static void debug(String message) {
		LogUtil.debug(null, message);
	}

	public static void debug(String tag, String message) {
		if (LogUtil.enabled && message != null) {
			if (tag == null) {
				Log.d(DEFAULT_TAG, message);
				writeToFile(DEFAULT_TAG, "[d]" + message);
			} else {
				Log.d(TAG_PREFIX + tag, message);
				writeToFile(TAG_PREFIX + tag, "[d]" + message);
			}
		}
	}

	public static void verbose(String message) {
		LogUtil.verbose(null, message);
	}

	public static void verbose(String tag, String message) {
		if (LogUtil.enabled && message != null) {
			if (tag == null) {
				Log.v(DEFAULT_TAG, message);
				writeToFile(DEFAULT_TAG, "[v]" + message);
			} else {
				Log.v(TAG_PREFIX + tag, message);
				writeToFile(TAG_PREFIX + tag, "[v]" + message);
			}
		}
	}

	public static void warn(String message) {
		LogUtil.warn(null, message);
	}

	public static void warn(String tag, String message) {
		if (LogUtil.enabled && message != null) {
			if (tag == null) {
				Log.w(DEFAULT_TAG, message);
				writeToFile(DEFAULT_TAG, "[w]" + message);
			} else {
				Log.w(TAG_PREFIX + tag, message);
				writeToFile(TAG_PREFIX + tag, "[w]" + message);
			}
		}
	}

	public static void error(String message) {
		LogUtil.error(null, message);
	}

	public static void error(String tag, String message) {
		if (LogUtil.enabled && message != null) {
			if (tag == null) {
				Log.e(DEFAULT_TAG, message);
				writeToFile(DEFAULT_TAG, "[e]" + message);
			} else {
				Log.e(TAG_PREFIX + tag, message);
				writeToFile(TAG_PREFIX + tag, "[e]" + message);
			}
		}
	}

	public static void logFine(String message) {
		LogUtil.logFine(null, message);
	}

	public static void logFine(String tag, String message) {
		if (LogUtil.enabled && message != null) {
			if (tag == null) {
				// logFine writes to logcat at info level; only the [f] marker in the file tells it
				// apart from info.
				Log.i(DEFAULT_TAG, message);
				writeToFile(DEFAULT_TAG, "[f]" + message);
			} else {
				Log.i(TAG_PREFIX + tag, message);
				writeToFile(TAG_PREFIX + tag, "[f]" + message);
			}
		}
	}

	private static void writeToFile(String tag, String message) {
		if (fileLogEnabled) {
			try {
				synchronized (LOG_SUFFIX) {
				FileWriter writer = getWriter();
				if (writer != null) {
					// Each line reads [time][tag][level]message and is flushed at once, so the
					// file is current after every message.
					writer.write("[" + dateFormat.format(System.currentTimeMillis()) + "][" + tag + "]" + message + "\n");
					writer.flush();
				}
				}
			} catch (Exception e) {
				Log.i("PDMLogs", "write error : " + e.getMessage());
				e.printStackTrace();
				// The local writer from the try block is out of scope here, so this closes and
				// clears the shared static writer, and the next message opens a new file.
				try {
					writer.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				writer = null;
			}
		}
	}
}
