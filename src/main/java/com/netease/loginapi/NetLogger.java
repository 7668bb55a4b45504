package com.netease.loginapi;

import com.netease.loginapi.util.Logger;

/**
 * Logs network and storage failures of the SDK under a tag, through Logger.
 */
public class NetLogger {

  public static void log(String tag, String message) {
    Logger.logError(tag, message);
  }

  /**
   * Short form of a throwable: its first stack lines.
   */
  public static String describe(Throwable e) {
    return Logger.summarizeThrowable(e);
  }

  public static String stackTraceToString(Throwable e) {
    return Logger.stackTraceToString(e);
  }
}
