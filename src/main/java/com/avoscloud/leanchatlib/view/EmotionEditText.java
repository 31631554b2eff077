/*
 * Adds no behaviour over EditText; its two-argument constructor is the one layout inflation calls,
 * so the view can be declared in XML.
 */
package com.avoscloud.leanchatlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The chat text field; the emoji of EmotionHelper are characters, so it shows them as text.
 */
public class EmotionEditText extends EditText {
    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
