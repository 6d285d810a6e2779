// Stand-in for material-dialogs 0.9.x MaterialDialog: only the Builder calls this app makes
// (a dialog showing a custom layout). The served 0.9.6.0 is built on the pre-androidx support
// library, whose resources clash with androidx's in aapt, so it cannot be combined here.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class MaterialDialog extends Dialog {
    private View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, null);
        setContentView(customView);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        private final Context context;
        private int customViewRes;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customViewRes = layoutRes;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
