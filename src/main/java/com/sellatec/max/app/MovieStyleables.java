package com.sellatec.max.app;

/**
 * The attribute arrays of MovieRecorderView and TimeLineMarker, declared in res/values/attrs.xml.
 * The widgets read them by position, in the order attrs.xml lists them.
 */
public final class MovieStyleables {
    public static final int[] MovieRecorderView = R.styleable.MovieRecorderView;
    public static final int[] TimeLineMarker = R.styleable.TimeLineMarker;
}
