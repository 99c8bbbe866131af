/*
 * Builds a LoadingView and an ErrorView, both hidden, with the error message centred and stretched
 * to fill its parent; no container is created, so the caller places the views itself.
 */
package app.common.resource;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;

public class SimpleStateView 
{
	public LoadingView loadingView;
	public ErrorView contentView;
	public Context context;

	public SimpleStateView(Context context1)
	{
		this.context = context1;
		this.loadingView = new LoadingView(context1);
		this.loadingView.hideView();
		this.contentView = new ErrorView(context1);
		this.contentView.hideView();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		contentView.getMessageView().setGravity(Gravity.CENTER);
		contentView.getMessageView().setLayoutParams(layoutParams);
	}

	public LoadingView getLoadingView()
	{
		return loadingView;
	}

	public void hideLoading()
	{
		if (null != loadingView)
		{
			loadingView.hideView();
		}
	}
	
	/**
	 * Makes the loading view visible and hides the error view, checking each for null.
	 */
	public void showContentHideLoading()
	{
		if (null != loadingView)
		{
			loadingView.showView();
		}
		
		if (null != contentView)
		{
			contentView.hideView();
		}
	}
}
