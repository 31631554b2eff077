// Stand-in for PhotoDraweeView's OnPhotoTapListener (me.relex.photodraweeview), which no registry serves:
// told of a tap on the shown photo, with the tap's place as fractions (0 to 1) of the photo's width and height.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
