/*
 * Builds text input filters that cap content by StringUtils.displayWidth rather than by character
 * count, and call a callback when an edit hits the cap or after every edit.
 */
package com.netease.meixue.utils;

import android.text.InputFilter;
import android.text.Spanned;

import rx.functions.Action1;

public class InputFilters {

  public static InputFilter maxLengthFilter(final int max, final Action1<Void> callback) {
    return new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                 int dstart, int dend) {
        // Line breaks are stripped from the incoming text. If the whole text then fits, the filter
        // returns null, which accepts the input as typed. When line breaks were removed, it
        // returns the stripped text instead.
        String in = source.subSequence(start, end).toString();
        final boolean hasLineBreaker = in.contains("\r") || in.contains("\n");
        in = in.replace("\r", "").replace("\n", "");

        String prefix = dest.subSequence(0, dstart).toString();
        final int availableLength = max - StringUtils.displayWidth(prefix) - StringUtils.displayWidth(dest.subSequence(dend, dest.length()));
        String temp = prefix + in + dest.subSequence(dend, dest.length()).toString();
        if (StringUtils.displayWidth(temp) <= max) {
          return hasLineBreaker ? in : null;
        } else {
          // Drops characters from the end of the insertion until its width fits the space left
          // around the edit. The result can be empty, and the callback fires whenever input had to
          // be cut.
          int lastIndex = in.length();
          while (lastIndex > 0) {
            if (StringUtils.displayWidth(in.subSequence(0, lastIndex)) <= availableLength) {
              break;
            }
            lastIndex--;
          }
          if (callback != null)
            callback.call(null);
          CharSequence sub = in.subSequence(0, lastIndex);
          return sub;
        }
      }
    };
  }

  public static InputFilter maxLengthReportingFilter(final int max, final Action1<Integer> callback) {
    return new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {

        final String in = source.subSequence(start, end).toString();
        // length is the width after the edit and originLength is the width with the replaced range
        // removed. The callback gets length on every edit, including edits that are then cut.
        final int length = StringUtils.displayWidth(dest.subSequence(0, dstart).toString() + in + dest.subSequence(dend, dest.length()));
        final int originLength = StringUtils.displayWidth(dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()));

        if (callback != null) {
          callback.call(length);
        }

        CharSequence result = null;
        if (length <= max) {
          result = null;
        } else {
          // Only the width still free, max minus originLength, is kept from the source, via
          // StringUtils.truncateByWidth.
          final int availableLength = max - originLength;
          result = StringUtils.truncateByWidth(source, start, availableLength);
        }
        return result;
      }
    };
  }
}
