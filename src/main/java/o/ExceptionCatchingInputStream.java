/*
 * Wraps another InputStream so that an IOException thrown by any read or skip is stored as well as
 * rethrown, letting a caller inspect it afterwards through getException. Instances are reused from
 * a static queue: obtain takes one or creates it and attaches the source stream, and release
 * clears the stream and stored exception and puts the wrapper back. A released instance holds a
 * null stream, so it must not be used until obtained again.
 */
package o;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class ExceptionCatchingInputStream extends InputStream {
	/**
	 * Shared by all threads, so every poll and offer is done inside a block synchronized on the
	 * queue.
	 */
	private static final Queue<ExceptionCatchingInputStream> pool = Util.createQueue(0);

	public static ExceptionCatchingInputStream obtain(InputStream inputStream) {
		ExceptionCatchingInputStream result = null;
		Queue<ExceptionCatchingInputStream> queue = pool;
		synchronized (queue) {
			result = queue.poll();
		}
		if (result == null)
			result = new ExceptionCatchingInputStream();
		result.setStream(inputStream);
		return result;
	}

	ExceptionCatchingInputStream() {
	}

	private InputStream stream;
	private IOException ioException;

	void setStream(InputStream stream) {
		this.stream = stream;
	}

	@Override
	public int available()
			throws IOException {
		return stream.available();
	}

	@Override
	public void close()
			throws IOException {
		stream.close();
	}

	@Override
	public void mark(int readLimit) {
		stream.mark(readLimit);
	}

	@Override
	public boolean markSupported() {
		return stream.markSupported();
	}

	@Override
	public int read()
			throws IOException {
		try {
			return stream.read();
		} catch (IOException e) {
			// Only the read methods and skip record failures; available, close, mark and reset let
			// exceptions pass without storing them.
			ioException = e;
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer)
			throws IOException {
		try {
			return stream.read(buffer);
		} catch (IOException e) {
			ioException = e;
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer, int byteOffset, int byteCount)
			throws IOException {
		try {
			return stream.read(buffer, byteOffset, byteCount);
		} catch (IOException e) {
			ioException = e;
			throw e;
		}
	}

	@Override
	public void reset()
			throws IOException {
		synchronized (this) {
			stream.reset();
		}
	}

	@Override
	public long skip(long byteCount)
			throws IOException {
		try {
			return stream.skip(byteCount);
		} catch (IOException e) {
			ioException = e;
			throw e;
		}
	}

	public IOException getException() {
		return ioException;
	}

	public void release() {
		ioException = null;
		stream = null;
		Queue<ExceptionCatchingInputStream> queue = pool;
		synchronized (queue) {
			queue.offer(this);
		}
	}
}
