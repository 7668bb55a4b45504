/*
 * A fixed-capacity blocking queue whose offer simply delegates, so it returns false rather than
 * blocking when the queue is full.
 */
package com.netease.bugease.buffer;

import java.util.concurrent.ArrayBlockingQueue;

public class LimitedQueue<E> extends ArrayBlockingQueue<E> {
    public LimitedQueue(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean offer(E e) {
        return super.offer(e);
    }
}
