/*
 * Wraps one private SharedPreferences file opened by name: getValue gives null for a key never
 * written, and putValue writes at once through commit().
 */
package com.lorrezo;

import android.content.Context;
import android.content.SharedPreferences;

/** 读写指定名称的SharedPreferences，如 "lorrezo_set" */
public class SharedPreferencesHelper {

	SharedPreferences sp;

	public SharedPreferencesHelper(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		return sp.getString(key, null);
	}

	public void putValue(String key, String value) {
		sp.edit().putString(key, value).commit();
	}
}
