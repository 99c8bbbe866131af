/*
 * Base fragment for exam screens: it keeps the attach context in hostContext, offers empty
 * onPrepare and onPageChanged hooks for subclasses, and loads the transaction's animation resource
 * itself when the framework supplies none.
 */
package com.obdera.ixvelix.exam.newexam.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类
 */
public class ExamBaseFragment extends Fragment {

	public static final String TAG = ExamBaseFragment.class.getSimpleName();

	public Context hostContext;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		hostContext = context;
	}

	public void onPrepare(){

	}

	public void onPageChanged(int position){
		
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
		try {
			// If loading throws, the stack trace is printed and the null animation is returned.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && anim == null
					&& nextAnim != 0) {
				anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return anim;
	}
}
