package com.netease.meixue.features;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Fresco's native memory library (libimagepipeline, which the JVM can't load): the memory of
 * NativeMemoryChunk kept on the Java heap, so that the image pipeline takes in what it downloads. Without it each
 * download ends in an error on a pipeline thread and its picture never reports back.
 */
@Implements(NativeMemoryChunk.class)
public class ShadowNativeMemoryChunk {
    /** Each block by its start address; an address inside a block reaches it through floorEntry. */
    private static final TreeMap<Long, byte[]> HEAP = new TreeMap<>();
    private static long next = 16;

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        next += size + 16;
        HEAP.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        HEAP.remove(address);
    }

    private static synchronized ByteBuffer at(long address) {
        Map.Entry<Long, byte[]> block = HEAP.floorEntry(address);
        ByteBuffer buffer = ByteBuffer.wrap(block.getValue());
        buffer.position((int) (address - block.getKey()));
        return buffer;
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] to, int offset, int count) {
        at(address).get(to, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] from, int offset, int count) {
        at(address).put(from, offset, count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        byte[] bytes = new byte[count];
        at(from).get(bytes);
        at(to).put(bytes);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        return at(address).get();
    }
}
