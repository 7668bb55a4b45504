/*
 * Buffers recorded user events in memory up to a fixed capacity and moves them into a stored list
 * kept under one preferences key. addEvent holds back the latest text-input event, so that
 * repeated keystrokes in one field collapse into a single entry. enqueue drops the oldest event
 * when the bounded queue is full. flushToStorage first queues any held input, then drains the
 * queue and merges it with the stored list, trimming the result to capacity. addEvent, drainEvents
 * and flush lock on the same string literal; literals are interned, so every EventQueue instance
 * shares that one monitor.
 */
package com.netease.bugease.buffer;

import android.app.Activity;
import android.content.Context;

import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.BugEasePrefs;

public class EventQueue {
    private int capacity = 0;

    //是否生成日志
    private boolean enabled = true;
    private LimitedQueue<UserEvent> events;

    /**
     * Reused by drainEvents, which clears and refills it on each call, so a batch returned earlier
     * changes on the next drain.
     */
    private EventBatch batch;
    private final String storageKey = "USER_EVENT_QUEUE";

    //队列中最早一条事件的时间戳
    private Long oldestTimestamp = 0l;

    /**
     * Latest input event not yet queued. A matching input replaces it, and it is queued once a
     * different event arrives or a flush runs.
     */
    private UserEvent pendingInput;

    //初始化空队列
    public EventQueue(int capacity) {
        this.capacity = capacity;
        this.events = new LimitedQueue<UserEvent>(capacity);
        this.batch = new EventBatch();
    }

    public EventQueue(int capacity, long oldestTimestamp) {
        this.capacity = capacity;
        this.events = new LimitedQueue<UserEvent>(capacity);
        this.batch = new EventBatch();
        this.oldestTimestamp = oldestTimestamp;
    }

    public int getCapacity() {
        return this.capacity;
    }

    public long getOldestTimestamp() {
        return this.oldestTimestamp;
    }

    public void pause() {
        this.enabled = false;
    }

    public void resume() {
        this.enabled = true;
    }

    //新增入队，当队列满时，先移除最早的一条
    public boolean addEvent(UserEvent event) {
        if (!enabled)
            return false;
        boolean addSuccess = false;
        synchronized ("mSyncMotionEventQueue") {
            // Example: input A1 is held, and input A2 with the same key replaces it. A click then
            // queues A2 followed by the click and clears the hold. Any non-null event gives true
            // while enabled, even if enqueue refused it.
            if (event != null) {
                // An input event with the same view type, view name and sequence id replaces the
                // held one. Anything else first queues the held input; a new input is then held,
                // any other event is queued.
                if (event.getAction() != null
                        && event.getAction().equalsIgnoreCase("input")
                        && (pendingInput == null || pendingInput
                        .matchesKey(event))) {
                    // 输入事件匹配或者为空时存储，
                    pendingInput = event;
                } else {
                    // 添加之前的输入事件
                    enqueue(this.pendingInput);
                    // 输入事件暂存，其他事件直接添加
                    if (event.getAction() != null
                            && event.getAction().equalsIgnoreCase("input")) {
                        this.pendingInput = event;
                    } else {
                        enqueue(event);
                        //已经入队
                        this.pendingInput = null;
                    }
                }
                addSuccess = true;
            }
        }

        return addSuccess;
    }

    private boolean enqueue(UserEvent event) {

        boolean success = false;
        if (!enabled)
            return false;

        if (event == null)
            return false;

        // When offer refuses the event, the head is polled and its timestamp becomes
        // oldestTimestamp before the retry.
        if (!this.events.offer(event)){
            //队列已满，移除最早一条，并增加当前事件
            this.oldestTimestamp = this.events.poll().getTimestamp();
            success = this.events.offer(event);
        }else{
            // Zero means no oldest time has been recorded yet. Once set, only a full-queue poll or
            // flushToStorage changes it.
            if (oldestTimestamp == 0l){
                //队列之前为空，增加一条之后，记录当前事件为第一条事件的时间
                oldestTimestamp = event.getTimestamp();
            }

            success = true;
        }
        return success;
    }

    //获取队列所有事件 EventBatch，并清空队列，只能取一次
    public EventBatch drainEvents(Context context) {
        //传输内容队列
        batch.clear();
        // Polls until the queue is empty; the context argument is not used.
        synchronized ("mSyncMotionEventQueue") {
            while (events.size() > 0) {
                batch.add(events.poll());
            }
        }
        return batch;
    }

    /**
     * Example with capacity 5: 4 stored and 3 recent give a sum of 7, so the 2 oldest stored
     * entries are removed and 5 are written. A queue already at capacity overwrites the stored
     * list with its own events alone.
     */
    public EventBatch flushToStorage(Context context) {
        if(this.pendingInput != null)
        {
            // Queues the held input first, so the drain below includes it.
            synchronized ("mSyncMotionEventQueue") {
                enqueue(this.pendingInput);
                this.pendingInput = null;
            }
        }
        if (events.size() == capacity) {
            EventBatch recent = drainEvents(context);
            BugEasePrefs.writeRecordList(context, storageKey, recent);
            oldestTimestamp = lastTimestampOf(recent);
            return recent;
        } else {
            EventBatch storedBatch = BugEasePrefs.readRecordList(context, storageKey);
            EventBatch recent = drainEvents(context);
            int storedCount = storedBatch.size();
            int sum = storedCount + recent.size();
            if (storedBatch.size() == 0 && recent.size() > 0) {
                BugEasePrefs.writeRecordList(context, storageKey, recent);
                oldestTimestamp = recent.getEvent(0).getTimestamp();
                return recent;
            } else {
                for (int i = 0; i < recent.size(); i++) {
                    storedBatch.add(recent.getEvent(i));
                }
                //超出容量时移除最早的记录
                if (sum > capacity) {
                    for (int i = 0; i < sum - capacity; i++) {
                        storedBatch.removeAt(0);
                    }
                }

                // From here on, drainEvents clears and refills this stored batch.
                this.batch = storedBatch;
            }

            if (this.batch.size() > 0) {
                BugEasePrefs.writeRecordList(context, storageKey, this.batch);
                oldestTimestamp = lastTimestampOf(batch);
            }
            return storedBatch;
        }
    }

    /**
     * Returns the timestamp of the batch's first entry, or 0 for a null or empty batch.
     */
    private Long lastTimestampOf(EventBatch batch) {
        if (batch == null || batch.size() ==0)
            return Long.valueOf(0);
        else
            return batch.getEvent(0).getTimestamp();
    }

    public void flush(Context context) {
        synchronized ("mSyncMotionEventQueue") {
            flushToStorage(context);
        }
    }

    /**
     * Does nothing when ActivityHolder has no activity to serve as the Context.
     */
    public void flushCurrentActivity() {
        Activity activity = ActivityHolder.getInstance().getActivity();
        if (activity != null)
            flush(activity);
    }

}
