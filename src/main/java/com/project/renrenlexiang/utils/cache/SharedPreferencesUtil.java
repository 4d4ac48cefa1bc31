/*
 * Reads, writes, checks and removes string entries in one private SharedPreferences file named by
 * SETTING_FILE, opening it through the given Context on each call. Objects are stored as Gson JSON
 * text, so a value saved with the Object overload comes back from getFromFile as JSON that the
 * caller must parse.
 */
package com.project.renrenlexiang.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferencesUtil
 * 功能：SharedPreferences缓存工具库
 */
public class SharedPreferencesUtil {

    /**
     * SharedPreferences工具类存储的文件名
     */
    public static final String SETTING_FILE = "zjwzapp";

    /**
     * SharedPreferences工具类存储对象至文件
     */
    public static void saveToFile(Context context, String key, Object value) {
        SharedPreferences settings = context.getSharedPreferences(SETTING_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        // A String argument resolves to the String overload instead, so only non-String values get
        // JSON-encoded here; apply writes to disk asynchronously.
        editor.putString(key, gson.toJson(value));
        editor.apply();
    }

    /**
     * SharedPreferences工具类存储String
     */
    public static void saveToFile(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(SETTING_FILE,
                Context.MODE_PRIVATE);
        // commit writes synchronously and blocks until the write ends.
        settings.edit().putString(key, value).commit();
    }

    /**
     * SharedPreferences工具类删除
     */
    public static void deleteToFile(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * SharedPreferences工具类判断是否存在某个key
     */
    public static boolean isContains(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        if (settings.contains(key)) return true;
        return false;
    }

    /**
     * SharedPreferences工具类读取String
     */
    public static String getFromFile(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(SETTING_FILE,
                Context.MODE_PRIVATE);
        // A missing key returns an empty string, so isContains is needed to tell absence from a
        // stored empty value.
        return settings.getString(key, "");
    }


}
