package com.netease.loginapi.util;

/**
 * Times one named request and keeps a record line of what happened to it.
 */
public class Stopwatch {
    private final String name;
    private long startTime;
    private boolean skipped;
    private StringBuilder record = new StringBuilder();

    public Stopwatch(String name) {
        this.name = name;
    }

    public Stopwatch start() {
        startTime = System.currentTimeMillis();
        return this;
    }

    /**
     * Adds the formatted event, with the milliseconds since start, to the record.
     */
    public Stopwatch mark(String format, Object... args) {
        record.append(name).append(" ").append(String.format(format, args))
                .append(" (").append(System.currentTimeMillis() - startTime).append("ms)\n");
        return this;
    }

    /**
     * Marks the run as not worth recording.
     */
    public void skip() {
        skipped = true;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public String getRecord() {
        return record.toString();
    }
}
