/*
 * Converts Chinese text to toneless lowercase pinyin with pinyin4j, either directly or through an
 * RxJava observable on the io scheduler. Once the first asynchronous conversion has emitted,
 * cacheReady is set, and later async calls run the conversion synchronously on the calling thread.
 */
package app.common.resource;

import android.text.TextUtils;

public class PinyinUtils 
{
	public static boolean cacheReady = false;

	public static boolean setCacheReady(boolean need)
	{
		cacheReady = need;
		return need;
	}

	public static void toPinyinAsync(final String str, io.reactivex.functions.Consumer<String> consumer, boolean... onMainThread)
	{
		// Once ready, the consumer is called on the caller's thread whatever onMainThread says; an
		// exception is printed and the consumer is not called.
		if (cacheReady)
		{
			try 
			{
				String pinyin = toPinyin(str);
				consumer.accept(pinyin);
				return;
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				return;
			}
		}

		io.reactivex.Observable observable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
				emitter.onNext(toPinyin(str));
				emitter.onComplete();
				setCacheReady(true);
			}
		}).subscribeOn(io.reactivex.schedulers.Schedulers.io());
		
		// If onMainThread is absent or true, the result is delivered on the Android main thread;
		// only an explicit false delivers it on an io thread.
		if(onMainThread.length > 0 && !onMainThread[0])
		{
			observable = observable.observeOn(io.reactivex.schedulers.Schedulers.io());
		}
		else
		{
			observable = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		}
		observable.subscribe(consumer);
	}

	public static String toPinyin(String str) 
	{
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		defaultFormat.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
		// Leading and trailing whitespace is dropped, and characters outside U+4E00 to U+9FA5 are
		// copied unchanged, so "Ab1" comes back as "Ab1".
		char[] charArray = str.trim().toCharArray();
		String result = "";
		try {
			for (char c : charArray) {
				// CJK ideographs are converted, every other character is kept as is
				if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
					String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
					if (pinyins != null) {
						// Only the first reading is kept for a character that has several.
						result = result + pinyins[0];
					}
				} else {
					result = result + Character.toString(c);
				}
			}
		} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return result;
	}
}
