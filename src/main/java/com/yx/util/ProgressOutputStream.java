/*
 * Passes bytes through to the wrapped stream and, after each write, gives the listener the total
 * number of bytes written so far.
 */
package com.yx.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends FilterOutputStream
{
    private final UploadProgressCallback progressListener;

    private long bytesWritten;

    public ProgressOutputStream(OutputStream out, UploadProgressCallback progressListener)
    {
        super(out);
        this.progressListener = progressListener;
        this.bytesWritten = 0;
    }

    @Override
    public void write(int oneByte) throws IOException
    {
        out.write(oneByte);
        bytesWritten++;
        progressListener.onProgress(bytesWritten);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException
    {
        // Overriding the array form sends the chunk on in one call and counts it once, instead of
        // using FilterOutputStream's byte-by-byte default.
        out.write(buffer, offset, length);
        bytesWritten += length;
        progressListener.onProgress(bytesWritten);
    }

}
