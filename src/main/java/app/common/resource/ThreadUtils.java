/*
 * Checks whether the calling thread's Looper is the main Looper.
 */
package app.common.resource;

import android.os.Looper;

public class ThreadUtils 
{
	public static boolean isMainThread()
	{
		// A thread without a Looper gets null here, so the result is false.
		return Looper.getMainLooper() == Looper.myLooper();
	}
}
