package com.yx.util;

/**
 * Called on the writing thread after each write with the cumulative byte count.
 */
public interface UploadProgressCallback
{
    /**
     * A callback function.
     * 
     * @param numWritten the total number of bytes transferred so far
     */
    public void onProgress(long numWritten);
}
