package com.sellatec.max.app.view.widget;

import com.sellatec.max.app.R;

/**
 * ProgressLayout's attribute array and the positions in it, declared in res/values/attrs.xml.
 */
public final class ProgressLayoutStyleables {
    public static final int[] ProgressLayout = R.styleable.ProgressLayout;
    public static final int ProgressLayout_progress = R.styleable.ProgressLayout_progress;
    public static final int ProgressLayout_progressBackground = R.styleable.ProgressLayout_progressBackground;
}
