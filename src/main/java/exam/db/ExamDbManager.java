/*
 * Singleton manager whose openDatabase fills the inherited database field with a writable
 * connection from the shared ExamDbHelper, built on the application context.
 */
package exam.db;

import app.core.BaseApplication;
import app.core.db.BaseDbManager;

public class ExamDbManager extends BaseDbManager {
	public static ExamDbManager instance;

	public ExamDbManager() {
		super();
	}

	public static ExamDbManager getInstance() {
		if (instance == null) {
			instance = new ExamDbManager();
		}
		return instance;
	}

	@Override
	public void openDatabase() {
		database = ExamDbHelper.getInstance(BaseApplication.appContext).getWritableDatabase();
	}

}
