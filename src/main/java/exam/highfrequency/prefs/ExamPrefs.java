/*
 * Singleton wrapper over the inherited prefs that stores the selected question-bank and
 * free-practice subject and tutorship ids, plus boolean flags under any key. Every write opens an
 * editor and calls commit, which writes synchronously before returning. Reads default to null for
 * ids and false for booleans, so an unset id can be told apart from a saved one.
 */
package exam.highfrequency.prefs;

import android.content.SharedPreferences;

import app.prefs2.PreferenceStore;
import app.core.util.StringUtils;

public class ExamPrefs extends PreferenceStore {
	
	public static ExamPrefs instance;
	
	public ExamPrefs(){ };
	
	public static ExamPrefs getInstance(){
		if(instance == null){
			instance = new ExamPrefs();
		}
		return instance;
	}
	
	
	public final String qbankTutorshipKey = "qbank_fee_selected_tutorshipid";
	public final String qbankSubjectKey = "qbank_fee_selected_subjectd";
	public final String liveSubmitKey = "live_paper_submit";
	
	/**
	 * Delegates so that keys StringUtils.isEmpty reports as empty are ignored instead of being
	 * removed.
	 */
	public void removeKey(String key){
		removeKeyIfNotEmpty(key);
	}
	public void putBooleanValue(String key,boolean data) {
		SharedPreferences.Editor edit = this.prefs.edit();
		edit.putBoolean(key, data);
		edit.commit();
	}

	public void saveQbankSubjectId(String extraData) {
		SharedPreferences.Editor edit = this.prefs.edit();
		edit.putString(qbankSubjectKey,extraData);
		edit.commit();
	}

	public void saveQbankTutorshipId(String extraData) {
		SharedPreferences.Editor edit = this.prefs.edit();
		edit.putString(qbankTutorshipKey,extraData);
		edit.commit();
	}

	/**
	 * The free-practice keys are inline literals rather than fields, so the saveFree and getFree
	 * methods must keep exactly the same spelling.
	 */
	public void saveFreeSubjectId(String extraData) {
		SharedPreferences.Editor edit = this.prefs.edit();
		edit.putString("ques_free_selected_subjectd",extraData);
		edit.commit();
	}

	public void saveFreeTutorshipId(String extraData) {
		SharedPreferences.Editor edit = this.prefs.edit();
		edit.putString("ques_free_selected_tutorshipid",extraData);
		edit.commit();
	}
	public boolean getBooleanValue(String key) {
		return this.prefs.getBoolean(key, false);
	}
	public String getQbankSubjectId() {
		return this.prefs.getString(qbankSubjectKey, null);
	}

	public String getQbankTutorshipId() {
		return this.prefs.getString(qbankTutorshipKey, null);
	}

	public String getFreeSubjectId() {
		return this.prefs.getString("ques_free_selected_subjectd", null);
	}

	public String getFreeTutorshipId() {
		return this.prefs.getString("ques_free_selected_tutorshipid", null);
	}

	public final void removeKeyIfNotEmpty(String key) {
		if (!StringUtils.isEmpty(key)) {
			SharedPreferences.Editor edit = this.prefs.edit();
			edit.remove(key);
			edit.commit();
		}
	}
	
}
