// Stand-in for SmartRefreshLayout (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * 下拉刷新、上拉加载更多的容器：包住一个内容 View，内容到顶再下拉（或到底再上拉）时露出刷新头（或尾部），
 * 拉过其高度松手即回调监听，finish* 后收回。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * States are plain ints passed alone here, whereas the library passes RefreshState enum
     * values, old and new, to onStateChanged.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_WORKING = 3;
    public static final int STATE_FINISH = 4;
    public static final int STATE_NO_MORE = 5;

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnRefreshLoadMoreListener mMultiListener;
    private boolean mEnableRefresh = true;
    private boolean mNoMoreData;
    private int mState = IDLE;
    private int mOffset;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownY, mLastY, mDrag;
    private int mDragMode;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        // Lacking such children, this stub always picks ClassicsHeader and a text footer, whereas
        // the library first asks the creators registered with setDefaultRefreshHeaderCreator and
        // setDefaultRefreshFooterCreator.
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(new DefaultFooter(getContext()));
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        applyOffset();
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.onStateChanged(mNoMoreData ? STATE_NO_MORE : STATE_NONE);
        applyOffset();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /** 同时收刷新与加载更多；只在监听覆盖了 onLoadMore 时才允许上拉加载 */
    public SmartRefreshLayout setOnMultiPurposeListener(OnRefreshLoadMoreListener listener) {
        mMultiListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** 开始刷新（不用手拉） */
    public boolean autoRefresh() {
        if (mState != IDLE || !mEnableRefresh || mHeader instanceof FalsifyHeader) {
            return false;
        }
        startWork(REFRESHING);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The finish is posted with no wait here, whereas the library keeps the header open until
        // a short minimum time has passed since the refresh began.
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> finishWork(REFRESHING), delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> finishWork(LOADING), delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null && mState != LOADING) {
            mFooter.onStateChanged(noMoreData ? STATE_NO_MORE : STATE_NONE);
        }
        return this;
    }

    private boolean canLoadMore() {
        if (mLoadMoreListener != null) {
            return true;
        }
        if (mMultiListener == null) {
            return false;
        }
        try {
            Class<?> declaring = mMultiListener.getClass().getMethod("onLoadMore", RefreshLayout.class).getDeclaringClass();
            return declaring != SimpleMultiPurposeListener.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private void startWork(int state) {
        mState = state;
        if (state == REFRESHING) {
            mHeader.onStateChanged(STATE_WORKING);
            animateTo(height(mHeader.getView()));
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
            if (mMultiListener != null) {
                mMultiListener.onRefresh(this);
            }
        } else {
            mFooter.onStateChanged(STATE_WORKING);
            animateTo(-height(mFooter.getView()));
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
            if (mMultiListener != null) {
                mMultiListener.onLoadMore(this);
            }
        }
    }

    private void finishWork(int state) {
        if (mState != state) {
            return;
        }
        mState = IDLE;
        if (state == REFRESHING) {
            mHeader.onStateChanged(STATE_FINISH);
        } else {
            mFooter.onStateChanged(mNoMoreData ? STATE_NO_MORE : STATE_FINISH);
        }
        animateTo(0);
    }

    private int height(View view) {
        int h = view.getHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target).setDuration(250);
        mAnimator.addUpdateListener(a -> {
            mOffset = (int) a.getAnimatedValue();
            applyOffset();
        });
        mAnimator.start();
    }

    private void applyOffset() {
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(mOffset - height(mHeader.getView()));
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(mOffset + height(mFooter.getView()));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mContent == null || mState != IDLE) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = e.getY();
                mDrag = 0;
                mDragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                if (mDragMode == 0) {
                    float dy = y - mDownY;
                    if (dy > mTouchSlop && mEnableRefresh && !canScroll(mContent, -1)) {
                        mDragMode = 1;
                    } else if (dy < -mTouchSlop && (canLoadMore() || mFooter instanceof FalsifyFooter) && !canScroll(mContent, 1)) {
                        mDragMode = -1;
                    }
                    if (mDragMode != 0) {
                        mLastY = y;
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragMode != 0) {
                    mDrag += y - mLastY;
                    mLastY = y;
                    mOffset = (int) (mDragMode > 0 ? Math.max(0, mDrag / 2) : Math.min(0, mDrag / 2));
                    applyOffset();
                    if (mDragMode > 0) {
                        mHeader.onStateChanged(mOffset >= height(mHeader.getView()) ? STATE_RELEASE : STATE_PULL);
                    } else if (!mNoMoreData) {
                        mFooter.onStateChanged(-mOffset >= height(mFooter.getView()) ? STATE_RELEASE : STATE_PULL);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode != 0) {
                    int mode = mDragMode;
                    mDragMode = 0;
                    if (mode > 0 && mOffset >= height(mHeader.getView()) && !(mHeader instanceof FalsifyHeader)) {
                        startWork(REFRESHING);
                    } else if (mode < 0 && -mOffset >= height(mFooter.getView()) && !mNoMoreData && canLoadMore()
                            && !(mFooter instanceof FalsifyFooter)) {
                        startWork(LOADING);
                    } else {
                        animateTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /** 未设置尾部时用的文字尾部 */
    private static class DefaultFooter extends TextView implements RefreshFooter {
        DefaultFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
            onStateChanged(STATE_NONE);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onStateChanged(int state) {
            switch (state) {
                case STATE_RELEASE:
                    setText("释放立即加载");
                    break;
                case STATE_WORKING:
                    setText("正在加载...");
                    break;
                case STATE_FINISH:
                    setText("加载完成");
                    break;
                case STATE_NO_MORE:
                    setText("没有更多数据了");
                    break;
                default:
                    setText("上拉加载更多");
            }
        }
    }
}
