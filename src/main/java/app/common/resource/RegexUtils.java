/*
 * Digit and number checks on strings, done with regular expressions.
 */
package app.common.resource;

import app.core.util.StringUtils;

import java.util.regex.Pattern;

public class RegexUtils 
{
	/**
	 * Null or empty input gives false, because matchesRegex rejects it before matching.
	 */
	public static final boolean isDigits(String str) 
	{
		return matchesRegex(str, "^[0-9]*$");
	}

	public static boolean isNumeric(String str) 
	{
		if (str != null) 
		{
			// Accepts "12" and "3.14"; rejects "12.", ".5" and "-1".
			return str.matches("^[0-9]+(\\.[0-9]+)?$");
		}
		return false;
	}

	public static final boolean matchesRegex(String str, String regex) 
	{
		try {
			if (StringUtils.isEmpty(str) || StringUtils.isEmpty(regex)) {
				return false;
			}
			return Pattern.compile(regex).matcher(str).matches();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
