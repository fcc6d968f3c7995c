package com.brasara.inventa.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer Layout with the possibility to turn off swipe gestures.
 */
public class MyDrawerLayout extends DrawerLayout {

    private boolean isTouchGestureActivated = true;

    public MyDrawerLayout(final Context context) {
        super(context);
    }

    public MyDrawerLayout(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isTouchGestureActivated() {
        return isTouchGestureActivated;
    }

    /**
     * Set whether swipe gestures should be allowed or not.
     *
     * @param touchGestureActivated <tt>false</tt> if swipe gestures should not be allowed
     */
    public void setTouchGestureActivated(final boolean touchGestureActivated) {
        this.isTouchGestureActivated = touchGestureActivated;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // if touch gestures are deactivated and the drawer is not already visible, return false to pass the event to the underlying view
        if (!isTouchGestureActivated && !isDrawerVisible(GravityCompat.START)) return false;
        // A NullPointerException from the superclass is treated as not intercepting, so the event
        // goes on to the child views.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (NullPointerException e) { // ignore NPE thrown while intercepting the touch event
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // if touch gestures are deactivated and the drawer is not already visible, return false to pass the event to the underlying view
        if (!isTouchGestureActivated && !isDrawerVisible(GravityCompat.START)) return false;
        return super.onTouchEvent(ev);
    }

}
