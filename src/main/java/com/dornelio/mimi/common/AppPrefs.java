/*
 * Static wrapper over the app's default SharedPreferences: init stores the application context,
 * and every public getter or setter resolves its key and goes through a typed private helper that
 * fetches the preferences on each call. Setters write asynchronously with apply, while clear uses
 * commit and finishes before returning. Most keys are the constants below; the mobile-network and
 * filter settings instead take their keys from string resources. Each getter supplies its own
 * default for a missing key, so most first-run flags read true until they are set to false.
 */
package com.dornelio.mimi.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.dornelio.mimi.R;

public class AppPrefs {

    /**
     * These strings are the stored key names, and some differ from their constant names; changing
     * one loses access to values saved under the old key.
     */
    private static final String playMode = "play_mode";
    private static final String playPath = "play_path";
    private static final String splashUrl = "splash_url";
    private static final String nightMode = "night_mode";
    private static final String firstPrivacy = "first_yinsi";
    private static final String firstInput = "first_input";
    private static final String firstWrite = "first_write";
    private static final String firstPaper = "first_paper";
    private static final String commentSetting = "comment";
    private static final String token = "token";
    private static final String latitude = "latitude";
    private static final String longitude = "longitude";
    private static final String region = "region";
    private static final String background = "is_backgroup";
    private static final String unreadNum = "unread_num";
    private static final String jpushAlias = "jpush_alisa";
    private static final String firstInstall = "first_install";
    private static final String needGuide = "need_guide";
    private static final String userIdKey = "userId";
    private static final String uploadContact = "upload_contact";

    /**
     * Null until init runs; every accessor, including the resource-key lookups, reads it, so init
     * must come first.
     */
    private static Context appContext;

    /**
     * Keeps the application context instead of the given one, so the static field never holds on
     * to an Activity.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Wipes every key in the default preferences file, including any not defined here; commit
     * blocks until the write is done, unlike the apply calls used by the setters.
     */
    public static void clear() {
        SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();
        editor.clear();
        editor.commit();
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Each put helper opens its own editor and applies one value; apply updates the in-memory copy
     * at once, so a getter called right after sees the new value before the disk write finishes.
     */
    private static void putLong2(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * A null value removes the key, so a later getter returns its default; for example
     * setPlayPath(null) makes getPlayPath return an empty string.
     */
    private static void putString2(String key, @Nullable String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    private static void putBoolean2(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    private static void putInt2(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    private static void putFloat2(String key, float f) {
        getPreferences().edit().putFloat(key, f).apply();
    }

    /**
     * Defaults apply only when the key is absent; a key stored with a different type makes these
     * typed getters throw ClassCastException.
     */
    private static String getString2(String key, @Nullable String defValue) {
        return getPreferences().getString(key, defValue);
    }

    private static boolean getBoolean2(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    private static int getInt2(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    private static long getLong2(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    private static float getFloat2(String key, float defaultValue) {
        return getPreferences().getFloat(key, defaultValue);
    }

    /**
     * Saved as a plain int; the default 0 is the code of PlayModeEnum.LOOP.
     */
    public static int getPlayMode() {
        return getInt2(playMode, 0);
    }

    public static void setPlayMode(int mode) {
        putInt2(playMode, mode);
    }

    public static String getPlayPath() {
        return getString2(playPath, "");
    }

    public static void setPlayPath(String path) {
        putString2(playPath, path);
    }

    public static String getSplashUrl() {
        return getString2(splashUrl, "");
    }

    public static void setSplashUrl(String value) {
        putString2(splashUrl, value);
    }

    public static boolean isNightMode() {
        return getBoolean2(nightMode, false);
    }

    public static void setNightMode(boolean value) {
        putBoolean2(nightMode, value);
    }

    /**
     * Reads true on a fresh install with no key saved, until setFirstInstall(false) is stored.
     */
    public static boolean isFirstInstall() {
        return getBoolean2(firstInstall, true);
    }

    public static void setFirstInstall(boolean value) {
        putBoolean2(firstInstall, value);
    }

    /**
     * Unlike the other first-time flags, this one defaults to false.
     */
    public static boolean isFirstPrivacy() {
        return getBoolean2(firstPrivacy, false);
    }

    public static void setFirstPrivacy(boolean value) {
        putBoolean2(firstPrivacy, value);
    }


    /**
     * t打开输入页引导
     * false不用引导
     */
    public static boolean isFirstInput() {
        return getBoolean2(firstInput, true);
    }

    public static void setFirstInput(boolean value) {
        putBoolean2(firstInput, value);
    }

    public static boolean isFirstWrite() {
        return getBoolean2(firstWrite, true);
    }

    public static void setFirstWrite(boolean value) {
        putBoolean2(firstWrite, value);
    }

    public static boolean isFirstPaper() {
        return getBoolean2(firstPaper, true);
    }

    public static void setFirstPaper(boolean value) {
        putBoolean2(firstPaper, value);
    }

    public static boolean isComment() {
        return getBoolean2(commentSetting, true);
    }

    public static void setComment(boolean comment) {
        putBoolean2(commentSetting, comment);
    }

    /**
     * The key is read from a string resource on each call, so editing that resource text moves the
     * setting to a new key and old saved values are no longer found.
     */
    public static boolean isMobileNetworkPlay() {
        return getBoolean2(appContext.getString(R.string.setting_key_mobile_network_play), false);
    }

    public static void setMobileNetworkPlay(boolean value) {
        putBoolean2(appContext.getString(R.string.setting_key_mobile_network_play), value);
    }

    public static boolean isMobileNetworkDownload() {
        return getBoolean2(appContext.getString(R.string.setting_key_mobile_network_download), false);
    }

    /**
     * Kept as a string that defaults to "0", so numeric use needs parsing by the caller.
     */
    public static String getFilterTime() {
        return getString2(appContext.getString(R.string.setting_key_filter_time), "0");
    }

    public static void setFilterTime(String value) {
        putString2(appContext.getString(R.string.setting_key_filter_time), value);
    }

    public static String getFilterSize() {
        return getString2(appContext.getString(R.string.setting_key_filter_size), "0");
    }

    public static void setFilterSize(String value) {
        putString2(appContext.getString(R.string.setting_key_filter_size), value);
    }

    /**
     * Coordinates are stored as float, with fixed defaults when nothing is saved, so digits beyond
     * single precision are lost on save.
     */
    public static float getLongitude() {
        return getFloat2(longitude, 121.43f);
    }

    public static void setLongitude(float value) {
        putFloat2(longitude, value);
    }

    public static float getLatitude() {
        return getFloat2(latitude, 31.18f);
    }

    public static void setLatitude(float value) {
        putFloat2(latitude, value);
    }

    /**
     * Returns this fixed region name until one is saved.
     */
    public static String getRegion() {
        return getString2(region, "上海");
    }

    public static void setRegion(String value) {
        putString2(region, value);
    }

    public static void setToken(String s) {
        putString2(token, s);
    }

    public static void setBackground(boolean value) {
        putBoolean2(background, value);
    }

    public static boolean isBackground() {
        return getBoolean2(background, false);
    }

    /**
     * Defaults to 0 when no count has been stored.
     */
    public static int getUnreadNum() {
        return getInt2(unreadNum, 0);
    }

    public static void setUnreadNum(int num) {
        putInt2(unreadNum, num);
    }

    public static void setJpushAlias(boolean b) {
        putBoolean2(jpushAlias, b);
    }

    public static boolean isJpushAlias() {
        return getBoolean2(jpushAlias, false);
    }

    public static void setNeedGuide(boolean b) {
        putBoolean2(needGuide, b);
    }

    /**
     * Reports true until false is saved.
     */
    public static boolean isNeedGuide() {
        return getBoolean2(needGuide, true);
    }

    public static void setUserId(String uid) {
        putString2(userIdKey, uid);
    }

    /**
     * A missing id reads as an empty string, not null; getToken below behaves the same way.
     */
    public static String getUserId() {
        return getString2(userIdKey, "");
    }

    public static String getToken() {
        return getString2(token, "");
    }

    public static void setUploadContact(boolean b) {
        putBoolean2(uploadContact, b);
    }

    public static boolean isUploadContact() {
        return getBoolean2(uploadContact, false);
    }

}
