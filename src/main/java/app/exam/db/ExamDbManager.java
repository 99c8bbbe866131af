/*
 * Lazily created single manager whose openDatabase stores the shared ExamDatabaseHelper's writable
 * database in the database field inherited from BaseDbManager.
 */
package app.exam.db;

import app.core.BaseApplication;
import app.core.db.BaseDbManager;

/**
 * description：考试数据库的统一管理入口
 *
 */
public class ExamDbManager extends BaseDbManager{
    public static ExamDbManager instance;
    public static ExamDbManager getInstance(){
        if(instance == null){
            instance = new ExamDbManager();
        }
        return instance;
    }
    @Override
    public void openDatabase() {
        database = ExamDatabaseHelper.getInstance(BaseApplication.appContext).getWritableDatabase();
    }
}
