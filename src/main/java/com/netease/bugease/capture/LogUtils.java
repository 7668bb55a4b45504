/*
 * Dumps this process's recent logcat output to a timestamped .log file in the log folder. It
 * returns that path, or null when the write fails. The configured log size is used as a
 * multiplier: times 20 for the number of lines requested, and times 1000 for a character cap above
 * which only the newest whole lines are kept.
 */
package com.netease.bugease.capture;

import android.content.Context;

import com.netease.bugease.BugEase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class LogUtils {

    public static String writeLogFile(Context context) {
        String filePath = FileUtils.getLogDir(context) + System.currentTimeMillis() + ".log";
        boolean ret = FileUtils.appendText(readLogcat(), filePath);
        return ret ? filePath : null;
    }

    public static String readLogcat() {
        StringBuilder builder = null;
        try {
            // For example, a log size of 10 requests 200 lines and caps the text at 10000
            // characters.
            int tailRow = (int) (getLogMultiplier() * 20L);
            Process process = Runtime.getRuntime()
                    .exec(String.format(Locale.getDefault(), "logcat -v time -t %d %d", tailRow,
                            android.os.Process.myPid()));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Drops the separator lines logcat prints at the start of each buffer.
                if (!line.startsWith("--------- beginning of")) {
                    builder.append(line).append("\n");
                }
            }
            bufferedReader.close();
            try {
                // 截取日志前面部分
                if (builder.length() > getLogMultiplier() * 1000L) {
                    // Searches for the first newline at or after the cut point so the kept text
                    // starts on a whole line. With length 12000 and cap 10000, the search starts
                    // at index 2000. If no newline is found, indexOf returns -1, the position
                    // becomes 0 and the whole text is kept.
                    int firstLinePos = builder.indexOf("\n",
                            (int) (builder.length() - getLogMultiplier() * 1000L)) +
                            1;
                    return firstLinePos < builder.length() ?
                            builder.substring(firstLinePos) : builder.toString();
                }
            }catch (Exception e){
                e.printStackTrace();
                return builder.toString();
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when starting or reading logcat fails. writeLogFile still writes this empty text
        // to a file.
        return "";
    }

    private static long getLogMultiplier() {
        // Falls back to 10 when no config is set, and clamps zero or negative sizes to 1, so
        // requests and caps are never zero.
        long multiplier = BugEase.getConfig() != null ? BugEase.getConfig().getLogSize() : 10;
        return multiplier <= 0L ? 1L : multiplier;
    }
}
