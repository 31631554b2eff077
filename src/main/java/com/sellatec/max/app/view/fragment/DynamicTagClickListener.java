/*
 * Single-choice toggle for topic tags. Tapping a tag makes it the post's topic and highlights it,
 * tapping the chosen tag again clears the topic, and tapping another tag moves the choice there.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellatec.max.app.R;

class DynamicTagClickListener implements View.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicTagClickListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(dynamicFragment.topic)) {
            dynamicFragment.topic = ((TextView) view).getText().toString();
            ((TextView) view).setTextColor(dynamicFragment.getResources().getColor(R.color.base_f95530));
        } else {
            // Every child of topicTagsLayout is cast to TextView and reset to the default colour,
            // so the layout must hold only TextViews.
            if (((TextView) view).getText().toString().equals(dynamicFragment.topic)) {
                dynamicFragment.topic = null;
                for (int i = 0; i < dynamicFragment.topicTagsLayout.getChildCount(); i++) {
                    ((TextView) dynamicFragment.topicTagsLayout.getChildAt(i)).setTextColor(dynamicFragment.getResources().getColor(R.color.base_9E9E9E));
                }
            } else {
                // Example: with topic "A" set, tapping "B" makes the topic "B", turns all tags to
                // the default colour, and then gives "B" the highlight colour.
                dynamicFragment.topic = ((TextView) view).getText().toString();
                for (int i = 0; i < dynamicFragment.topicTagsLayout.getChildCount(); i++) {
                    ((TextView) dynamicFragment.topicTagsLayout.getChildAt(i)).setTextColor(dynamicFragment.getResources().getColor(R.color.base_9E9E9E));
                }
                ((TextView) view).setTextColor(dynamicFragment.getResources().getColor(R.color.base_f95530));
            }
        }
    }
}
