// Stand-in for the crash-report SDK's breadcrumb API (com.netease.nis.bugrpt), which no registry
// serves. Keeps the user scene and the latest breadcrumbs in memory.
package com.netease.nis.bugrpt;

import java.util.ArrayDeque;
import java.util.Deque;

public class CrashHandler {

    private static final int MAX_BREADCRUMBS = 50;
    private static final Deque<String> breadcrumbs = new ArrayDeque<>();
    private static String userScene;

    public static synchronized void leaveBreadcrumb(String breadcrumb) {
        breadcrumbs.addLast(breadcrumb);
        if (breadcrumbs.size() > MAX_BREADCRUMBS) {
            breadcrumbs.removeFirst();
        }
    }

    public static synchronized void setUserScene(String scene) {
        userScene = scene;
    }
}
