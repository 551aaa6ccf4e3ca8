package app.databinding.listener;

import android.view.View;

/**
 * A view click listener that hands the click to a binding under the number the binding gave it,
 * so one binding can tell its clickable views apart in a single method.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mHandler;
    final int mSourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mHandler.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
