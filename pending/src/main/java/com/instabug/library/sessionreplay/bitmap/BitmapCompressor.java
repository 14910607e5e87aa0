/*
 * Writes a session-replay bitmap to an output stream in a fixed compression format, at a quality
 * taken from the replay configuration. compress checks its arguments, turns the configured quality
 * into an integer percentage and hands off to compressBitmap. compressBitmap runs Bitmap.compress
 * inside a Result wrapper, so any thrown error is rethrown as a ReplayException that carries it as
 * the cause.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import java.io.OutputStream;

import kotlin.Result;

import runtime.Guards;
import runtime.Marker;
import runtime.ResultUtils;

import com.instabug.library.sessionreplay.configurations.ReplayConfigurations;
import com.instabug.library.sessionreplay.monitoring.ReplayException;

public final class BitmapCompressor implements BitmapWriter {

    private final ReplayConfigurations configurations;

    private final Bitmap.CompressFormat format;

    public BitmapCompressor(ReplayConfigurations replayConfigurations, Bitmap.CompressFormat compressFormat) {
        Guards.checkParameter(replayConfigurations, "configurations");
        Guards.checkParameter(compressFormat, "format");
        this.configurations = replayConfigurations;
        this.format = compressFormat;
    }

    public BitmapCompressor(ReplayConfigurations replayConfigurations, Bitmap.CompressFormat compressFormat, int i, Marker marker) {
        // The int is a flag mask: when bit 2 is set, the passed format is ignored and JPEG is
        // used; otherwise the given format is kept.
        this(replayConfigurations, (i & 2) != 0 ? Bitmap.CompressFormat.JPEG : compressFormat);
    }

    @Override
    public void compress(Bitmap bitmap, OutputStream outputStream) throws ReplayException {
        Guards.checkParameter(bitmap, "bitmap");
        Guards.checkParameter(outputStream, "outStream");
        // Quality is read on every call and scaled to a percentage with truncation, e.g. 0.75
        // becomes 75 and 0.999 becomes 99.
        compressBitmap(bitmap, this.format, (int) (this.configurations.getScreenshotQuality() * 100), outputStream);
    }

    // Fails with ReplayException when compressing throws, or when the bitmap is recycled or not written.
    private final void compressBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int i, OutputStream outputStream) throws ReplayException {
        Object result;
        try {
            result = Result.constructor_impl(!bitmap.isRecycled() && bitmap.compress(compressFormat, i, outputStream));
        } catch (Throwable th) {
            result = Result.constructor_impl(ResultUtils.createFailure(th));
        }
        Throwable exceptionOrNull_impl = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull_impl != null) {
            throw new ReplayException(exceptionOrNull_impl);
        }
        ResultUtils.throwIfFailure(result);
        // A false compress result becomes null here, which raises a ReplayException with no cause.
        Object obj = !((Boolean) result).booleanValue() ? null : result;

        if (obj == null) {
            throw new ReplayException(null);
        }
    }
}
