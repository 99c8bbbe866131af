/*
 * Creates and upgrades the exam module's local SQLite database. It holds course, chapter and
 * high-frequency point data, questions and options, papers, practice records, favourites, offline
 * submissions and pushed questions, mostly as TEXT columns keyed by an integer _id. One helper
 * instance is kept in a static field and hands out connections through SQLiteOpenHelper. Every
 * table is created with IF NOT EXISTS, so onUpgrade can rerun onCreate to add tables missing from
 * an older file, then patch columns into tables that already existed. Each column patch reads the
 * table's stored CREATE statement from sqlite_master and adds only the names not found in it.
 */
package exam.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.db.CursorUtils;

public class ExamDbHelper extends SQLiteOpenHelper {
	/**
	 * Created on the first getInstance call and reused after that for as long as the class stays
	 * loaded.
	 */
	public static ExamDbHelper instance;

	/**
	 * Opens acc_new_exam.db at schema version 11 with the default cursor factory. When a
	 * connection is first requested, a missing file triggers onCreate and a file with a lower
	 * stored version triggers onUpgrade.
	 */
	public ExamDbHelper(Context context) {
		super(context, "acc_new_exam.db", null, 11);
	}

	/**
	 * The first call's context goes to SQLiteOpenHelper; later calls return the same instance and
	 * ignore their argument.
	 */
	public static ExamDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ExamDbHelper(context);
		}
		return instance;
	}

	/**
	 * Runs on a fresh file and again from onUpgrade, so every statement must stay repeatable. IF
	 * NOT EXISTS leaves existing tables untouched, so a column added to a CREATE below reaches an
	 * old table only if an add-column helper also handles it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 章节考点表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_chapter_point"
				+ "(_id integer primary key autoincrement,"
				+ "uid TEXT,courseId TEXT,chapterID TEXT,pointID TEXT,pointName TEXT,isBizCode TEXT,mastery TEXT,pointLevel TEXT)");
		// 高频考点表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_highfrequency_point"
				+ "(_id integer primary key autoincrement,"
				+ "uid TEXT,courseId TEXT,chapterID TEXT,chapterName TEXT,pointID TEXT,pointName TEXT,hasAnswer TEXT,mastery TEXT,pointLevel TEXT)");
		// 题库功能列表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_more_qbank"
				+ "(_id integer primary key autoincrement,"
				+ "typeFlag TEXT,json TEXT)");
		// 选择辅导课程
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_select_tutorship"
				+ "(_id integer primary key autoincrement,"
				+ "courseEduID TEXT,eduSubjectID TEXT,courseEduName TEXT)");
		// Search history rows are tied to a user id; no constraint limits duplicate search texts
		// or the number of rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_search_history"
				+ "(_id integer primary key autoincrement,"
				+ "searchText TEXT,userID TEXT)");
		
		// Every column besides _id is TEXT, so score, counts and updatetime are stored and
		// compared as strings unless converted.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_user_attention"
				+ "(_id integer primary key autoincrement,userID TEXT,courseName TEXT,courseID TEXT,image TEXT,"
				+"subjectID TEXT,score TEXT,datediffNum TEXT,eduSubjectID TEXT,"
				+"isBuy TEXT,dayIxveLixCount TEXT,averageDayIxveLixCount TEXT,weekIxveLixCount TEXT,updatetime TEXT,comment TEXT)");
		
		// Rows are scoped by eduSubjectID and userID; without a unique constraint, the same item
		// can be stored more than once.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_function_list"
				+ "(_id integer primary key autoincrement,eduSubjectID TEXT,userID TEXT,"
				+"module TEXT,columnType TEXT,"
				+"display TEXT,displayItem TEXT,"
				+"itemID TEXT,itemName TEXT,url TEXT)");
		// class_exercise has no column patch in onUpgrade. On an upgraded file it is created only
		// if it was missing, and then with exactly these columns.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "class_exercise"
				+ "(_id integer primary key autoincrement,eduSubjectID TEXT,userID TEXT,"
				+"centerYear TEXT,centerID TEXT,"
				+"centerName TEXT,centerParam TEXT,"
				+"centerType TEXT,createTime TEXT,creator TEXT,"
				+"description TEXT,openStatus TEXT,sequence TEXT,siteCourseID TEXT)");
		

		

		
		// 专业练习板块列表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_centre"
				+ "(_id integer primary key autoincrement,"
				+ "eduSubjectID TEXT,userID TEXT,boardID TEXT,"
				+ "columnType TEXT,centerID TEXT,"
				+ "centerImg TEXT,centerName TEXT,"
				+ "idenImg TEXT,goldCnt TEXT,"
				+ "isAllow TEXT,isBuy TEXT,"
				+ "isFree TEXT,subjectID TEXT"+")");
		// As in new_exam_centre above, flags such as isFree and isBuy and counts such as goldCnt
		// are all TEXT.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_function_exe"
				+ "(_id integer primary key autoincrement,"
				+ "userID TEXT,boardID TEXT,eduSubjectID TEXT,"
				+ "itemID TEXT,columnType TEXT,"
				+ "description TEXT,display TEXT,"
				+ "functionFlag TEXT,functionID TEXT,"
				+ "functionName TEXT,goldCnt TEXT,"
				+ "idenImg TEXT,img TEXT,isAllow TEXT,"
				+ "isBuy TEXT,isFree TEXT,url TEXT,"
				+ "subjectID TEXT"+")");
		// 子问题表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_question"
				+ " (_id integer primary key autoincrement,"
				+ "questionID TEXT,parentID TEXT," + "content TEXT,"
				+ "quesViewType TEXT,rightAnswer TEXT," + "score TEXT,"
				+ "splitScore TEXT,viewTypeName TEXT ," + "analysis TEXT,"
				+ "userAnswer TEXT,remark TEXT, " + "paperViewID TEXT,"
				+ "eduSubjectID TEXT,bizCode TEXT,bizID TEXT"
				+ ")");
		// 子问题选项表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_question_option"
				+ " (_id integer primary key autoincrement, "
				+ "questionID TEXT, quesOption TEXT,"
				+ " quesValue TEXT, sequence TEXT,"
				+ "remark TEXT,updateTime DATETIME"+")");
		// 父问题表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_question_parent"
				+ "( _id integer primary key autoincrement,"
				+ "questionID TEXT," + "content TEXT,"
				+ "quesViewType TEXT," + "viewTypeName TEXT" + ")");
		// 考点表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_question_point"
				+ "( _id integer primary key autoincrement,"
				+ "questionID TEXT," + "pointID TEXT" + ")");
		// 父问题id 和子问题id表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_paper_question "
				+ "( _id integer primary key autoincrement,"
				+ "userID TEXT, chapterID TEXT,"
				+ "courseID TEXT,centerID TEXT,"
				+ "paperViewID TEXT,quesCode TEXT, "
				+ "bizCode TEXT,bizID TEXT ,questionID TEXT"
				+ ")");
		// paper表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_paper "
				+ "( _id integer primary key autoincrement,"
				+ "userID TEXT,paperViewName TEXT,"
				+ "courseID TEXT,centerID TEXT,"
				+ "isContest TEXT,contestTimes TEXT, "
				+ "paperViewID TEXT,isDownload TEXT, "
				+ "bizID TEXT,isUse TEXT,paperParam TEXT, "
				+ "isAnalysis NUMERIC, updateFlag NUMERIC,"
				+ "type NUMERIC,url TEXT," + "serialID TEXT,"
				+ "isNewQZ NUMERIC" + ")");
		// 记录正确错误数表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_accomplish"
				+ " (_id integer primary key autoincrement,"
				+ "eduSubjectID TEXT," + "userID TEXT," + "startIndex TEXT,"
				+ "endIndex TEXT," + "bizID TEXT," + "correctNum TEXT,"
				+ "errorNum TEXT," + "notToDoNum TEXT," + "paperName TEXT,"
				+ "spendTime TEXT," + "time TEXT," + "toDoNum TEXT,"
				+ "totalNum TEXT," + "totalScore TEXT," +"serialID TEXT" + ")");
		// 章节练习记录保存表，记录当前用户习题
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_history_question"
				+ " (_id integer primary key autoincrement,"
				+ "questionTag TEXT," + "totalQuesCount TEXT,"
				+ "userAnswerSize TEXT," + "recordCmd TEXT,"
				+ "leaveIndex TEXT," + "leaveUseTime TEXT," + "nowDate TEXT"
				+ ")");
		// 章节练习记录用户答案表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_history_question_answer"
				+ " (_id integer primary key autoincrement,"
				+ "questionTag TEXT," + "questionId TEXT," + "userAnswer TEXT,"
				+ "rightAnswer TEXT," + "answerResult TEXT,"
				+ "userScore TEXT," + "isZhuGuanQues TEXT" + ")");
		// 做题次数表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_donetimes"
				+ " (_id INTEGER PRIMARY KEY, centerID TEXT, paperID TEXT, doneTimes INTEGER default 0);");
		// 收藏做题状态表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_paper_question_state"
				+ "(_id INTEGER PRIMARY KEY, userID TEXT, paperViewID TEXT,state TEXT);");
		// 某题数量表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_paper_num"
				+ "(_id INTEGER PRIMARY KEY, userID TEXT,paperViewID TEXT,"
				+ "totalCount TEXT,notDoCount TEXT,favCount TEXT,errorCount TEXT);");
		// 收藏做题同步表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_fav_question"
				+ " (_id INTEGER PRIMARY KEY,"
				+ "parentID TEXT, questionId TEXT," + "userID TEXT,"
				+ "syncType TEXT,isFav TEXT,lastTime TEXT);");

		// 考点表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_point_question"
				+ " (_id INTEGER PRIMARY KEY,userID TEXT,eduSubjectID TEXT,"
				+ "name TEXT,bizCode TEXT,bizID TEXT,pointID TEXT,chapterID TEXT);");
		
		// 高频考点表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_highfrequency_question"
				+ " (_id INTEGER PRIMARY KEY,userID TEXT,eduSubjectID TEXT,"
				+ "name TEXT,bizCode TEXT,bizID TEXT,chapterPointID TEXT);");
		
		// 继续练习表
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "new_exam_continue_question"
				+ " (_id INTEGER PRIMARY KEY,userID TEXT,eduSubjectID TEXT,bizCode TEXT,"
				+ "bizID TEXT,name TEXT,unfinish TEXT,"
				+ "paperViewID TEXT,chapterPointID TEXT,cmd TEXT);");
		
		// 做题记录表
		db.execSQL("CREATE TABLE IF NOT EXISTS new_exam_record_question"+
				"(_id integer primary key autoincrement,"+
				"userID TEXT,eduSubjectID TEXT,bizID TEXT,paperViewID TEXT,chapterPointID TEXT,json TEXT)");
		// 未做题记录列表
		db.execSQL("CREATE TABLE IF NOT EXISTS new_exam_record_no_done_list("+
				"_id integer primary key autoincrement,"+
				"userID TEXT,courseID TEXT,eduSubjectID TEXT,title TEXT,subtitle,TEXT,"+
				"totalNum TEXT,toDoNum TEXT,notToDoNum TEXT,spendTime TEXT,bizID TEXT,"
				+"bizCode TEXT, paperViewID TEXT,completeCode TEXT,time TEXT,cmd TEXT,chapterPointID TEXT)");
		
		// 断网提交表
		db.execSQL("CREATE TABLE IF NOT EXISTS new_exam_no_net_submit("
				+"_id integer primary key autoincrement,"+
				"userID TEXT,submitStr TEXT,"+
				"eduSubjectID TEXT,bizID TEXT,bizCode TEXT,"
				+"courseID TEXT,title TEXT,subtitle TEXT,totalNum TEXT,"
				+"toDoNum TEXT,notToDoNum TEXT,spendTime TEXT,completeCode TEXT,"
				+"time TEXT,correctNum TEXT,errorNum TEXT,totalScore TEXT,paperViewID TEXT,cmd TEXT)");
		
		// 推送习题表
		db.execSQL("CREATE TABLE IF NOT EXISTS new_exam_push_ques("
				+"_id integer primary key autoincrement,"+
				"userID TEXT,pushID TEXT,isPush TEXT,doType TEXT)");
		
		// Per-question rows for a pushID sit beside new_exam_push_ques, which has one row per
		// push. Both hold userID and pushID as text, and no foreign key links them.
		db.execSQL("CREATE TABLE IF NOT EXISTS new_exam_push_ques_pj("
				+"_id integer primary key autoincrement,"+
				"userID TEXT,pushID TEXT,questionID TEXT,isPj TEXT)");
		
		// Column names here are spelled userId and eduSubjectId, unlike userID and eduSubjectID
		// elsewhere. SQLite matches column names without regard to case, so either spelling works
		// in queries.
		db.execSQL("CREATE TABLE IF NOT EXISTS new_exam_weak_point_click("
				+"_id integer primary key autoincrement,"+
				"userId TEXT,eduSubjectId TEXT,chapterListId TEXT,chapterId TEXT)");
			
		// pointIDs holds one TEXT value per row, and no separate table links this record to
		// points.
		db.execSQL("CREATE TABLE IF NOT EXISTS new_error_exam_do_question("
				+"_id integer primary key autoincrement,"	
				+"userID TEXT,eduSubjectID TEXT,"+
				"questionUserErrorID TEXT,"
				+"pointIDs TEXT)");
	}

	/**
	 * onCreate must run first. It creates tables added since the old version with their full
	 * column lists, so the patches below find those names already present and skip them. For
	 * example, when upgrading from version 9, a missing new_exam_record_question is created with
	 * chapterPointID, while an existing new_exam_paper without serialID has it added by
	 * addPaperColumns. With the version fixed at 11, every call arrives with an older version and
	 * runs the patches.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
		if(oldVersion < 11){
			// The order of these calls does not matter, because each one alters a different table.
			addPointColumns(db);
			addPaperColumns(db);
			addChapterPointToNoDoneList(db);
			addChapterPointToContinueQuestion(db);
			addChapterPointToHighFrequencyQuestion(db);
			addChapterPointToRecordQuestion(db);
		}
	}

	/**
	 * If sqlite_master has no row for the table, moveToFirst is false and nothing is altered; a
	 * null sql value is skipped too. The cursor is closed through CursorUtils on both paths.
	 */
	public final void addChapterPointToRecordQuestion(SQLiteDatabase db){
		if(db == null) return;
		String sql = "select sql from sqlite_master where tbl_name='new_exam_record_question'";
		Cursor csr = db.rawQuery(sql, null);
		
		if(csr.moveToFirst()){
			String column = csr.getString(csr.getColumnIndex("sql"));
			// contains is a plain substring test on the whole CREATE statement, so the column
			// counts as present if its name appears anywhere in that text.
			if(column != null && !column.contains("chapterPointID")){
				db.execSQL("alter table new_exam_record_question add column chapterPointID TEXT");
			}
		}
		CursorUtils.close(csr);
	}
	/**
	 * Same check-then-alter steps as addChapterPointToRecordQuestion, applied to
	 * new_exam_highfrequency_question.
	 */
	public final void addChapterPointToHighFrequencyQuestion(SQLiteDatabase db){
		if(db == null) return;
		String sql = "select sql from sqlite_master where tbl_name='new_exam_highfrequency_question'";
		Cursor csr = db.rawQuery(sql, null);
		
		if(csr.moveToFirst()){
			String column = csr.getString(csr.getColumnIndex("sql"));
			if(column != null && !column.contains("chapterPointID")){
				db.execSQL("alter table new_exam_highfrequency_question add column chapterPointID TEXT");
			}
		}
		CursorUtils.close(csr);
	}
	/**
	 * 继续练习表字段
	 */
	public final void addChapterPointToContinueQuestion(SQLiteDatabase db){
		// Same check-then-alter steps, for new_exam_continue_question's chapterPointID.
		if(db == null) return;
		String sql = "select sql from sqlite_master where tbl_name='new_exam_continue_question'";
		Cursor csr = db.rawQuery(sql, null);
		
		if(csr.moveToFirst()){
			String column = csr.getString(csr.getColumnIndex("sql"));
			if(column != null && !column.contains("chapterPointID")){
				db.execSQL("alter table new_exam_continue_question add column chapterPointID TEXT");
			}
		}
		CursorUtils.close(csr);
	}

	
	/**
	 * Adds up to seven columns, one ALTER each, and only those whose names are absent from the
	 * stored CREATE text. A table that already has paperParam, isAnalysis and updateFlag gets only
	 * type, url, serialID and isNewQZ added.
	 */
	public final void addPaperColumns(SQLiteDatabase db){
		if(db == null){
			return;
		}
		
		String sql = "select sql from sqlite_master where tbl_name='new_exam_paper'";
		Cursor cursor = db.rawQuery(sql, null);
		
		if(cursor.moveToFirst()){
			String string = cursor.getString(cursor.getColumnIndex("sql"));
			if(!string.contains("paperParam")){
				// ADD COLUMN appends the column at the end of the table, and existing rows hold
				// NULL in it.
				db.execSQL("alter table new_exam_paper add column paperParam TEXT");
			}

			if(!string.contains("isAnalysis")){
				db.execSQL("alter table new_exam_paper add column isAnalysis NUMERIC");
			}
			
			if(!string.contains("updateFlag")){
				db.execSQL("alter table new_exam_paper add column updateFlag NUMERIC");
			}
			
			if(!string.contains("type")){
				db.execSQL("alter table new_exam_paper add column type NUMERIC");
			}
			
			if(!string.contains("url")){
				db.execSQL("alter table new_exam_paper add column url TEXT");
			}
			
			if(!string.contains("serialID")){
				db.execSQL("alter table new_exam_paper add column serialID TEXT");
			}
			
			if(!string.contains("isNewQZ")){
				db.execSQL("alter table new_exam_paper add column isNewQZ NUMERIC");
			}
		}
		CursorUtils.close(cursor);
	}

	/**
	 * 考点表字段
	 */
	public final void addPointColumns(SQLiteDatabase db) {
		// pointID and chapterID are checked separately, so a table missing only one of them gets
		// just that one added.
		String sql = "select sql from sqlite_master where tbl_name='new_exam_point_question'";
		Cursor cursor = db.rawQuery(sql, null);
		
		if(cursor.moveToFirst()){
			String string = cursor.getString(cursor.getColumnIndex("sql"));
			if(!string.contains("pointID")){
				db.execSQL("alter table new_exam_point_question add column pointID TEXT");
			}
			if(!string.contains("chapterID")){
				db.execSQL("alter table new_exam_point_question add column chapterID TEXT");
			}
		}
		CursorUtils.close(cursor);
	}

	/**
	 * 未做题记录
	 */
	public final void addChapterPointToNoDoneList(SQLiteDatabase db) {
		// Same steps for the no-done list's chapterPointID, with the same guards against a null
		// database and null sql text.
		if(db == null) return;
		String sql = "select sql from sqlite_master where tbl_name='new_exam_record_no_done_list'";
		Cursor cs = db.rawQuery(sql, null);
		if(cs.moveToFirst()){
			String string = cs.getString(cs.getColumnIndex("sql"));
			if(string != null && !string.contains("chapterPointID")){
				db.execSQL("alter table new_exam_record_no_done_list add column chapterPointID TEXT");
			}
		}
		CursorUtils.close(cs);
	}

}
