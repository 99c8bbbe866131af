/*
 * Extends ExpandableListView with a pull-down header that starts a refresh and a footer that loads
 * more rows, either automatically when scrolling stops at the end or when the footer is tapped.
 * Touch events move the header through DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING,
 * and shift it by changing its top padding. Scroll callbacks record the visible range, which both
 * the touch handler and the load-more check read. After each state change, changeHeaderViewByState
 * or changeEndViewByState updates the icons, text and animations to match mHeadState or mEndState.
 * The client ends each cycle with hideFreshHead, hideHeadDelay or onLoadMoreComplete.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briderix.resource.ColorRes2;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 可展开的下拉刷新组件,支持自动加载更多或手动点击加载更多
 */
public class FreshableExpandListView extends ExpandableListView implements
        AbsListView.OnScrollListener {
    /**  手指移动距离与头部偏移距离的比例 */
    private static final int RATIO = 3;
    /**
     * Pattern for the last-refresh time shown in the header; every use formats it with
     * Locale.CHINA.
     */
    private static final String DATE_FORMAT_STR = "yyyy年MM月dd日 HH:mm";

    /**  下箭头旋转动画 */
    private RotateAnimation mArrowAnim;
    /**  下箭头旋转反向动画 */
    private RotateAnimation mArrowReverseAnim;
    /**  缓慢旋转动画 */
    private RotateAnimation rotate;

    /**  头部状态：松开刷新 */
    private static final int RELEASE_TO_REFRESH = 0;

    /**  头部状态：下拉刷新 */
    private static final int PULL_TO_REFRESH = 1;

    /**  头部状态：正在刷新 */
    private static final int REFRESHING = 2;

    /**  头部状态：刷新完成 */
    private static final int DONE = 3;

    /**  头部状态：正在加载 */
    private static final int LOADING = 4;
    /**
     * Footer states kept in mEndState; while it is ENDINT_LOADING no new load starts until
     * onLoadMoreComplete returns it to the done state that matches mIsAutoLoadMore.
     */
    private static final int ENDINT_LOADING = 1;
    private static final int ENDINT_MANUAL_LOAD_DONE = 2;
    private static final int ENDINT_AUTO_LOAD_DONE = 3;
    private LayoutInflater mInflater;

    private LinearLayout mHeadView;
    private ImageView iv_more;
    private ImageView iv_morearrow;
    private View mEndRootView;
    private TextView mEndLoadTipsTextView;
    /**
     * Y of the touch where the pull began; the pull distance is the current Y minus this, divided
     * by RATIO.
     */
    private int mStartY;
    /**
     * Holds one of the header states above; addHeadView sets it to DONE.
     */
    private int mHeadState;
    private int mEndState;

    /**
     * Written by onScroll; onTouchEvent starts tracking a pull only while this is 0.
     */
    private int mFirstItemIndex;//第一条index
    private int mLastItemIndex;//最后一条index
    private int mCount;//总项数
    /**
     * True when the list has more rows than fit on screen, as computed in onScroll.
     */
    private boolean mEnoughCount = false;
    private TextView tv_status;
    private TextView tv_time;

    // 从松开刷新回到下拉刷新时，用于播放箭头的反向动画
    private boolean mIsBack;

    private ImageView arrow_down;
    private ImageView iv_fresh_anim;
    /**
     * Whether mStartY has been captured for the current gesture; it is set only while the first
     * visible position is 0 and cleared on up or cancel.
     */
    private boolean mIsRecored;

    private int mHeadViewWidth;
    /**
     * Measured natural header height; a top padding of minus this value hides the header, and the
     * pull threshold compares against it.
     */
    private int mHeadViewHeight;
    /**
     * 是否允许加载更多
     */
    private boolean mCanLoadMore = false;
    /**
     * 是否允许刷新
     */
    private boolean mCanRefresh = false;
    /**
     * 在刷新结束之后是否跳转到第一条数据，默认否
     */
    private boolean mIsMoveToFirstItemAfterRefresh = false;
    /**
     * 是否可以自动加载更多，默认true
     */
    private boolean mIsAutoLoadMore = true;
    private OnLoadMoreListener mLoadMoreListener;
    private OnFreshListener mRefreshListener;
    /**
     * Inflates the load-more footer, makes a tap on it start a load, attaches it, and sets
     * mEndState to the done state that matches mIsAutoLoadMore. Callers invoke it only when
     * getFooterViewsCount is 0.
     */
    private void addFooterView() {
        mEndRootView = mInflater
                .inflate(LayoutRes2.newexam_listfooter_more, null);
        mEndRootView.setVisibility(View.VISIBLE);
        iv_morearrow = (ImageView) mEndRootView
                .findViewById(ViewIdRes.iv_morearrow);
        iv_more = (ImageView) mEndRootView.findViewById(ViewIdRes.iv_more_progress);
        mEndLoadTipsTextView = (TextView) mEndRootView
                .findViewById(ViewIdRes.load_more);
        mEndRootView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap starts a load only when loading more is enabled and no load is running;
                // with refresh enabled it also waits until no header refresh is running, so the
                // two never overlap.
                if (mCanLoadMore) {
                    if (mCanRefresh) {
                        if (mEndState != ENDINT_LOADING && mHeadState != REFRESHING) {
                            // Setting ENDINT_LOADING before calling the listener makes further
                            // taps do nothing until onLoadMoreComplete.
                            mEndState = ENDINT_LOADING;
                            changeEndViewByState();
                            onLoadMore();
                        }
                    } else {
                        if (mEndState != ENDINT_LOADING) {
                            mEndState = ENDINT_LOADING;
                            changeEndViewByState();
                            onLoadMore();
                        }
                    }
                }
            }
        });
        // Resolves to the inherited addFooterView(View) overload, not this private method, so
        // there is no recursion.
        this.addFooterView(mEndRootView);
        if (mIsAutoLoadMore) {
            mEndState = ENDINT_AUTO_LOAD_DONE;
        } else {
            mEndState = ENDINT_MANUAL_LOAD_DONE;
        }
    }

    /**
     * Inflates the header and measures it with unspecified specs to learn its natural height. It
     * then hides the header with a negative top padding of that height and attaches it as a header
     * row that cannot be selected.
     */
    private void addHeadView() {

        mHeadView = (LinearLayout)mInflater.inflate(LayoutRes2.newexam_fresh_head, null);
        arrow_down = (ImageView) mHeadView.findViewById(ViewIdRes.arrow_down);
        iv_fresh_anim = (ImageView) mHeadView.findViewById(ViewIdRes.iv_fresh_anim);
        tv_status = (TextView) mHeadView.findViewById(ViewIdRes.tv_status);
        tv_time = (TextView) mHeadView.findViewById(ViewIdRes.tv_time);
        mHeadView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        mHeadViewHeight = mHeadView.getMeasuredHeight();
        mHeadView.setPadding(0, -mHeadViewHeight, 0, 0);
        mHeadView.invalidate();
        Log.v("size", "width:" + mHeadViewWidth + " height:" + mHeadViewHeight);
        this.addHeaderView(mHeadView, null, false);
        mHeadState = DONE;
    }
    /**
     * Updates the footer widgets to match mEndState and does nothing while loading more is
     * disabled. In auto mode the idle footer is hidden entirely, because scrolling starts the next
     * load; in manual mode it shows a tap prompt.
     */
    private void changeEndViewByState() {
        if (!mCanLoadMore) {
            return;
        }
        switch (mEndState) {
            case ENDINT_AUTO_LOAD_DONE:
                mEndLoadTipsTextView
                        .setText(StringResources.p2refresh_head_load_more);
                mEndLoadTipsTextView.setVisibility(View.INVISIBLE);
                iv_more.clearAnimation();
                iv_more.setVisibility(View.INVISIBLE);
                iv_morearrow.setVisibility(View.INVISIBLE);
                mEndRootView.setVisibility(View.INVISIBLE);
                break;
            case ENDINT_MANUAL_LOAD_DONE:
                mEndLoadTipsTextView
                        .setText(StringResources.p2refresh_end_click_load_more);
                mEndLoadTipsTextView.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.INVISIBLE);
                mEndRootView.setVisibility(View.VISIBLE);
                break;
            case ENDINT_LOADING:

                if (!mEndLoadTipsTextView.getText().equals(
                        StringResources.p2refresh_doing_end_refresh)) {
                    mEndLoadTipsTextView
                            .setText(StringResources.p2refresh_doing_end_refresh);
                    mEndLoadTipsTextView.setVisibility(View.VISIBLE);
                    iv_morearrow.setVisibility(View.INVISIBLE);
                    iv_more.setVisibility(View.VISIBLE);
                    // rotate repeats without end, so the spinner keeps turning until
                    // ENDINT_AUTO_LOAD_DONE clears it.
                    iv_more.startAnimation(rotate);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the visuals for mHeadState. Only REFRESHING and DONE set the padding here; during a
     * drag, onTouchEvent sets the padding itself after each change.
     */
    private void changeHeaderViewByState() {
        switch (mHeadState) {
            case PULL_TO_REFRESH:
                iv_fresh_anim.setVisibility(View.INVISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                iv_fresh_anim.clearAnimation();
                arrow_down.setVisibility(View.VISIBLE);
                // mIsBack is true only after the drag passed through RELEASE_TO_REFRESH, so the
                // flipped arrow turns back; a pull that comes from DONE leaves the arrow
                // unrotated.
                if (mIsBack) {
                    mIsBack = false;
                    arrow_down.clearAnimation();
                    arrow_down.startAnimation(mArrowReverseAnim);
                    tv_status
                            .setText(StringResources.p2refresh_pull_to_refresh);
                } else {
                    tv_status
                            .setText(StringResources.p2refresh_pull_to_refresh);
                }
                break;
            case REFRESHING:
                // Zero top padding shows the whole header while the refresh runs.
                mHeadView.setPadding(0, 0, 0, 0);
                iv_fresh_anim.clearAnimation();
                iv_fresh_anim.setVisibility(View.VISIBLE);
                iv_fresh_anim.startAnimation(rotate);
                arrow_down.clearAnimation();
                arrow_down.setVisibility(View.INVISIBLE);
                tv_status
                        .setText(StringResources.p2refresh_doing_head_refresh);
                tv_time.setVisibility(View.VISIBLE);

                break;
            case DONE:
                // A negative padding of the full height hides the header again.
                mHeadView.setPadding(0, -1 * mHeadViewHeight, 0, 0);
                iv_fresh_anim.clearAnimation();
                iv_fresh_anim.setVisibility(View.INVISIBLE);
                arrow_down.clearAnimation();
                arrow_down.setVisibility(View.VISIBLE);
                tv_status.setText(StringResources.p2refresh_pull_to_refresh);
                tv_time.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                arrow_down.setVisibility(View.VISIBLE);
                iv_fresh_anim.setVisibility(View.INVISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                arrow_down.clearAnimation();
                arrow_down.startAnimation(mArrowAnim);
                tv_status
                        .setText(StringResources.p2refresh_release_refresh);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by all three constructors: sets a transparent cache colour hint, adds the hidden
     * header, registers this view as its own scroll listener, and builds the animations. The
     * footer is added later, and only when loading more is enabled.
     */
    private void init(Context context) {
        this.setCacheColorHint(context.getResources().getColor(ColorRes2.transparent));
        mInflater = LayoutInflater.from(context);
        addHeadView();
        setOnScrollListener(this);
        // 初始化动画
        initPullImageAnimation(0);
    }

    /**
     * 初始化箭头动画
     * @param duration 箭头动画时长，小于等于0时使用默认值
     */
    private void initPullImageAnimation(int duration) {
        // The default works out to 3 * 250 / 3 = 250 ms, and init passes 0, so this default
        // applies.
        if (duration <= 0) {
            duration = RATIO * 250 / RATIO;
        }
        LinearInterpolator lir = new LinearInterpolator();
        // Turns the arrow from 0 to -180 degrees around its centre; fillAfter keeps it flipped
        // when the animation ends, and mArrowReverseAnim turns it back.
        mArrowAnim = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mArrowAnim.setInterpolator(lir);
        mArrowAnim.setDuration(duration);
        mArrowAnim.setFillAfter(true);
        mArrowReverseAnim = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mArrowReverseAnim.setInterpolator(lir);
        mArrowReverseAnim.setDuration(duration);
        mArrowReverseAnim.setFillAfter(true);
        // Spinner used by both the header and the footer: one full turn every 500 ms, repeated
        // until cleared.
        rotate = new RotateAnimation(0, -360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());// 不停顿
    }

    /**
     * 加载更多回调
     */
    private void onLoadMore() {
        // Shows the loading text and progress icon, then calls the listener; with no listener
        // registered it does nothing.
        if (mLoadMoreListener != null) {
            mEndLoadTipsTextView.setText(StringResources.p2refresh_doing_end_refresh);
            mEndLoadTipsTextView.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 刷新回调
     */
    private void onRefresh() {
        // The only path that reports a refresh; a release in RELEASE_TO_REFRESH calls it once.
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshing();
        }
    }

    /**
     * Ends a refresh at once and can first jump to the first row. Setting DONE hides the header
     * through its padding. When flag is true the current time is stamped as the last refresh time;
     * when false the previous time stays.
     */
    public void hideFreshHead(final boolean flag) {
        if (mIsMoveToFirstItemAfterRefresh) {
            setSelection(0);
        }
        mHeadState = DONE;
        if (flag) {
            tv_time.setText(getResources().getString(
                    StringResources.p2refresh_refresh_lasttime)
                    + (new SimpleDateFormat(DATE_FORMAT_STR, Locale.CHINA))
                    .format(new Date()));
        }
        changeHeaderViewByState();
    }

    /**
     * Works like hideFreshHead but is posted to run after delayMillis, so the refreshing header
     * stays visible that much longer.
     */
    public void hideHeadDelay(int delayMillis, final boolean success) {
        postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mIsMoveToFirstItemAfterRefresh) {
                    setSelection(0);
                }
                mHeadState = DONE;
                if (success)
                    tv_time.setText(getResources().getString(
                            StringResources.p2refresh_refresh_lasttime)
                            + (new SimpleDateFormat(DATE_FORMAT_STR, Locale.CHINA))
                            .format(new Date()));
                changeHeaderViewByState();
            }
        }, delayMillis);
    }

    /**
     * 是否设置了自动加载更多
     * @return 是否自动加载更多
     */
    public boolean isAutoLoadMore() {
        return mIsAutoLoadMore;
    }
    public boolean isCanLoadMore() {
        return mCanLoadMore;
    }

    public boolean isCanRefresh() {
        return mCanRefresh;
    }

    public boolean isMoveToFirstItemAfterRefresh() {
        return mIsMoveToFirstItemAfterRefresh;
    }

    /**
     * 加载更多完成的话需要手动调用该方法
     */
    public void onLoadMoreComplete() {
        // The client must call this after each load, because it is the only place mEndState leaves
        // ENDINT_LOADING; until then scroll-triggered and tapped loads are blocked.
        if (mIsAutoLoadMore) {
            mEndState = ENDINT_AUTO_LOAD_DONE;
        } else {
            mEndState = ENDINT_MANUAL_LOAD_DONE;
        }
        changeEndViewByState();
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        mFirstItemIndex = firstVisibleItem;
        // Both values drop by 2, so they are equal exactly when the last visible row is the final
        // row: with first 10, 8 visible and 18 total, 10 + 8 - 2 = 16 and 18 - 2 = 16.
        mLastItemIndex = firstVisibleItem + visibleItemCount - 2;
        mCount = totalItemCount - 2;
        // The footer shows only when the rows overflow the screen; when the list fits, the footer
        // stays invisible.
        if (totalItemCount > visibleItemCount) {
            mEnoughCount = true;
            if (mEndRootView != null)
                mEndRootView.setVisibility(View.VISIBLE);
        } else {
            mEnoughCount = false;
            if (mEndRootView != null)
                mEndRootView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mCanLoadMore) {
            // A load is considered only when scrolling has stopped with the final row visible.
            if (mLastItemIndex == mCount && scrollState == SCROLL_STATE_IDLE) {
                if (mEndState != ENDINT_LOADING) {
                    if (mIsAutoLoadMore) {
                        // With refresh also enabled, a running header refresh blocks the load, and
                        // the load is posted to run 500 ms later. mEndState is set right away, so
                        // another idle event during that delay does not queue a second load.
                        if (mCanRefresh) {
                            if (mHeadState != REFRESHING) {
                                mEndState = ENDINT_LOADING;
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        onLoadMore();
                                        changeEndViewByState();
                                    }
                                }, 500);

                            }
                        } else {
                            mEndState = ENDINT_LOADING;
                            onLoadMore();
                            changeEndViewByState();
                        }
                    } else {
                        // In manual mode, reaching the end only shows the tap prompt; the footer
                        // click starts the load.
                        mEndState = ENDINT_MANUAL_LOAD_DONE;
                        changeEndViewByState();
                    }
                }
            }

        } else {
            // With loading more disabled, a visible footer is hidden and detached at the next
            // scroll state change.
            if (mEndRootView != null
                    && mEndRootView.getVisibility() == View.VISIBLE) {
                // 移除底部按钮
                System.out.println("this.removeFooterView(endRootView);...");
                mEndRootView.setVisibility(View.GONE);
                this.removeFooterView(mEndRootView);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Pull handling runs only when refresh is enabled and no footer load is running. Every
        // path ends by passing the event to the list, so normal scrolling keeps working.
        if (mCanRefresh) {
            if (mCanLoadMore && mEndState == ENDINT_LOADING) {
                return super.onTouchEvent(ev);
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Tracking starts only with the top of the list showing; otherwise ACTION_MOVE
                    // records the start later, once position 0 is first visible.
                    if (mFirstItemIndex == 0 && !mIsRecored) {
                        mIsRecored = true;
                        mStartY = (int) ev.getY();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    // On release, a partial pull falls back to DONE and a pull past the threshold
                    // starts the refresh; a refresh already running is left alone. The tracking
                    // flags reset in every case, so the next gesture starts fresh.
                    if (mHeadState != REFRESHING && mHeadState != LOADING) {
                        if (mHeadState == PULL_TO_REFRESH) {
                            mHeadState = DONE;
                            changeHeaderViewByState();

                        }
                        if (mHeadState == RELEASE_TO_REFRESH) {
                            mHeadState = REFRESHING;
                            changeHeaderViewByState();
                            onRefresh();
                        }
                    }
                    mIsRecored = false;
                    mIsBack = false;

                    break;

                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) ev.getY();
                    if (!mIsRecored && mFirstItemIndex == 0) {
                        mIsRecored = true;
                        mStartY = tempY;
                    }
                    if (mHeadState != REFRESHING && mIsRecored
                            && mHeadState != LOADING) {
                        // 保证在设置padding的过程中，当前的位置一直是在head，否则如果当列表超出屏幕的话，当在上推的时候，
                        // 列表会同时进行滚动
                        if (mHeadState == RELEASE_TO_REFRESH) {
                            // 可以松手去刷新了
                            setSelection(0);

                            // 往上推了推,还没有推到header的高度，回到下拉刷新
                            if ((tempY - mStartY) / RATIO < mHeadViewHeight
                                    && tempY - mStartY > 0) {
                                // Pulled back under the threshold: with a 60 px header, a 150 px
                                // drag gives 150 / 3 = 50 < 60, so the state returns to
                                // PULL_TO_REFRESH.
                                mHeadState = PULL_TO_REFRESH;
                                changeHeaderViewByState();
                            }
                            // 一下子推到顶了
                            else if (tempY - mStartY <= 0) {
                                mHeadState = DONE;
                                changeHeaderViewByState();
                            }
                        }

                        // These checks are separate ifs, so a state changed above is handled again
                        // below in the same move event, and the padding update at the end matches
                        // the final state.
                        if (mHeadState == PULL_TO_REFRESH) {
                            setSelection(0);

                            // 下拉距离达到header的高度，进入松开刷新状态
                            if ((tempY - mStartY) / RATIO >= mHeadViewHeight) {
                                // Threshold reached: with a 60 px header, a 180 px drag gives 60
                                // >= 60. mIsBack is set so that a later return to PULL_TO_REFRESH
                                // plays the reverse arrow animation.
                                mHeadState = RELEASE_TO_REFRESH;
                                mIsBack = true;
                                changeHeaderViewByState();
                            }
                            // 一下子推到顶了
                            else if (tempY - mStartY <= 0) {
                                mHeadState = DONE;
                                changeHeaderViewByState();
                            }
                        }
                        // 开始下拉时从DONE进入PULL_TO_REFRESH状态
                        if (mHeadState == DONE) {
                            // Any downward movement from the start point begins a pull.
                            if (tempY - mStartY > 0) {
                                mHeadState = PULL_TO_REFRESH;
                                changeHeaderViewByState();
                            }
                        }

                        // 下拉刷新状态下按下拉距离更新header的位置
                        if (mHeadState == PULL_TO_REFRESH) {

                            // The header top follows the finger at a third of the drag: with a 60
                            // px header, a 90 px drag gives -60 + 30 = -30, so half the header
                            // shows.
                            mHeadView
                                    .setPadding(
                                            0,
                                            -1 * mHeadViewHeight
                                                    + (tempY - mStartY) / RATIO,
                                            0, 0);
                        }

                        // 松开刷新状态下按下拉距离更新header的位置
                        if (mHeadState == RELEASE_TO_REFRESH) {
                            // Past the threshold the padding turns positive and pushes the header
                            // lower; with a 60 px header, a 240 px drag gives 80 - 60 = 20.
                            mHeadView.setPadding(0, (tempY - mStartY) / RATIO
                                    - mHeadViewHeight, 0, 0);
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Stamps the current time as the last refresh time before handing the adapter to the list.
     */
    public void setAdapter(BaseAdapter adapter) {
        // 设置最后刷新信息
        tv_time.setText(getResources().getString(
                StringResources.p2refresh_refresh_lasttime)
                + (new SimpleDateFormat(DATE_FORMAT_STR, Locale.CHINA)).format(new Date()));

        super.setAdapter(adapter);
    }

    /**
     * 设置是否自动加载更多
     * @param isAutoLoadMore 是否自动加载更多
     */
    public void setAutoLoadMore(boolean isAutoLoadMore) {
        // Read when the footer is created, at each idle scroll check, and when a load completes.
        mIsAutoLoadMore = isAutoLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {

        // When enabling, adds the footer only if none is attached; when disabling, removes it. The
        // getFooterViewsCount checks keep a second footer from being added.
        mCanLoadMore = canLoadMore;
        if (mCanLoadMore) {
            if (getFooterViewsCount() == 0) {
                addFooterView();
            }
        } else {
            if (getFooterViewsCount() > 0) {
                removeFooterView(mEndRootView);
            }
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
        mIsMoveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
    }

    /**
     * 设置刷新监听事件
     * @param refreshListener 刷新监听
     */
    public void setOnFreshListener(OnFreshListener refreshListener) {
        // A null listener is ignored and leaves the refresh setting as it was. A non-null one also
        // turns refresh on, so setCanRefresh(false) must come after it to disable pulling.
        if (refreshListener != null) {
            this.mRefreshListener = refreshListener;
            mCanRefresh = true;
        }
    }

    /**
     * 设置加载更多监听事件
     * @param l 加载更多监听
     */
    public void setOnLoadListener(OnLoadMoreListener l) {
        // As with the refresh listener, registering one also enables loading more and attaches the
        // footer if none is present.
        if (l != null) {
            mLoadMoreListener = l;
            mCanLoadMore = true;
            if (mCanLoadMore && getFooterViewsCount() == 0) {
                addFooterView();
            }
        }
    }
    /**
     * 加载更多接口
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * 刷新接口
     */
    public interface OnFreshListener {
        void onRefreshing();
    }

    /**
     * Each constructor ends with init, which uses the context to inflate the header and read the
     * colour.
     */
    public FreshableExpandListView(Context context) {
        super(context);
        init(context);
    }

    public FreshableExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FreshableExpandListView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
}
