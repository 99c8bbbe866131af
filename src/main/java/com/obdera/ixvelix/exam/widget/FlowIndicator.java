package com.obdera.ixvelix.exam.widget;

/**
 * Extends ViewFlow.ViewSwitchListener, so an indicator receives view switch callbacks as well as
 * the scroll updates declared here.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	 
    /**
     * Set the current ViewFlow.
     * 
     * @param view
     */
    public void setViewFlow(ViewFlow view);
 
    /**
     * <p>
     * The scroll position has changed. The view can implement this method if it
     * need to know about changes in scroll position.
     * </p>
     * 
     * @param h
     *            The current horizontal scroll origin.
     * @param v
     *            The current vertical scroll origin.
     * @param oldh
     *            Previous horizontal scroll origin.
     * @param oldv
     *            Previous vertical scroll origin.
     */
    public void onScrolled(int h, int v, int oldh, int oldv);
}
