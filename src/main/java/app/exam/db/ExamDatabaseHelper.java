/*
 * Creates and upgrades the local SQLite exam database, which holds courses, papers, questions,
 * options and the member's answers, scores, favourites and wrong-answer records. onCreate builds
 * every table with CREATE TABLE IF NOT EXISTS, so running it on a database that already has some
 * tables only adds the missing ones. onUpgrade recreates nothing; it only patches QZ_CENTER by
 * adding the sequence column when the stored table definition lacks it. Callers go through
 * getInstance, and ExamDbManager opens its writable database from that shared helper.
 */
package app.exam.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类，创建和更新数据库。
 * 
 */
public class ExamDatabaseHelper extends SQLiteOpenHelper {

	private static final String DBNAME = "acc_exam.db";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases; version 2
	 * expects QZ_CENTER to have the sequence column.
	 */
	private static final int VERSION = 2;

	public static ExamDatabaseHelper instance;

	public ExamDatabaseHelper(Context context) {
		super(context, DBNAME, null, VERSION);
	}
	
	/**
	 * Lazily creates one helper on the first call and returns that same helper afterwards; the
	 * context passed on later calls is ignored.
	 */
	public static ExamDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ExamDatabaseHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// New databases get the sequence column in this definition, so addSequenceColumn finds it
		// here and does nothing.
		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_CENTER"
				+ " (sitecourseid NUMERIC"
				+ ", userID NUMERIC"
				+ ", provideUser TEXT"
				+ ", createTime DATETIME"
				+ ", courseID NUMERIC"
				+ ", openStatus NUMERIC"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", centerID NUMERIC"
				+ ", centerName TEXT"
				+ ", centerYear TEXT"
				+ ", centerType NUMERIC"
				+ ", siteCwid TEXT"
				+ ", sequence INTEGER)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_MEMBER_DONE_QUESTION"
				+ " (_id INTEGER PRIMARY KEY"
				+ ", paperViewId NUMERIC"
				+ ", questionId NUMERIC"
				+ ", result NUMERIC"
				+ ", userAnswer TEXT"
				+ ", userID NUMERIC"
				+ ", updateTime TEXT)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_MEMBER_FAV_QUES"
				+ " (paperViewId NUMERIC"
				+ ", synStatus NUMERIC"
				+ ", siteCourseID NUMERIC"
				+ ", chapterID INTEGER"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", questionID INTEGER"
				+ ", userID INTEGER"
				+ ", createTime DATETIME"
				+ ", pointid INTEGER"
				+ ", parentContent TEXT"
				+ ", subjectId INTEGER"
				+ ",rowNum INTEGER"
				+ ", lastTime TEXT)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_MEMBER_PAPER_QUESTION"
				+ " (_id INTEGER PRIMARY KEY"
				+ ", questionID INTEGER"
				+ ", paperScoreID INTEGER"
				+ ", userAnswer TEXT"
				+ ", spendTime INTEGER"
				+ ", result NUMERIC"
				+ ", userScore NUMERIC"
				+ ", createTime DATETIME)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_MEMBER_PAPER_SCORE"
				+ " (paperscoreid NUMERIC"
				+ ", synstatus NUMERIC"
				+ ", paperScore NUMERIC"
				+ ", siteCourseID NUMERIC"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", paperViewID NUMERIC"
				+ ", userID NUMERIC"
				+ ", spendTime NUMERIC"
				+ ", totalScore NUMERIC"
				+ ", createTime DATETIME"
				+ ", subjectId NUMERIC"
				+ ", centerName TEXT"
				+ ", paperName TEXT"
				+ ", paperId TEXT)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_MEMBER_QUESTION_ERROR"
				+ " (synStatus NUMERIC"
				+ ", siteCourseID NUMERIC"
				+ ", chapterID INTEGER"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", questionID INTEGER"
				+ ", paperViewID INTEGER"
				+ ", userID INTEGER"
				+ ", userAnswer TEXT"
				+ ", createTime DATETIME"
				+ ", resolved NUMERIC"
				+ ", pointid INTEGER"
				+ ", parentContent TEXT"
				+ ", subjectId INTEGER"
				+ ", rowNum INTEGER"
				+ ", lastTime TEXT)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_PAPER"
				+ " (paperViewId NUMERIC"
				+ ", paperViewName TEXT"
				+ ", quesNum NUMERIC"
				+ ", paperOpenStatus NUMERIC"
				+ ", sequence NUMERIC"
				+ ", paperId NUMERIC"
				+ ", centerID NUMERIC"
				+ ", chapterID NUMERIC"
				+ ", status NUMERIC"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", paperCatID INTEGER"
				+ ", paperYear NUMERIC"
				+ ", paperName TEXT"
				+ ", totalScore NUMERIC"
				+ ", createTime DATETIME"
				+ ", contestTimes INTEGER"
				+ ", isDownload TEXT"
				+ ",isFree TEXT)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_PAPER_PART"
				+ " (partID NUMERIC"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", paperID NUMERIC"
				+ ", partName TEXT"
				+ ", sequence NUMERIC"
				+ ", randomNum NUMERIC"
				+ ", createTime DATETIME)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_PAPER_QUESTION"
				+ " (_id INTEGER PRIMARY KEY"
				+ ", questionID INTEGER"
				+ ", paperID INTEGER"
				+ ", partID INTEGER"
				+ ", parentID INTEGER"
				+ ", limitMinute NUMERIC"
				+ ", score NUMERIC"
				+ ", sequence INTEGER"
				+ ", createTime DATETIME"
				+ ",centerid TEXT)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_PAPER_VIEW"
				+ " (sequence NUMERIC"
				+ ", paperOpenStatus NUMERIC"
				+ ", status NUMERIC"
				+ ", centerID NUMERIC"
				+ ", contestTimeLimit INTEGER"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", paperID INTEGER"
				+ ", paperName TEXT"
				+ ", paperType INTEGER"
				+ ", createTime DATETIME)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_QUESTION"
				+ " (status NUMERIC"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", parentID INTEGER"
				+ ", quesTypeID INTEGER"
				+ ", quesViewType INTEGER"
				+ ", content TEXT"
				+ ", answer TEXT"
				+ ", analysis TEXT"
				+ ", limitMinute NUMERIC"
				+ ", optNum INTEGER"
				+ ", score NUMERIC"
				+ ", splitScore NUMERIC"
				+ ",createTime DATETIME)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_QUESTION_OPTION"
				+ " (_id INTEGER PRIMARY KEY"
				+ ", questionID INTEGER"
				+ ", quesOption TEXT"
				+ ", quesValue TEXT,"
				+ " sequence INTEGER,"
				+ "updateTime DATETIME)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_QUESTION_TYPE"
				+ " (paperTypeName TEXT"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", viewTypeName TEXT"
				+ ", quesTypeID INTEGER"
				+ ", createTime DATETIME)");

		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_SITE_COURSE"
				+ " (uid NUMERIC"
				+ ", courseID NUMERIC"
				+ ", status NUMERIC"
				+ ", _id INTEGER PRIMARY KEY"
				+ ", siteCourseID NUMERIC"
				+ ",siteCourseName TEXT"
				+ ", courseChapter NUMERIC"
				+ ", createTime DATETIME)");
		
		// Rows inserted without doneTimes get 0 instead of NULL.
		db.execSQL("CREATE TABLE IF NOT EXISTS QZ_PAPER_DONETIMES"
				+ " (_id INTEGER PRIMARY KEY"
				+ ", centerID INTEGER"
				+ ", paperID INTEGER"
				+ ", doneTimes INTEGER default 0);");
	}

	/**
	 * Ignores oldVersion and newVersion and always calls addSequenceColumn; that method checks
	 * before altering, so running it on a table that already has the column changes nothing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// add sequence col for version 2
		addSequenceColumn(db);
	}

	public final void addSequenceColumn(SQLiteDatabase db) {
		// Reads the CREATE TABLE text that SQLite stored for QZ_CENTER instead of listing its
		// columns; if the table does not exist there is no row, moveToFirst returns false and
		// nothing is altered.
		Cursor cursor = db.rawQuery(
				"select sql from sqlite_master where tbl_name='QZ_CENTER'",
				null);
		try {
			if (cursor.moveToFirst()) {
				String sql = cursor.getString(0);
				// Case-insensitive substring test: a definition containing "Sequence INTEGER"
				// counts as present, and a definition without the word gets the ALTER; any other
				// column whose name contains "sequence" would also count as present.
				if (!sql.toLowerCase().contains("sequence")) {
					db.execSQL("alter table QZ_CENTER add column sequence INTEGER");
				}
			}
		} finally {
			// Closed in finally, so the cursor is released even if execSQL throws.
			cursor.close();
		}
	}
}
