/*
 * Callback through which a BaseFragment is reported as the selected one.
 */
package com.sellatec.max.app.view.fragment;

public interface FragmentSelectionListener {
    void setSelectedFragment(BaseFragment baseFragment);
}
