/*
 * Builds the request parameters for submitting a daily-practice answer. getInstance creates the
 * shared helper and loads the app properties into properties4. buildParams reads the caller's
 * values from the DayTestRequestType map, adds user id, time, version and login time, and signs
 * them with an MD5 pkey.
 */
package app.exam.request;

import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 每日一练请求参数的配置
 */
public class DayTestRequestHelper extends BaseConfig {
	public static DayTestRequestHelper instance;

	public static Properties properties4; // 配置文件

	public DayTestRequestHelper() {
		// Any direct construction also replaces the shared instance, but only getInstance loads
		// properties4.
		instance = this;
	}

	public synchronized static DayTestRequestHelper getInstance() {
		if (instance == null) {
			instance = new DayTestRequestHelper();
			properties4 = ConfigManager.getInstance().getProperties();//获取配置文件的内容
		}
		return instance;
	}

	/**
	 * 处理请求打包，实际参数，不同请求类型请求类型处理
	 */
	public Map<String, String> buildParams(BaseType baseType) {
		Map<String, String> params = new HashMap<>(); // 封装请求参数的map
		// baseType must be a DayTestRequestType; any other BaseType throws ClassCastException
		// here.
		DayTestRequestType dayTestRequestType = (DayTestRequestType) baseType;
		String utoken = PreferenceStore.getInstance4().getToken();
		String userID = UserSession.getUusid();
		// The same time string goes into both the time parameter and the pkey, so the two agree.
		String time = DateUtil.formatDateTime(new Date());//系统当前时间
		AppUtil.loadPackageInfo(BaseApplication.appContext);
		String version = AppUtil.getVersionName(BaseApplication.appContext); //版本号
		String ltime =   PreferenceStore.getInstance4().getLoginTime();
		params.put("appFlag","1");
		// 根据不同请求类型，建立不同请求参数；
		switch (dayTestRequestType) {
			case DAYTEST_SAVEANSWER: //提交每日一练
				String practiceDate = dayTestRequestType.getMap().get("practiceDate");
				String questionID = dayTestRequestType.getMap().get("questionID");
				String practiceID = dayTestRequestType.getMap().get("practiceID");
				String isRight = dayTestRequestType.getMap().get("isRight");
				// Read under the key isTimeOut but sent as isTimeout, so callers must add it as
				// isTimeOut.
				String isTimeout = dayTestRequestType.getMap().get("isTimeOut");
				String userAnswer = dayTestRequestType.getMap().get("userAnswer");

				// Digest of userID, questionID, practiceID, the digit 1, version, time, a fixed
				// key and the token joined in that order; a value missing from the map enters as
				// the text null.
				String pkey = Md5Util.md5Utf8(userID + questionID + practiceID + 1 + version + time + "APP_KEY_PLACEHOLDER" + utoken);
				params.put("userID", userID);
				params.put("time", time);
				params.put("version", version);
				params.put("ltime", ltime);
				params.put("platformSource", "1");

				params.put("practiceDate", practiceDate);
				params.put("questionID", questionID);
				params.put("practiceID", practiceID);
				params.put("isRight", isRight);
				params.put("isTimeout", isTimeout);
				params.put("userAnswer", userAnswer);
				params.put("pkey", pkey);
				params.put("username", UserSession.getUserName());

				break;

			default:
				break;
		}
		return params;
	}


}
