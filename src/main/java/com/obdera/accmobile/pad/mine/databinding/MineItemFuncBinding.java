/*
 * Binds one function-list item layout. inflate builds LayoutRes.mine_item_func and optionally
 * attaches it to a parent. bind resolves the two required children, tv_func and view_fun, in that
 * order. It throws NullPointerException naming the first one that is missing.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.strings.ContentUtils;
import app.core.component.res.LayoutRes;

public final class MineItemFuncBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvFunc;

  @NonNull
  public final View viewFun;

  public MineItemFuncBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvFunc, @NonNull View viewFun) {
    this.root = root;
    // container and root refer to the same view, because bind passes the cast rootView for both.
    this.container = container;
    this.tvFunc = tvFunc;
    this.viewFun = viewFun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineItemFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the item root itself; it is added to parent manually
    // only when requested.
    View root = inflater.inflate(LayoutRes.mine_item_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemFuncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so it is never looked up and cannot be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ContentUtils.tv_func;
      // If tv_func is missing, the block exits here with id still set to tv_func, and view_fun is
      // never checked.
      AppCompatTextView tvFunc = rootView.findViewById(id);
      if (tvFunc == null) {
        break missingId;
      }

      id = ContentUtils.view_fun;
      View viewFun = rootView.findViewById(id);
      if (viewFun == null) {
        break missingId;
      }

      // A non-ConstraintLayout root would already have failed at the cast on container above.
      return new MineItemFuncBinding((ConstraintLayout) rootView, container, tvFunc, viewFun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
