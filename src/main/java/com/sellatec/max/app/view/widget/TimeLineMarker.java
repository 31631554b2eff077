/*
 * Draws a square marker drawable with an optional line drawable above it and one below it, all
 * centered on the same vertical axis. The TimeLineMarker styleable attributes set the drawables
 * and sizes at construction. onSizeChanged and each setter recompute the bounds in updateBounds.
 * onDraw paints the two lines before the marker, so the marker is drawn over them. A setter given
 * its current value does nothing; any other value updates the bounds and invalidates the view.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.sellatec.max.app.R;

/**
 * This view renders the marker for the time line, with a line above and below it.
 */
public class TimeLineMarker extends View {
    private Drawable markerDrawable;

    private Drawable beginLine;
    private Drawable endLine;

    /**
     * Pixel defaults, used when the attributes are absent: markerSize caps the marker's side and
     * lineSize is the line width.
     */
    private int markerSize = 24;
    private int lineSize = 12;

    public TimeLineMarker(Context context) {
        this(context, null);
    }

    public TimeLineMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs, defStyle);
    }

    /**
     * Places the marker at the top-left of the padded area, with a side of min(markerSize, content
     * width, content height). For example, markerSize 24, padding 8 and a 100x60 content area give
     * bounds (8,8,32,32).
     */
    private void updateBounds() {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = getWidth();
        int height = getHeight();

        int contentWidth = width - paddingLeft - paddingRight;
        int contentHeight = height - paddingTop - paddingBottom;

        Rect bounds;
        if(markerDrawable != null) {
            int size = Math.min(markerSize, Math.min(contentWidth, contentHeight));
            markerDrawable.setBounds(paddingLeft, paddingTop, paddingLeft + size, paddingTop + size);
            bounds = markerDrawable.getBounds();
        } else {
            // Without a marker, the whole padded content area is the reference rect, so the begin
            // line ends at the top padding edge and the end line starts at the bottom padding
            // edge.
            bounds = new Rect(paddingLeft, paddingTop, contentWidth + paddingLeft, contentHeight + paddingTop);
        }

        // Centers the line on the reference rect's center: lineSize 12 and centerX 20 give
        // lineLeft 14 and right edge 26. With an odd lineSize the extra pixel falls right of
        // center.
        int halfLine = lineSize >> 1;
        int lineLeft = bounds.centerX() - halfLine;

        // The begin line runs from y 0, ignoring top padding, down to the marker's top. The end
        // line runs from the marker's bottom to the full view height, ignoring bottom padding.
        if(beginLine != null) {
            beginLine.setBounds(lineLeft, 0, lineLeft + lineSize, bounds.top);
        }
        if(endLine != null) {
            endLine.setBounds(lineLeft, bounds.bottom, lineLeft + lineSize, height);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs,
                                int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TimeLineMarker, defStyle, 0);

        // Attribute indices into R.styleable.TimeLineMarker are 0 marker size, 1 marker
        // drawable, 2 begin line, 3 end line, 4 line size. They must match that array's order.
        markerSize = a.getDimensionPixelSize(0, markerSize);

        lineSize = a.getDimensionPixelSize(4, lineSize);

        beginLine = a.getDrawable(2);
        endLine = a.getDrawable(3);
        markerDrawable = a.getDrawable(1);

        // Recycled only after every value is read, because the TypedArray must not be used after
        // recycle.
        a.recycle();

        // The callback lets an animated or state-changing drawable ask this view to redraw.
        if(beginLine != null) {
            beginLine.setCallback(this);
        }
        if(endLine != null) {
            endLine.setCallback(this);
        }
        if(markerDrawable != null) {
            markerDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(beginLine != null) {
            beginLine.draw(canvas);
        }
        if(endLine != null) {
            endLine.draw(canvas);
        }
        if(markerDrawable != null) {
            markerDrawable.draw(canvas);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the default measurement, then raises it on each axis to at least the padding, plus
        // markerSize when a marker is set. For example, padding 4 per side and markerSize 24
        // require 32. resolveSizeAndState then lets an EXACTLY spec win, and caps the size at an
        // AT_MOST limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int requiredWidth = getPaddingLeft() + getPaddingRight();
        int requiredHeight = getPaddingTop() + getPaddingBottom();

        if(markerDrawable != null) {
            requiredWidth += markerSize;
            requiredHeight += markerSize;
        }

        final int measuredWidth = Math.max(requiredWidth, getMeasuredWidth());
        final int measuredHeight = Math.max(requiredHeight, getMeasuredHeight());

        setMeasuredDimension(resolveSizeAndState(measuredWidth,
                widthMeasureSpec, 0), resolveSizeAndState(measuredHeight,
                heightMeasureSpec, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bounds depend on width and height, so they are recomputed on every size change. A setter
        // called before the first layout works from a zero size; this call later corrects it.
        updateBounds();
    }

    /**
     * Drawables are compared by reference, so passing the current instance does nothing. A new
     * drawable gets this view as its callback; the replaced drawable's callback is not changed
     * here.
     */
    public void setBeginLine(Drawable beginLine) {
        if(this.beginLine != beginLine) {
            this.beginLine = beginLine;
            if(this.beginLine != null) {
                this.beginLine.setCallback(this);
            }

            updateBounds();
            invalidate();
        }
    }

    public void setEndLine(Drawable endLine) {
        if(this.endLine != endLine) {
            this.endLine = endLine;
            if(this.endLine != null) {
                this.endLine.setCallback(this);
            }

            updateBounds();
            invalidate();
        }
    }

    /**
     * Only the line bounds depend on lineSize; the marker keeps its place.
     */
    public void setLineSize(int lineSize) {
        if(this.lineSize != lineSize) {
            this.lineSize = lineSize;

            updateBounds();
            invalidate();
        }
    }

    public void setMarkerDrawable(Drawable markerDrawable) {
        if(this.markerDrawable != markerDrawable) {
            this.markerDrawable = markerDrawable;
            if(this.markerDrawable != null) {
                this.markerDrawable.setCallback(this);
            }

            updateBounds();
            invalidate();
        }
    }

    public void setMarkerSize(int markerSize) {
        if(this.markerSize != markerSize) {
            this.markerSize = markerSize;

            updateBounds();
            invalidate();
        }
    }
}
