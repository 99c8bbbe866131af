/*
 * Reads and writes a small set of string settings through one lazily created shared instance. The
 * token, the token timeout and the long-time value are delegated to PreferenceStore. Version, uid,
 * appkey and platfromsource live in the private "analysis" SharedPreferences file, and each read
 * returns "" when its key was never written.
 */
package com.obdera.datamanager.entity;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BaseApplication;
import app.prefs2.PreferenceStore;

public class DataPreference {

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static DataPreference preference;
	private SharedPreferences mSP;

	private DataPreference(Context context) {
		mSP = context.getSharedPreferences("analysis", Context.MODE_PRIVATE);
	}
	
	public static DataPreference getInstance() {
		if (DataPreference.preference == null) {
			// BaseApplication.appContext must already be set here, since the constructor calls
			// getSharedPreferences on it.
			DataPreference.preference = new DataPreference(BaseApplication.appContext);
		}
		return DataPreference.preference;
	}
	
	/** token */
	public String readToken() {
		return PreferenceStore.getInstance().getToken();
	}
	
	/** tokenTimeout */
	public String readTimeout() {
		return PreferenceStore.getInstance().getTokenTimeout();
	}
	
	public String readLtime() {
		return PreferenceStore.getInstance().getLongTime();
	}

	/** 版本号 */
	public String readVersion() {
		return mSP.getString("version", "");
	}

	public void writeVersion(String value) {
		SharedPreferences.Editor editor = mSP.edit();
		editor.putString("version", value);
		// commit writes to disk synchronously on the calling thread; every writer below uses the
		// same pattern.
		editor.commit();
	}

	/** uid */
	public String readUid() {
		return mSP.getString("uid", "");
	}

	public void writeUid(String value) {
		SharedPreferences.Editor editor = mSP.edit();
		editor.putString("uid", value);
		editor.commit();
	}

	/** appkey */
	public String readAppkey() {
		return mSP.getString("appkey", "");
	}

	public void writeAppkey(String value) {
		SharedPreferences.Editor editor = mSP.edit();
		editor.putString("appkey", value);
		editor.commit();
	}

	/** platfromsource */
	public String readPlatfromsource() {
		return mSP.getString("platfromsource", "");
	}

	public void writeplatfromsource(String value) {
		SharedPreferences.Editor editor = mSP.edit();
		editor.putString("platfromsource", value);
		editor.commit();
	}
}
