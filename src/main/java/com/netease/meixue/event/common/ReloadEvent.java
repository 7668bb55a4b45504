package com.netease.meixue.event.common;

/**
 * Asks a detail screen to reload its content. Holds no state.
 */
public class ReloadEvent {
}
