/*
 * Builds a multipart body that reports upload progress. writeTo wraps the target stream in a
 * ProgressOutputStream, so every write made while the body is sent gives the listener the running
 * byte total. The constructors mirror those of MultipartEntity and add the task and the listener.
 */
package com.yx.util;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class ProgressMultipartEntity extends MultipartEntity
{
    final AvatarUploadTask uploadTask;
    private final UploadProgressCallback progressListener;

    public ProgressMultipartEntity(AvatarUploadTask uploadTask, HttpMultipartMode mode,
            UploadProgressCallback progressListener)
    {
        super(mode);

        this.uploadTask = uploadTask;
        this.progressListener = progressListener;
    }

    public ProgressMultipartEntity(AvatarUploadTask uploadTask, HttpMultipartMode mode,
            String boundary, Charset charset, UploadProgressCallback progressListener)
    {
        super(mode, boundary, charset);

        this.uploadTask = uploadTask;
        this.progressListener = progressListener;
    }

    public ProgressMultipartEntity(AvatarUploadTask uploadTask, UploadProgressCallback progressListener)
    {
        super();

        this.uploadTask = uploadTask;
        this.progressListener = progressListener;
    }

    @Override
    public void writeTo(OutputStream outStream) throws IOException
    {
        // A new wrapper is created per call, so the count restarts at zero each time the body is
        // written.
        super.writeTo(new ProgressOutputStream(outStream, progressListener));
    }
}
