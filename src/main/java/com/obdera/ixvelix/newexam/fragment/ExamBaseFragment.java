/*
 * Base fragment for the exercise screens. It keeps the attached Context in mContext and loads the
 * fragment transition animation itself when the superclass returns none. onVisible and
 * onProgressChanged are empty hooks for subclasses.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

/** 做题界面的基fragment类 */
public class ExamBaseFragment extends Fragment {

  /** 传递的上下文对象 */
  public Context mContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

    Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
    try {
      // 专治各种不服的nextAnim = 0
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
          && animation == null
          && nextAnim != 0) {
        // When the superclass gives no animation but a resource id was passed, the animation is
        // loaded from that id. If loading throws, the error is printed and the superclass result
        // is returned.
        animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return animation;
  }
  public void onVisible() {
  }

  public void onProgressChanged(int newProgress) {
  }
}
