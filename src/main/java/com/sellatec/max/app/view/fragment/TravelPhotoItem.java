/*
 * One cell of the photo grid: an optional file plus a kind. The two-argument constructor defaults
 * kind to 1, and the add cell is built with a null file and kind 0.
 */
package com.sellatec.max.app.view.fragment;

import java.io.File;

class TravelPhotoItem {

    final TravelCreateFragment fragment;

    public final File photoFile;

    // 0: the add item, 1: a photo that can be deleted
    public final int kind;

    public TravelPhotoItem(TravelCreateFragment f, File file) {
        this(f, file, 1);
    }

    public TravelPhotoItem(TravelCreateFragment f, File file, int k) {
        fragment = f;
        this.photoFile = file;
        this.kind = k;
    }
}
