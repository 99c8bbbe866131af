/*
 * Shows the replay introduction by placing an IntroduceView inside root_view of the layout the
 * live info page also uses, with equal margins on every side.
 */
package com.obdera.modules.pad.livepadmodule.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.obdera.baselib.fragment.BaseModelLazyFragment;

import app.common.resource.ResourceUtils;
import app.res.ids2.DimenIdHolder;
import app.res3.LayoutRes2;
import app.res.ids2.ViewIds;
import live.introduce.IntroduceView;

/**
 * 回放信息页
 **/
public class PadReplayInfoFragment extends BaseModelLazyFragment {

    public static PadReplayInfoFragment newInstance() {
        return new PadReplayInfoFragment();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Reuses fragment_pad_live_info, the same layout PadLiveInfoFragment inflates, and looks
        // up the same root_view id in it.
        setContentLayout(LayoutRes2.fragment_pad_live_info);
        initViews();
    }

    public void initViews() {
        titleBar.hideView();
        IntroduceView introduceView = new IntroduceView(getContext());
        // showIntroduce runs before the view is attached, and the margins are applied only after
        // addView, through setLayoutParams.
        introduceView.showIntroduce();
        FrameLayout frameLayout = (FrameLayout) findView(ViewIds.root_view);
        // Requires root_view to be a FrameLayout for the cast above.
        frameLayout.addView(introduceView);
        FrameLayout.LayoutParams introduceParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The same dp_15 dimension is read four times, giving equal left, top, right and bottom
        // margins.
        introduceParams
                .setMargins(ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15)
                        , ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15)
                        , ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15)
                        , ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15));
        // introduceView gets its own params with the 15dp margins; root_view's params stay
        // untouched.
        introduceView.setLayoutParams(introduceParams);
    }
}
