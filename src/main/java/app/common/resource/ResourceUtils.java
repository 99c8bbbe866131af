/*
 * Thin wrappers that read strings, colors, dimensions and string arrays from Resources, taken
 * either from a given Context or from BaseApplication.instance.
 */
package app.common.resource;

import android.content.Context;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import app.core.BaseApplication;

public class ResourceUtils 
{
	/**
	 * The FromApp methods read through BaseApplication.instance, so that field must be set before
	 * they are called.
	 */
	public static String getStringWithArgsFromApp(@StringRes int stringResId, Object... args)
	{
		return BaseApplication.instance.getResources().getString(stringResId, args);
	}
	
	public static String getString3(Context context, int i)
	{
		return context.getResources().getString(i);
	}
	
	public static String getStringWithArgs(Context context, @StringRes int i, Object... args)
	{
		return context.getResources().getString(i, args);
	}
	
	public static String getStringFromApp(int i)
	{
		return BaseApplication.instance.getResources().getString(i);
	}
	
	/**
	 * getDimensionPixelSize rounds the dimension to whole pixels, for example 10.5 px becomes 11.
	 */
	public static int getDimensionPixelSizeFromApp(int i)
	{
		return BaseApplication.instance.getResources().getDimensionPixelSize(i);
	}
	
	public static int getColor2(Context context, int i) 
	{
		return context.getResources().getColor(i);
	}
	
	public static int getDimensionPixelSize2(Context context, int i) 
	{
		return context.getResources().getDimensionPixelSize(i);
	}
	
	public static String[] getStringArray3(Context context, @ArrayRes int i) 
	{
		return context.getResources().getStringArray(i);
	}
}
