package app.common.pad.live.module.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.ui.common.widget.TitleBarView;

/**
 * Pad 直播模块页面的基类：页面布局上盖一个标题栏，onCreate 里依次调用
 * initInject、setLayout、initListener、initData
 */
public abstract class BaseActivity extends FragmentActivity {

    public TitleBarView titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject();
        setLayout();
        initListener();
        initData();
    }

    /**
     * The page's layout fills the frame; the title bar is added over it.
     */
    @Override
    public void setContentView(int layoutResID) {
        FrameLayout root = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, root, true);
        titleBar = new TitleBarView(this);
        root.addView(titleBar.get_view(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setContentView(root);
    }

    /**
     * 注入路由参数
     */
    public void initInject() {
    }

    /**
     * 设置布局
     */
    public abstract void setLayout();

    public void initListener() {
    }

    public abstract void initData();
}
