/*
 * Copies every byte handed to the reader into a StreamCacheWriter, so whoever consumes the stream
 * also fills a cache file. Each read path ends in one of the two array reads, and those forward
 * the count they got to the writer. When a read returns -1 at end of stream, the writer marks the
 * copy complete, and close then lets it report success or abort.
 */
package com.netease.meixue.webcache;

import java.io.IOException;
import java.io.InputStream;

/**
 * a wrapper of InputStream that allow cache pass-thru data to file.
 *
 */
final class CachingInputStream extends InputStream {
    private InputStream source;
    private StreamCacheWriter writer;

    CachingInputStream(InputStream is, StreamCacheWriter w) {
        source = is;
        writer = w;
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        super.close();
        // The writer is finished before the source is closed, so its listener still runs if
        // closing the source throws.
        writer.finish();
        source.close();
    }

    @Override
    public void mark(int readlimit) {
        super.mark(readlimit);
        source.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int cnt = source.read(buffer);
        // At end of stream cnt is -1. The writer treats this as the completion marker and writes
        // no bytes.
        writer.write(buffer, 0, cnt);
        return cnt;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int cnt = source.read(buffer, offset, count);
        writer.write(buffer, offset, cnt);
        return cnt;
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // skipped bytes are read through read(byte[], int, int), so they reach the cache file too
        return super.skip(byteCount);
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int cnt = read(one, 0, 1);
        // The mask maps the signed byte to 0..255, so a byte of -1 returns 255 and -1 stays
        // reserved for end of stream.
        return cnt < 0 ? -1 : one[0] & 0xff;
    }
}
