// Stand-in for the airsaid pickerview OptionsPickerView: only the members this app calls.
// A bottom dialog with cancel/submit buttons and one wheel of the items' toString().
package com.airsaid.pickerviewlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option1, int option2, int option3);
    }

    private final Dialog mDialog;
    private final NumberPicker mPicker;
    private final TextView mCancel;
    private final TextView mSubmit;
    private ArrayList<T> mItems = new ArrayList<>();
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCancel = button(context, "取消");
        mSubmit = button(context, "确定");
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !mItems.isEmpty()) {
                    // This stub has one wheel only, so option2 and option3 are always 0; the
                    // library also takes linked second and third lists for up to three wheels.
                    mListener.onOptionsSelect(mPicker.getValue(), 0, 0);
                }
                mDialog.dismiss();
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(mCancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(mSubmit);
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setWrapSelectorWheel(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(mPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setPicker(ArrayList<T> items) {
        mItems = items;
        String[] names = new String[items.isEmpty() ? 1 : items.size()];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(names.length - 1);
        mPicker.setDisplayedValues(names);
        mPicker.setValue(0);
    }

    public void setCancelTextColor(int color) {
        mCancel.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        mSubmit.setTextColor(color);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
