/*
 * Shows a screen where the user picks a gender and scrolls two galleries of numeric strings,
 * heights 80 to 229 and weights 30 to 149, each preset from the current account. initViews finds
 * the views, sets the gender through selectMale or selectFemale, then fills each gallery and
 * attaches its listeners. The chosen gender and the selected height and weight sit in
 * package-private fields that the click and selection listener objects, each built with this
 * fragment, can reach.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.widget.EcoGallery;

import java.util.ArrayList;
import java.util.List;

public class RunningSettingFragment extends BaseFragment {

    private EcoGallery heightGallery;
    private EcoGallery weightGallery;
    private TextView maleText, femaleText;
    private ImageButton saveButton;

    /**
     * Package-private so listener classes in this package can read or change them; selectedHeight
     * and selectedWeight start at 0 and are never assigned in this class.
     */
    String gender;
    int selectedHeight;
    int selectedWeight;

    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.showBackButton();
        actionBarHelper.setTitle(R.string.running_setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.running_setting, container, false);
    }

    @Override
    protected void initViews() {
        // The views must be found first, because selectMale and selectFemale below restyle
        // maleText and femaleText directly.
        maleText = (TextView) getView().findViewById(R.id.tv_man);
        femaleText = (TextView) getView().findViewById(R.id.tv_female);
        saveButton = (ImageButton) getView().findViewById(R.id.btn_save);
        heightGallery = (EcoGallery) getView().findViewById(R.id.gallery_height);
        weightGallery = (EcoGallery) getView().findViewById(R.id.gallery_width);

        maleText.setOnClickListener(new RunningSettingPrimaryClickListener(this));
        femaleText.setOnClickListener(new RunningSettingSecondaryClickListener(this));
        saveButton.setOnClickListener(new RunningSettingSaveClickListener(this));

        String currentGender = AccountManager.getCurrentAccount().getRunningGender();
        // The stored gender is compared with the female label's displayed text. A null or empty
        // value also selects female, and any other non-empty value selects male.
        if (TextUtils.isEmpty(currentGender) || currentGender.equals(femaleText.getText().toString())) {
            selectFemale();
        } else {
            selectMale();
        }


        List<String> heightStringList = createHeightList();
        GalleryAdapter firstSpinnerAdapter = new GalleryAdapter(this, getActivity(), heightStringList);
        heightGallery.setAdapter(firstSpinnerAdapter);
        // The account height is turned into a string and looked up in the list. If it isn't an
        // entry, indexOf gives -1 and the middle entry is used: the list has 150 entries, so index
        // 75, which is "155".
        int currentHeightIndex = heightStringList.indexOf(String.valueOf(AccountManager.getCurrentAccount().getHeight()));
        heightGallery.setSelection(currentHeightIndex == -1 ? heightStringList.size() / 2 : currentHeightIndex);
        heightGallery.setSpacing((int) SystemUtils.dpToPx(30.0F));
        heightGallery.setOnItemSelectedListener(new RunningSettingFirstSpinnerListener(this, heightStringList));

        List<String> weightStringList = createWeightList();
        GalleryAdapter secondSpinnerAdapter = new GalleryAdapter(this, getActivity(), weightStringList);
        weightGallery.setAdapter(secondSpinnerAdapter);
        // Weight falls back to a fifth of the way in rather than the middle: 120 entries, 120 / 5
        // = 24, which is "54".
        int currentWeightIndex = weightStringList.indexOf(String.valueOf(AccountManager.getCurrentAccount().getWeight()));
        weightGallery.setSelection(currentWeightIndex == -1 ? weightStringList.size() / 5 : currentWeightIndex);
        weightGallery.setSpacing((int) SystemUtils.dpToPx(30.0F));
        weightGallery.setOnItemSelectedListener(new RunningSettingSecondSpinnerListener(this, weightStringList));
    }


    /**
     * Stores a fixed string literal in gender and swaps colors and backgrounds so only maleText
     * looks selected; selectFemale mirrors it. Both are package-private and final, so same-package
     * listeners can call them.
     */
    final void selectMale() {
        gender = "男";
        maleText.setTextColor(getResources().getColor(R.color.base_white));
        maleText.setBackgroundResource(R.drawable.running_gender_selected);
        femaleText.setTextColor(getResources().getColor(R.color.base_a7a6a6));
        femaleText.setBackgroundResource(R.drawable.running_gender_normal);
    }

    final void selectFemale() {
        gender = "女";
        femaleText.setTextColor(getResources().getColor(R.color.base_white));
        femaleText.setBackgroundResource(R.drawable.running_gender_selected);
        maleText.setTextColor(getResources().getColor(R.color.base_a7a6a6));
        maleText.setBackgroundResource(R.drawable.running_gender_normal);
    }

    /**
     * Builds one string per whole number with the upper bound excluded, so 80 through 229; the
     * gallery selections above index into this list.
     */
    private List<String> createHeightList() {
        List<String> stringList = new ArrayList<String>();
        for (int i = 80; i < 230; i++) {
            stringList.add(String.valueOf(i));
        }
        return stringList;
    }

    private List<String> createWeightList() {
        List<String> stringList = new ArrayList<String>();
        for (int i = 30; i < 150; i++) {
            stringList.add(String.valueOf(i));
        }
        return stringList;
    }

}
