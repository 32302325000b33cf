/*
 * Lays its children out as side-by-side pages. Each page is exactly as large as the container and
 * sits one container width after the previous one. A horizontal drag takes over touch events and
 * scrolls the content. On release, a Scroller animates to a page chosen by fling speed or by the
 * nearest half page, and computeScroll drives that animation frame by frame. mCurScreen is the
 * page index shared by onLayout, snapToScreen and onTouchEvent. The listener hears of every change
 * to it.
 */
package com.GardeLin.System32.Compant.Menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左右滑动的分页容器，每页占满一屏宽度
 */
public class WXScrollLayout extends ViewGroup {
	/**
	 * Measured in pixels per second, because the velocity is computed with units of 1000 ms.
	 */
	private static final int SNAP_VELOCITY = 600;
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen = 0;
	private float mLastMotionX;
	private float mLastMotionY;
	private int mTouchSlop;
	private OnViewChangeListener mOnViewChangeListener;

	public WXScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void SetOnViewChangeListener(OnViewChangeListener listener) {
		mOnViewChangeListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Forces every child to the container's exact measured size, so each page fills the
		// container.
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getWidth();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Page i spans i*width to (i+1)*width. With width 480, child 2 sits at 960 to 1440.
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// Re-aligns to the current page only when no snap is animating, so a relayout does not cut
		// a running animation short.
		if (mScroller.isFinished()) {
			scrollTo(mCurScreen * width, 0);
		}
	}

	/**
	 * 滑动到第 whichScreen 页，页码改变时通知监听者
	 */
	public void snapToScreen(int whichScreen) {
		// Clamps the target page: with 5 children, 7 becomes 4 and -1 becomes 0. With no children,
		// the bound -1 is raised to 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		if (delta != 0) {
			// Uses one millisecond per pixel of distance, so a 480-pixel snap takes 480 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
			invalidate();
		}
		// Notifies the listener only when the page index changes. A snap back to the same page
		// sends nothing.
		if (whichScreen != mCurScreen) {
			mCurScreen = whichScreen;
			if (mOnViewChangeListener != null) {
				mOnViewChangeListener.OnViewChange(mCurScreen);
			}
		}
	}

	@Override
	public void computeScroll() {
		// Returns true while the animation runs. postInvalidate schedules the next frame, which
		// calls back here until the scroll finishes.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	// 横向拖动时由本容器接管触摸
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mLastMotionX = ev.getX();
			mLastMotionY = ev.getY();
			// Takes over a new press while a snap is still animating, so the user can catch the
			// moving pages.
			return !mScroller.isFinished();
		}
		float dx = Math.abs(ev.getX() - mLastMotionX);
		// dx is measured from the down point because the last x is not updated here. A move is
		// intercepted only when it passes the touch slop and is more horizontal than vertical;
		// otherwise the children keep the event.
		return ev.getAction() == MotionEvent.ACTION_MOVE && dx > mTouchSlop
				&& dx > Math.abs(ev.getY() - mLastMotionY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			// Created lazily on the first event and recycled on release, so each gesture gets a
			// fresh tracker.
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Content scrolls against the finger: moving left by 30 pixels raises scrollX by 30.
			scrollBy((int) (mLastMotionX - x), 0);
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			int width = getWidth();
			// A positive velocity means the finger moved right, toward the previous page. Below
			// the threshold, with width 480 and scrollX 700, the target is (700+240)/480 = page 1.
			if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
				snapToScreen(mCurScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
				snapToScreen(mCurScreen + 1);
			} else {
				// 拖过半屏则翻页，否则回到最近的一页
				snapToScreen((getScrollX() + width / 2) / width);
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			break;
		}
		// Always consumes the event, so the whole gesture stays with this container.
		return true;
	}
}
