/*
 * An AppCompatEditText that adds no behaviour of its own; its single constructor is the one used
 * when a layout inflates it.
 */
package com.lorsalin.constellation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CusEditText extends AppCompatEditText {

    public CusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
