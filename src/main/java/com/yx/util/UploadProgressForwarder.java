/*
 * Turns cumulative bytes into a whole percent of the task's contentLength and publishes it, e.g.
 * 512 of 2048 bytes gives "25".
 */
package com.yx.util;

class UploadProgressForwarder implements UploadProgressCallback
{
    final AvatarUploadTask uploadTask;

    UploadProgressForwarder(AvatarUploadTask uploadTask)
    {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onProgress(long numWritten)
    {
        uploadTask.reportProgress(""
                + (int) (100 * numWritten / uploadTask.contentLength));
    }
}
