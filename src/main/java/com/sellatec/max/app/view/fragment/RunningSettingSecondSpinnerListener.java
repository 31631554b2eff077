/*
 * Writes the height picked in a gallery spinner into the settings fragment's selectedHeight, which
 * RunningSettingSaveClickListener saves later.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.widget.EcoGalleryAdapterView;
import com.sellatec.max.app.view.widget.ItemSelectionListener;

import java.util.List;

class RunningSettingSecondSpinnerListener implements ItemSelectionListener {

    final RunningSettingFragment fragment;
    final List values;

    RunningSettingSecondSpinnerListener(RunningSettingFragment fragment,
                                        List values) {
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public void onItemSelected(EcoGalleryAdapterView<?> eco, View view, int position,
                               long id) {
        // values holds strings in the same order as the gallery items; position indexes it and the
        // text is parsed, so "175" gives 175. A non-numeric entry throws NumberFormatException.
        fragment.selectedHeight = Integer.parseInt((String) values
                .get(position));
    }

    /**
     * Clearing the selection keeps the last chosen height.
     */
    @Override
    public void onNothingSelected(EcoGalleryAdapterView<?> eco) {
    }
}
