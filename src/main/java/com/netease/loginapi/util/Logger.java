/*
 * Prints debug output to standard out or Android's error log, gated by a global enabled flag and a
 * numeric level that start as false and 0, so isLoggable returns false while they keep those
 * values. Calls tied to a class also pass through include and exclude lists and a JsonIntKey
 * annotation that sets a ceiling per class. Helpers turn throwables into full or two-line stack
 * text, for console output and for LogUploader's entries.
 */
package com.netease.loginapi.util;

import android.util.Log;

import com.netease.loginapi.annotation.JsonIntKey;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Logger {
    private static int level = 0;
    private static boolean enabled = false;

    private static List<Class<?>> includedClasses = new ArrayList<>();
    private static List<Class<?>> excludedClasses = new ArrayList<>();
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("[MM-dd HH:mm:ss]:");

    /**
     * 获得一个类对应的TAG
     *
     * @param clazz 目标类的Class对象
     * @return 类的SimpleName
     */
    static String tagOf(Class<?> clazz) {
        // Anonymous classes have an empty simple name, so the loop climbs to the nearest named
        // enclosing class; an anonymous class inside Foo is tagged Foo.
        while (clazz != null && clazz.isAnonymousClass()) {
            clazz = clazz.getEnclosingClass();
        }
        return clazz == null ? "" : clazz.getSimpleName();
    }

    private static String formatMessage(Object message, Object... params) {
        if (message == null) {
            return "NULL";
        }

        // Without parameters the text is returned unchanged, so a literal '%' in the message is
        // never read as a format specifier.
        if (params == null || params.length == 0) {
            return message.toString();
        }

        return String.format(message.toString(), params);
    }

    /**
     * 将一个Throwable转换成堆栈字符串<br/>
     *
     * @param ex 待转换的Throwable
     * @return 堆栈字符串
     */
    public static String stackTraceToString(Throwable ex) {
        StringWriter writer = new StringWriter(1024);
        ex.printStackTrace(new PrintWriter(writer));
        writer.append("\n");
        return writer.toString();
    }

    /**
     * 记录正常的日志
     */
    public static void logInfo(Class<?> clazz, Object message, Object... params) {
        if (isLoggable(Log.INFO, clazz)) {
            String tag = tagOf(clazz);
            printToConsole(tag, message, params);
        }

    }

    /**
     * 记录异常的堆栈信息
     *
     * @param clazz     日志所属的类
     * @param exception 需要输出的异常
     */
    public static void logException(Class<?> clazz, Throwable exception) {
        logInfo(clazz, stackTraceToString(exception));
    }

    /**
     * 按给定的Tag记录错误日志
     *
     * @param tag     日志的标记
     * @param message 日志的内容
     */
    public static void logError(String tag, Object message, Object... params) {
        if (isLoggable(2, null)) {
            Log.e(tag, formatMessage(message, params));
        }
    }

    /**
     * 记录给定的异常对象
     *
     * @param tag       日志的标记
     * @param throwable 待记录的异常
     * @see #stackTraceToString(Throwable)
     */
    public static void logThrowable(String tag, Throwable throwable) {
        String detail = stackTraceToString(throwable);
        printToConsole(tag, detail);
    }

    public static boolean isLoggable(int logLevel, Class<?> clazz) {
        // Checks run in order: the global switch and level, then a null class passes, then the
        // include list when non-empty, the exclude list and the annotation. With level 4 and
        // Log.INFO also 4, a class annotated JsonIntKey(0), as LogUploader is, gives 0 >= 4, which
        // is false, so it stays silent even when logging is on.
        if (!enabled || level < logLevel) {
            return false;
        }

        if (clazz == null) {
            return true;
        }

        if (includedClasses.size() > 0 && !includedClasses.contains(clazz)) {
            return false;
        }

        if (excludedClasses.size() > 0 && excludedClasses.contains(clazz)) {
            return false;
        }

        JsonIntKey override = clazz.getAnnotation(JsonIntKey.class);
        if (override != null) {
            return override.value() >= logLevel;
        }

        // Reached only after the first check passed, so this is always true here.
        return level >= logLevel;
    }


    /**
     * 获取一个Throwable的摘要
     *
     * @param throwable 待处理的异常
     * @return 返回简化的堆栈调用
     */
    public static String summarizeThrowable(Throwable throwable) {
        String txt = stackTraceToString(throwable);
        StringBuilder builder = new StringBuilder();

        String[] lines = txt.split("\n");
        int cnt = 0;
        // Keeps the exception line and the first frame only; in the first line the package is
        // removed, so "java.io.IOException: x" becomes "IOException: x".
        for (String ln : lines) {
            // 只取前两行
            if (cnt > 1) {
                break;
            }

            if (cnt == 0) {
                ln = ln.replace(throwable.getClass().getCanonicalName(),
                        throwable.getClass().getSimpleName());
            }

            builder.append(ln).append("\n");
            cnt++;
        }

        return builder.toString();
    }


    /**
     * 按给定的类记录调试日志
     *
     * @param clazz   类
     * @param message 日志消息
     */
    public static void logDebug(Class<?> clazz, Object message, Object... params) {
        if (isLoggable(2, clazz)) {
            logError(tagOf(clazz), message, params);
        }
    }

    /**
     * 打印给定的日志
     *
     * @param tag     日志标记
     * @param message 日志消息
     */
    public static void printToConsole(String tag, Object message, Object... params) {
        // Checked again with a null class, so callers that skip isLoggable, such as logThrowable,
        // are still gated by the global switch and level.
        if (isLoggable(Log.INFO, null)) {
            System.out.println("[" + tag + "]:" + formatMessage(message, params));
        }
    }
}
