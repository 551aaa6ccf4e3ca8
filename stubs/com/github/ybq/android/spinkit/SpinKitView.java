/*
 * Stand-in for com.github.ybq.android.spinkit.SpinKitView of Android-SpinKit, which is not served
 * here: the layouts' loading spinner, shown as the platform's indeterminate progress bar.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
