// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.SmartRefreshLayout): a FrameLayout around
// the content view. Pulling down at the top starts a refresh, pulling up at the bottom starts a load-more;
// each runs its listener once and stays running until finishRefresh/finishLoadMore.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }
    @Override public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }
    @Override public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }
    @Override public RefreshLayout finishRefresh() { return finishRefresh(true); }
    /**
     * success is ignored and the flag clears at once; the library passes it on to the header,
     * which shows the result before closing.
     */
    @Override public RefreshLayout finishRefresh(boolean success) { refreshing = false; return this; }
    @Override public RefreshLayout finishLoadMore() { return finishLoadMore(true); }
    @Override public RefreshLayout finishLoadMore(boolean success) { loading = false; return this; }
    @Override public boolean isRefreshing() { return refreshing; }
    @Override public boolean isLoading() { return loading; }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View c = content();
            if (dy > touchSlop && (c == null || !c.canScrollVertically(-1))) return true;
            if (dy < -touchSlop && enableLoadMore && (c == null || !c.canScrollVertically(1))) return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        // The listener runs on release with no header or footer drawn, while the library shows
        // them during the drag.
        if (action == MotionEvent.ACTION_UP && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }
}
