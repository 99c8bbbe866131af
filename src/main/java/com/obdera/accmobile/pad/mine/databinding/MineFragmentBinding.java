/*
 * Binds the mine fragment layout, MineLayouts.mine_fragment, exposing a FrameLayout, an ImageView,
 * a RecyclerView, two TextViews and two plain Views under a ConstraintLayout root. Callers get an
 * instance through either inflate overload, both of which end in bind, or by calling bind on a
 * tree built elsewhere. bind searches the root for seven ContentUtils ids in order, and the first
 * one missing ends binding with a NullPointerException that names it. The fields are final, so the
 * binding keeps these exact view objects for its lifetime.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.strings.ContentUtils;
import app.res.pad.ui.mine.MineLayouts;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RecyclerView rvFuncList;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCenterLine;

  public MineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flRight,
      @NonNull ImageView ivUserIcon, @NonNull RecyclerView rvFuncList, @NonNull TextView tvLogout,
      @NonNull TextView tvUserName, @NonNull View viewBg, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivUserIcon = ivUserIcon;
    this.rvFuncList = rvFuncList;
    this.tvLogout = tvLogout;
    this.tvUserName = tvUserName;
    this.viewBg = viewBg;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's root and not parent; parent, if any,
    // contributes only layout params.
    View root = inflater.inflate(MineLayouts.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // findViewById searches the root and all its descendants, so a child is found at any depth. If
    // a view with one of these ids has a different type, the implicit cast at the assignment
    // throws ClassCastException rather than reporting a missing view.
    missingId: {
      id = ContentUtils.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = ContentUtils.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = ContentUtils.rv_func_list;
      RecyclerView rvFuncList = rootView.findViewById(id);
      if (rvFuncList == null) {
        break missingId;
      }

      id = ContentUtils.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = ContentUtils.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ContentUtils.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = ContentUtils.view_center_line;
      View viewCenterLine = rootView.findViewById(id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws here.
      return new MineFragmentBinding((ConstraintLayout) rootView, flRight, ivUserIcon, rvFuncList,
          tvLogout, tvUserName, viewBg, viewCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
