// Stand-in for Trinea's AutoScrollViewPager (cn.trinea.android.view.autoscrollviewpager), which no
// registry serves: a support ViewPager that, once started, moves to the next page every interval and
// from the last page back to the first.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Unlike Trinea's library, which by default stops auto-scrolling while the pager is touched and
 * resumes on release, this stub has no touch handling, so pages keep moving during a drag.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean borderAnimation = true;
    private SlowScroller scroller;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                int item = getCurrentItem() + 1;
                scroller.auto = true;
                if (item >= count) {
                    setCurrentItem(0, borderAnimation);
                } else {
                    setCurrentItem(item, true);
                }
                scroller.auto = false;
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        init();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Puts in the ViewPager a scroller whose automatic page moves can be slowed down. */
    private void init() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            field.setAccessible(true);
            interpolator.setAccessible(true);
            scroller = new SlowScroller(getContext(), (Interpolator) interpolator.get(null));
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** How many times longer an automatic page move takes than a normal one. */
    public void setAutoScrollDurationFactor(double factor) {
        scroller.factor = factor;
    }

    /** Whether the move from the last page back to the first is animated. */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public void startAutoScroll() {
        stopAutoScroll();
        postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }

    private static class SlowScroller extends Scroller {
        double factor = 1.0;
        boolean auto;

        SlowScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, auto ? (int) (duration * factor) : duration);
        }
    }
}
