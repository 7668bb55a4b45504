/*
 * Writes a copy of streamed data to a file at a given path and reports through WriteCallback
 * whether the copy ran to the end of the stream. A static set of claimed paths, shared by all
 * instances and guarded by its own lock, lets only one writer hold a path at a time. A writer that
 * fails to claim or open its path turns every later write and finish into a no-op. Calls are
 * expected in the order construction, write until a count of zero or less arrives, then finish.
 */
package com.netease.meixue.webcache;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * a writer that cache data to file.
 *
 */
final class StreamCacheWriter {
    interface WriteCallback {
        void onWritten(String path);

        void onAborted(String path);
    }

    // Paths currently held open by a writer; a second writer for the same path does not open it.
    private static final Set<String> WRITING = new HashSet<String>();

    private String path;
    private OutputStream output;
    /**
     * claimed records whether this instance added the path to WRITING, so release removes only a
     * claim it actually owns.
     */
    private boolean claimed;
    private boolean finished;
    private WriteCallback listener;

    /**
     * The file is opened in the constructor, before a listener is set, so open itself never
     * notifies.
     */
    StreamCacheWriter(String path) {
        this.path = path;
        open(this.path);
    }

    StreamCacheWriter(String path, WriteCallback listener) {
        this(path);
        this.listener = listener;
    }

    private void open(String path) {
        try {
            if (output == null) {
                if (!TextUtils.isEmpty(path)) {
                    synchronized (WRITING) {
                        // add returns false when another writer already holds the path. Output
                        // then stays null and this writer caches nothing.
                        claimed = WRITING.add(path);
                    }
                    if (!claimed) {
                        return;
                    }
                    File f = new File(path);
                    if (!f.exists()) {
                        // The parent directories are created so a fresh cache directory works.
                        // FileOutputStream then truncates any existing file.
                        f.getParentFile().mkdirs();
                        f.createNewFile();
                    }
                    FileOutputStream o = new FileOutputStream(path);
                    output = o;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If opening failed after the path was claimed, the claim is dropped so a later writer can
        // take the path.
        if (output == null) {
            release();
        }
    }

    void write(byte[] buffer, int offset, int count) {
        try {
            if (output != null) {
                // Only positive counts are data. A count of zero or below, such as the -1 passed
                // at end of stream, marks the copy as complete.
                if (count > 0) {
                    output.write(buffer, offset, count);
                } else {
                    finished = true;
                }
            }
        } catch (IOException e) {
            // After a write error, output is nulled and the claim released. The later finish call
            // then does nothing, so the listener hears about the abort only once.
            closeQuietly(output);
            output = null;
            if (listener != null) {
                listener.onAborted(path);
            }
            release();
        }
    }

    void finish() {
        if (output != null) {
            if (listener != null) {
                // Only a writer that saw the end marker reports onWritten. A stream closed early
                // reports onAborted.
                if (finished) {
                    listener.onWritten(path);
                } else {
                    listener.onAborted(path);
                }
            }
            closeQuietly(output);
            release();
        }
    }

    private void release() {
        // The claim is removed under the same lock used in open, so claims and releases on the
        // path never overlap.
        if (claimed) {
            synchronized (WRITING) {
                WRITING.remove(path);
            }
            claimed = false;
        }
    }

    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
