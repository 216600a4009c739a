// Stand-in for Umeng analytics (served jar fails JVM bytecode verification): MobclickAgent; records page and event names, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;
    public static final List<String> pagesStarted = new ArrayList<>();
    public static final List<String> pagesEnded = new ArrayList<>();
    public static final List<String> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onPageStart(String page) {
        pagesStarted.add(page);
    }

    public static void onPageEnd(String page) {
        pagesEnded.add(page);
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
