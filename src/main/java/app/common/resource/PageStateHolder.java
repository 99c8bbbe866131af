/*
 * Holds a lightweight loading view and error view for a page, both created hidden, and can wrap
 * the error view in a hidden NestedScrollView; getRootView returns that wrapper once it exists.
 */
package app.common.resource;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.res2.ColorResIds;
import app.ui.common.widget.ShortErrorView;
import app.ui.common.widget.ShortLoadingView;

public class PageStateHolder 
{
	public ShortLoadingView loadingView;
	public ShortErrorView contentView;
	public Context context;
	public NestedScrollView scrollContainer;

	public PageStateHolder(Context context)
	{
		this.context = context;
		loadingView = new ShortLoadingView(context);
		loadingView.hideView();

		contentView = new ShortErrorView(context);
		contentView.hideView();
	}

	/**
	 * Call at most once: the error view gets this new container as its parent, and a second call
	 * would try to add it to another one, which Android rejects.
	 */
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

	public ShortErrorView getContentView()
	{
		return contentView;
	}

	/** 获取涵盖了所有界面的容器 **/
	public View getRootView()
	{
		// Returns the scroll container only after initScrollContainer has run; before that it
		// returns the bare error view.
		View rootView = null;
		if (scrollContainer != null) {
			rootView = scrollContainer;
		} else if (contentView != null) {
			rootView = contentView.get_view();
		}
		return rootView;
	}

	public ShortLoadingView getLoadingView()
	{
		return loadingView;
	}
}
