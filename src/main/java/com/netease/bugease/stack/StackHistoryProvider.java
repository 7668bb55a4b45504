/*
 * Captures a snapshot of every other live thread's stack at the moment of the call, each formatted
 * as one string.
 */
package com.netease.bugease.stack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Supplies the stacks of the other live threads, sent with each report as "other_stacks".
 */
public class StackHistoryProvider {

    public List<String> getStacks() {
        List<String> stacks = new ArrayList<String>();
        Thread current = Thread.currentThread();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            // The calling thread is skipped, and so is any thread with no frames.
            if (entry.getKey() == current || entry.getValue().length == 0) {
                continue;
            }
            // Format is the thread name followed by one "\n\tat " line per frame, innermost first.
            // The list order follows the map returned by getAllStackTraces, which has no fixed
            // order.
            StringBuilder sb = new StringBuilder(entry.getKey().getName());
            for (StackTraceElement element : entry.getValue()) {
                sb.append("\n\tat ").append(element);
            }
            stacks.add(sb.toString());
        }
        return stacks;
    }
}
