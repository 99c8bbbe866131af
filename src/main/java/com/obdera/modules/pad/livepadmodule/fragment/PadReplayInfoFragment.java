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
        setContentLayout(LayoutRes2.fragment_pad_live_info);
        initViews();
    }

    /**
     * Shows the replay introduction inside root_view with 15dp margins.
     */
    public void initViews() {
        titleBar.hideView();
        IntroduceView introduceView = new IntroduceView(getContext());
        introduceView.showIntroduce();
        FrameLayout frameLayout = (FrameLayout) findView(ViewIds.root_view);
        // Requires root_view's parent to be a FrameLayout for the cast below.
        frameLayout.addView(introduceView);
        ((FrameLayout.LayoutParams) frameLayout.getLayoutParams())
                .setMargins(ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15)
                        , ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15)
                        , ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15)
                        , ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15));
        // introduceView gets the very same params object as root_view, so both share the 15dp
        // margins and size; changing one changes the other.
        introduceView.setLayoutParams(((FrameLayout.LayoutParams) frameLayout.getLayoutParams()));
    }
}
