// Stand-in for the PhotoView 2.x com.github.chrisbanes.photoview.PhotoView: hands on to the served
// PhotoView 1.2.4 (uk.co.senab.photoview.PhotoView, pinch zoom), under the package name the app uses.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
