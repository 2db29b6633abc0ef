package com.mivorio.dev244056.app230823;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Same skip behaviour as ProbeInputStream: skip repeats until the full count is skipped or the
 * stream ends.
 */
final class ReadInputStream extends FilterInputStream {

	/**
	 * Constructs an instance of {@code ReadInputStream} reading from {@code
	 * in}.
	 *
	 * @param in the source InputStream the filter reads data.
	 */
	public ReadInputStream(final InputStream in) {
		super(in);
	}

	/**
	 * Skips {@code byteCount} bytes from this filtered input stream.
	 *
	 * @param byteCount the number of bytes to skip.
	 * @return the number of bytes actually skipped.
	 * @throws IOException If {@code in} is closed or another I/O error occurs.
	 */
	@Override
	public final long skip(final long byteCount) throws IOException {
		long skipped = 0;
		while (skipped < byteCount) {
			long skip = in.skip(byteCount - skipped);
			// A skip of zero does not mean the end of the stream, so a single read checks for it.
			if (skip == 0) {
				if (read() < 0) {
					// EOF reached.
					break;
				} else {
					skip = 1;
				}
			}
			skipped += skip;
		}
		return skipped;
	}
}
