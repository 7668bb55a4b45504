package com.netease.meixue.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.meixue.start.StartRunner;

import org.junit.Test;

public class RtProbeTest extends CoreTestBase {
    void open(String u) {
        try {
            Activity a = StartRunner.follow(new Intent(Intent.ACTION_VIEW, Uri.parse(u)).addCategory(Intent.CATEGORY_BROWSABLE), true, 20000L);
            System.out.println("RTPROBE OK " + u + " " + a.getClass());
        } catch (Throwable t) {
            System.out.println("RTPROBE FAIL " + u);
            t.printStackTrace(System.out);
        }
    }
    @Test public void product() { open("nemeixue://product/4001"); }
    @Test public void user() { open("nemeixue://user/1001"); }
    @Test public void record() { open("nemeixue://record/5001"); }
    @Test public void repo() { open("nemeixue://repo/6001"); }
    @Test public void video() { open("nemeixue://video/7001"); }
}
