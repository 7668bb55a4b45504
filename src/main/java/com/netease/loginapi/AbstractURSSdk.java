/*
 * Base for the SDK entry objects. It keeps one static list of soft-referenced Android Handlers
 * shared by all subclasses, and dispatchMessage sends a copy of each message to every Handler
 * still reachable.
 */
package com.netease.loginapi;

import android.os.Handler;

import com.netease.loginapi.core.Task;
import com.netease.loginapi.util.Logger;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Ursdk 基类
 */
public abstract class AbstractURSSdk implements Task {

  /**
   * Soft reference, so a registered Handler can be reclaimed by the garbage collector. equals
   * compares the referents, so a ref can be matched against another HandlerRef or against a raw
   * Handler.
   */
  static class HandlerRef extends SoftReference<Handler> {
    protected HandlerRef(Handler handler) {
      super(handler);
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof HandlerRef) {
        HandlerRef another = (HandlerRef) o;
        return get() == null ? another.get() == null : get().equals(another.get());
      } else if (o instanceof Handler) {
        return get() == null ? o == null : get().equals(o);
      }
      return super.equals(o);
    }
  }

  static List<HandlerRef> handlerRefs = new ArrayList<HandlerRef>();

  /**
   * 通过此方法向各个Handler发送消息
   */
  public static void dispatchMessage(int what, int arg1, int arg2, Object obj) {
    try {
      // A cleared reference yields null and is skipped. Any exception in the loop is logged and
      // stops delivery to the remaining handlers.
      for (HandlerRef ref : handlerRefs) {
        Handler handler = ref.get();
        if (handler != null) {
          handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
        }
      }
    } catch (Exception e) {
      NetLogger.log("AbstractURSSdk", Logger.summarizeThrowable(e));
    }
  }
}
