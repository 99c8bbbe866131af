/*
 * Manages the status views of a page: a LoadingView and an ErrorView, created hidden and
 * clickable, plus an optional NestedScrollView wrapping the error view. Each show method sets the
 * error view's icon, message and retry button for one state and makes the container visible, while
 * showContent hides the container and error view and shows the loading view. getRootView supplies
 * the view the caller places in its layout, so init or initScrollContainer must run first for the
 * container to be used.
 */
package app.common.resource;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.res2.ColorResIds;
import app.res2.DrawableResIds;
import app.res.ids.StringIds;
import app.common.util.ScreenUtils;
import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;

public class PageStateView 
{
	public LoadingView loadingView;
	public ErrorView contentView;
	public Context context;
	public NestedScrollView scrollContainer;

	public PageStateView(Context context)
	{
		this.context = context;

		// Both views are made clickable, so touches on a visible state view are consumed there
		// instead of reaching the content beneath.
		loadingView = new LoadingView(context);
		loadingView.get_view().setClickable(true);
		loadingView.hideView();

		contentView = new ErrorView(context);
		contentView.get_view().setClickable(true);
		contentView.hideView();
	}

	public void initScrollContainer()
	{
		scrollContainer = new NestedScrollView(context);
		scrollContainer.addView(contentView.get_view());
		scrollContainer.setFillViewport(true);
		scrollContainer.setVisibility(View.GONE);
		contentView.get_view().setBackgroundColor(context.getResources().getColor(
				ColorResIds.trans));
		loadingView.get_view().setBackgroundColor(context.getResources().getColor(
				ColorResIds.trans));
	}

	public ErrorView getContentView()
	{
		return contentView;
	}

	/** 获取涵盖了所有界面的容器 **/
	public View getRootView()
	{
		View rootView = null;
		if (scrollContainer != null) {
			rootView = scrollContainer;
		} else if (contentView != null) {
			rootView = contentView.get_view();
		}
		return rootView;
	}

	public LoadingView getLoadingView()
	{
		return loadingView;
	}

	/** 隐藏界面 **/
	public void hideAllStates()
	{
		// The loading view is left as it is.
		if (scrollContainer != null) {
			scrollContainer.setVisibility(View.GONE);
		}
		if (contentView != null) {
			contentView.hideView();
		}
	}

	/** 隐藏Loading **/
	public void hideLoading()
	{
		if (loadingView != null) {
			loadingView.hideView();
		}
	}

	/**
	 * 设置重试按钮的监听器
	 * 
	 * @param listener
	 */
	public void setRetryListener(View.OnClickListener listener)
	{
		contentView.setOnRetryClickListener(listener);
	}
	
	/**
	 * Converts res to pixels with ScreenUtils.toPixels and uses the result as the error view's
	 * message width; a missing error view makes this a no-op.
	 */
	public void setErrorImage(Context context, int res)
	{
		if (null == contentView)
		{
			return;
		}
		contentView.setMessageWidth(ScreenUtils.toPixels(context, res));
	}

	/**
	 * Hides the loading view and shows the error view in a visible container, filling in the retry
	 * text only when the message is currently empty, so a message set earlier is kept.
	 */
	public void showLoading()
	{
		if (loadingView != null) {
			loadingView.hideView();
		}

		if (scrollContainer != null) {
			scrollContainer.setVisibility(View.VISIBLE);
		}
		
		if (contentView != null)
		{
			if (context != null)
			{
				if (TextUtils.isEmpty(contentView.getMessageView()
						.getText().toString())) 
				{
					contentView.setMessage(context.getString(StringIds.home_load_retry));
				}
			}

			contentView.showView();
		}
	}

	/** 显示空列表 **/
	public void showEmpty(String message)
	{

		if (loadingView != null) {
			loadingView.hideView();
		}

		if (scrollContainer != null) {
			scrollContainer.setVisibility(View.VISIBLE);
		}
		// The empty-state icon is set even when no message can be shown; with an empty message and
		// a null context, the error view stays hidden.
		contentView.setIconRes(DrawableResIds.image_wnr);
		if (!TextUtils.isEmpty(message)) 
		{
			contentView.setMessage(message);
			contentView.setRetryVisible(false);
			contentView.showView();
		} 
		else if (context != null)
		{
			String string = context.getString(StringIds.no_data);
			contentView.setMessage(string);
			contentView.setRetryVisible(false);
			contentView.showView();
		}
	}

	/** 无网络 **/
	public void showNoNetwork(String message)
	{
		if (loadingView != null) {
			loadingView.hideView();
		}
		if (scrollContainer != null) {
			scrollContainer.setVisibility(View.VISIBLE);
		}
		// Retry visibility is not changed here, so it stays as the previous state method left it,
		// for example hidden after showEmpty.
		contentView.setIconRes(DrawableResIds.image_wwn);
		if (!TextUtils.isEmpty(message)) {
			contentView.setMessage(message);
			contentView.showView();
		} else if (context != null) {
			String string = context.getString(StringIds.home_load_retry);
			contentView.setMessage(string);
			contentView.showView();
		}
	}

	/** 刷新数据失败 **/
	public void showLoadFailed(String message)
	{
		if (loadingView != null) {
			loadingView.hideView();
		}
		if (scrollContainer != null) {
			scrollContainer.setVisibility(View.VISIBLE);
		}
		if (null != contentView) {
			if (message != null && message.length() != 0) {
				contentView.setMessage(message);
			} else if (context != null) {
				String string = context
						.getString(StringIds.home_load_retry);
				contentView.setMessage(string);
			}
			contentView.setIconRes(DrawableResIds.image_wwn);
			// Unlike showNoNetwork, this clears the message drawables and always shows the retry
			// button.
			contentView.clearMessageDrawables();
			contentView.setRetryVisible(true);
			contentView.showView();
		}
	}

	/**
	 * Makes the loading view visible and hides both the container and the error view.
	 */
	public void showContent()
	{
		if (loadingView != null) {
			loadingView.showView();
		}
		if (scrollContainer != null) {
			scrollContainer.setVisibility(View.GONE);
		}
		if (contentView != null) {
			contentView.hideView();
		}
	}

	/** The calls the seckill list makes: the error page (its message and retry) over the list. */
	public void init()
	{
		initScrollContainer();
	}

	public LoadingView getLoadingLayout()
	{
		return loadingView;
	}

	public View getStateView()
	{
		return getRootView();
	}

	public ErrorView getErrorLayout()
	{
		return contentView;
	}

	/**
	 * Shows the error view with whatever icon, message and retry state it already has.
	 */
	public void showErrorLayout()
	{
		if (scrollContainer != null) {
			scrollContainer.setVisibility(View.VISIBLE);
		}
		contentView.showView();
	}

	public void hideErrorLayout()
	{
		hideAllStates();
	}

	public void setErrorMessage(String message)
	{
		contentView.setMessage(message);
	}
}
