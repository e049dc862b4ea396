/*
 * Stores and reads single values in one private SharedPreferences file. The getter or putter is
 * chosen from the runtime class name of the value or default passed in. Writes and removals use
 * apply.
 */
package com.prinoren.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    /**
     * Every method opens this same preferences file.
     */
    private static final String FILE_NAME = "share_data";
    //保存数据到文件
    public static void setParam(Context mContext, String key, Object object) {
        // Only String, Integer, Boolean, Long and Float are stored; any other type reaches apply
        // with nothing put, and a null object throws NullPointerException here.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        switch (type) {
            case "String":
                editor.putString(key, (String) object);
                break;

            case "Integer":
                editor.putInt(key, (Integer) object);
                break;

            case "Boolean":
                editor.putBoolean(key, (Boolean) object);
                break;

            case "Long":
                editor.putLong(key, (Long) object);
                break;

            case "Float":
                editor.putFloat(key, (Float) object);
                break;
        }
        // apply updates the in-memory values at once and writes to disk in the background, with no
        // result returned.
        editor.apply();
    }

    //取出保存的数据
    public static Object getParam(Context mContext, String key, Object defaultObj) {
        // The default decides which getter runs, so it must match the type stored under key; a
        // Long default over a stored Integer makes SharedPreferences throw ClassCastException.
        String type = defaultObj.getClass().getSimpleName();
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        switch (type) {
            case "String":
                return sp.getString(key, (String) defaultObj);

            case "Integer":
                return sp.getInt(key, (Integer) defaultObj);

            case "Boolean":
                return sp.getBoolean(key, (Boolean) defaultObj);

            case "Long":
                return sp.getLong(key, (Long) defaultObj);

            case "Float":
                return sp.getFloat(key, (Float) defaultObj);
        }

        // Reached only when the default has an unsupported type.
        return null;
    }

    //取出保存的数据
    public static String getParamString(Context mContext, String key, String defaultObj) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // String-only form that needs no cast by the caller.
        return sp.getString(key, defaultObj);
    }

    //删除指定key的值
    public static void remove(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

}
