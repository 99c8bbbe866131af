package app.paper.listener;

import app.paper.view.PaperWebView;

/**
 * 回调接口
 */
public interface ImageClickListener {
    /**
     * 判断试卷中的图片是否可以点击并作其它的处理
     */
    public abstract void onImageClick(PaperWebView webview, String path);
}
