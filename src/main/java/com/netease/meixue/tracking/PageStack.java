package com.netease.meixue.tracking;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * The pages (activities, fragments) in the order they were last shown, newest on top. Pages push
 * themselves when they become visible; a page being created reads peek() as the page it came from.
 * Pages are held weakly, so a finished page is never kept alive by this stack.
 */
public class PageStack {

    private static final int MAX_SIZE = 20;
    private static final PageStack INSTANCE = new PageStack();

    private final Deque<WeakReference<Object>> pages = new ArrayDeque<>();

    public static PageStack getInstance() {
        return INSTANCE;
    }

    /** Puts the page on top; a page already in the stack moves to the top. */
    public synchronized void push(Object page) {
        if (page == null) {
            return;
        }
        Iterator<WeakReference<Object>> it = pages.iterator();
        while (it.hasNext()) {
            Object p = it.next().get();
            if (p == null || p == page) {
                it.remove();
            }
        }
        pages.addFirst(new WeakReference<>(page));
        while (pages.size() > MAX_SIZE) {
            pages.removeLast();
        }
    }

    /** The page shown last that is still alive, or null. */
    public synchronized Object peek() {
        while (!pages.isEmpty()) {
            Object p = pages.peekFirst().get();
            if (p != null) {
                return p;
            }
            pages.removeFirst();
        }
        return null;
    }
}
