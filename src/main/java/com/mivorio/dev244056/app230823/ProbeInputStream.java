package com.mivorio.dev244056.app230823;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Makes skip cover the full count where it can. When the wrapped stream skips nothing, one byte is
 * read to tell end of stream from a stall, so the result falls short only at end of stream.
 * ItemSaver wraps image streams in it.
 */
final class ProbeInputStream extends FilterInputStream {
	public ProbeInputStream(final InputStream in) {
		super(in);
	}

	@Override
	public final long skip(final long byteCount) throws IOException {
		long skipped = 0;
		while (skipped < byteCount) {
			long skip = in.skip(byteCount - skipped);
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
