// Stand-in for PhotoDraweeView (me.relex.photodraweeview), which no registry serves: a Fresco drawee
// that zooms its picture (double tap steps through the medium, maximum and minimum scales), lets a
// zoomed picture be dragged, and reports single taps on the picture to an OnPhotoTapListener.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private final Matrix zoom = new Matrix();
    private final float[] values = new float[9];
    private float minimumScale = 1.0f, mediumScale = 1.75f, maximumScale = 3.0f;
    private int imageWidth, imageHeight;
    private OnPhotoTapListener photoTapListener;
    private GestureDetector gestures;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        gestures = new GestureDetector(getContext(), new Gestures());
        gestures.setIsLongpressEnabled(false);
    }

    public float getScale() {
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    /**
     * No check keeps minimum < medium < maximum here, unlike PhotoDraweeView, whose scale setters
     * throw IllegalArgumentException when that order breaks.
     */
    public void setMediumScale(float scale) {
        mediumScale = scale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float scale) {
        maximumScale = scale;
    }

    /** Sets the zoom to scale around the focal point (view pixels), keeping the picture on the view. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // The animate argument is ignored, so the zoom jumps straight to the new scale;
        // PhotoDraweeView animates the change when animate is true.
        zoom.setScale(scale, scale, focalX, focalY);
        keepInView();
        invalidate();
    }

    /** The picture's size in pixels; the zoom starts again at 1. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        zoom.reset();
        invalidate();
    }

    /** Where the picture is drawn: fitted to the centre of the view, then zoomed. */
    public RectF getDisplayRect() {
        float left = getPaddingLeft(), top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight(), height = getHeight() - top - getPaddingBottom();
        RectF rect = new RectF(left, top, left + width, top + height);
        if (imageWidth > 0 && imageHeight > 0) {
            float fit = Math.min(width / imageWidth, height / imageHeight);
            float w = imageWidth * fit, h = imageHeight * fit;
            rect.set(left + (width - w) / 2, top + (height - h) / 2, left + (width + w) / 2, top + (height + h) / 2);
        }
        zoom.mapRect(rect);
        return rect;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /** Replaces the own handling of single and double taps. */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestures.setOnDoubleTapListener(listener);
    }

    /** Moves the picture so that it fills the view where it is larger, and is centred where it is smaller. */
    private void keepInView() {
        RectF rect = getDisplayRect();
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        zoom.postTranslate(shift(rect.left, rect.right, left, right), shift(rect.top, rect.bottom, top, bottom));
    }

    private static float shift(float start, float end, float viewStart, float viewEnd) {
        if (end - start <= viewEnd - viewStart) {
            return (viewStart + viewEnd - start - end) / 2;
        }
        return start > viewStart ? viewStart - start : end < viewEnd ? viewEnd - end : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps, double taps and drags are read here; there is no pinch zoom, which
        // PhotoDraweeView supports.
        boolean handled = gestures.onTouchEvent(event);
        return super.onTouchEvent(event) || handled || event.getAction() == MotionEvent.ACTION_DOWN;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            RectF rect = getDisplayRect();
            if (photoTapListener != null && rect.contains(e.getX(), e.getY())) {
                photoTapListener.onPhotoTap(PhotoDraweeView.this, (e.getX() - rect.left) / rect.width(),
                        (e.getY() - rect.top) / rect.height());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float scale = getScale();
            float next = scale < mediumScale ? mediumScale : scale < maximumScale ? maximumScale : minimumScale;
            setScale(next, e.getX(), e.getY(), true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            zoom.postTranslate(-distanceX, -distanceY);
            keepInView();
            invalidate();
            return true;
        }
    }
}
