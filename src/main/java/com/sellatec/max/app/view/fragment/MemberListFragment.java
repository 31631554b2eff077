/*
 * Shows a screen whose title comes from the "title" argument and whose body uses the travel-list
 * layout. Only when that title equals the member_list_join string does the header get a right-hand
 * text button, with a listener built around this fragment. initViews sets up nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.widget.HeaderLayout;

public class MemberListFragment extends BaseFragment {

    /**
     * Public, static and not final, so any code can reassign the key that initHeader reads.
     */
    public static String TITLE_ARG = "title";

    private String title;


    @Override
    protected void initHeader() {
        // Requires arguments to be set; a missing key gives a null title.
        title = getArguments().getString(TITLE_ARG);
        actionBarHelper.setTitle(title);
        actionBarHelper.showBackButton();
        // The resource string sits on the left of equals, so a null title compares false instead
        // of throwing.
        if (getString(R.string.member_list_join).equals(title)) {
            actionBarHelper.setTextButton(R.string.member_list_go_join, new MemberListClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_travel_list, container, false);
    }

}
