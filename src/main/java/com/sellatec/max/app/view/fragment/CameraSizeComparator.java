/*
 * Raw Comparator for Camera.Size values that orders by height and, on equal heights, by width;
 * compare casts both arguments, so passing any other type throws ClassCastException.
 */
package com.sellatec.max.app.view.fragment;

import android.hardware.Camera;

import java.util.Comparator;

public class CameraSizeComparator implements Comparator {

    // Orders by height, then by width
    public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
        if (lhs.height != rhs.height)
            return lhs.height - rhs.height;
        else
            return lhs.width - rhs.width;
    }

    @Override
    public int compare(Object lhsObj, Object rhsObj) {
        return compareSizes((Camera.Size) lhsObj, (Camera.Size) rhsObj);
    }
}
