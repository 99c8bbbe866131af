/*
 * Daily-practice request types, each with a description, a URL field and a parameter map that
 * callers fill through addParam and buildParams reads back through getMap.
 */
package app.exam.request;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求类型
 */
public enum  DayTestRequestType implements BaseType {
	DAYTEST_SAVEANSWER("提交每日一练");//提交每日一练


	private String desc = "";// 请求描述
	private String tempUrl = "";
	/**
	 * Each enum constant is a single instance, so this map is shared by every request of that type
	 * and keeps earlier parameters until they are overwritten.
	 */
	private Map<String, String> map;

	@Override
	public void addParam(String key, String value) {
		try {
			if (map == null) {
				map = new HashMap();
			}
			map.remove(key);
			map.put(key, value);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private DayTestRequestType(String desc) {
		this.desc = desc;

	}

	public String getTempUrl() {
		return tempUrl;
	}

	public void setTempUrl(String tempUrl) {
		this.tempUrl = tempUrl;
	}

	@Override
	public Map<String, String> getMap() {
		// When no parameter has been added, each call returns a new empty map that is not stored,
		// so writes into it are lost.
		return map != null ? map : new HashMap();
	}


	@Override
	public String getDesc() {
		return desc;
	}




}
