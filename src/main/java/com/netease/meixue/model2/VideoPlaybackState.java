/*
 * Tracks one video's playback: the url and path are fixed at construction, while paused, duration,
 * progress and title change through their setters. A new instance starts with progress and
 * duration 0, paused and loading false, and a null title.
 */
package com.netease.meixue.model2;

public class VideoPlaybackState {

    /**
     * Public and mutable, unlike the other fields, so callers set it directly instead of through a
     * setter.
     */
    public int position;
    private final String url;
    private final String path;
    /**
     * Progress and duration hold whatever ints the setters receive; nothing here keeps progress
     * within 0 and duration.
     */
    private int progress;
    private int duration;
    private boolean paused;
    /**
     * Private with a getter but no setter in this class.
     */
    private boolean loading;
    private String title;

    public VideoPlaybackState(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public boolean isLoading() {
        return loading;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
