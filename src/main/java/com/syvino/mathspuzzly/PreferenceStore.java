/*
 * Offers two separate int and string stores. The static methods read and write the default shared
 * preferences of the given context. The instance methods use a private file named
 * MATHS_PUZZLY_TRYON_PREF through one editor created in the constructor. A value written with
 * putInt is therefore not visible to readInt, and the reverse holds too. Every write commits
 * synchronously before returning.
 */
package com.syvino.mathspuzzly;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
	Context context;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	int score=0;
	public PreferenceStore(Context context) {
		this.context=context;
	
		preferences=context.getSharedPreferences("MATHS_PUZZLY_TRYON_PREF", Context.MODE_PRIVATE);
		// One editor is kept and reused by writeString and writeInt, each of which commits
		// immediately.
		editor=preferences.edit();
	}
	private static SharedPreferences.Editor getEditor(Context context) {
		return getDefaultPreferences(context).edit();
	}

	public static Integer getIntValue(Context context, String name) {
		return getIntOrDefault(context, name, 0);
	}

	public static Integer getIntOrDefault(Context context, String name,
			Integer defaultValue) {
		return getDefaultPreferences(context).getInt(name, defaultValue);
	}

	private static SharedPreferences getDefaultPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static void putInt(Context context, String name, Integer value) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putInt(name, value);
		// commit writes synchronously; its boolean result is ignored.
		editor.commit();
	}
	
	public Integer readInt(String name) {
		if (preferences.contains(name)) {
			// A missing key returns 0, the same value the default argument would give.
			return preferences.getInt(name, 0);
		} else {
			return 0;
		}
		}

	
	public String readString(String name) {
		if (preferences.contains(name)) {
			// A missing key gives "" rather than null.
			return preferences.getString(name, null);
		} else {
			return "";
		}
	}

	
	/**
	 * Writes a given string to the preferences.
	 * 
	 * 
	 * @param name
	 *            The name of the string to store.
	 * @param value
	 *            The value of the string to store.
	 */
	public void writeString(String name, String value) {
		editor.putString(name, value);
		editor.commit();
	}
	
	public void writeInt(String name, Integer value) {
		editor.putInt(name, value);
		editor.commit();
	}

}
