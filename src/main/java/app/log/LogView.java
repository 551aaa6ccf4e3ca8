/*
 * Keeps an in-memory list of log entries and shows it in an Android list widget through an inner
 * adapter that reads the outer list directly. Each row is a TextView holding one entry formatted
 * with the adapter's current time format.
 */
package app.log;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class LogView {

    public LogAdapter adapter;
    public ArrayList<LogEntry> entries;

    public LogView() {
        entries = new ArrayList<LogEntry>();
    }

    public class LogAdapter extends BaseAdapter {

        public String timeFormat;
        public Context context;

        public LogAdapter(Context context) {
            super();
            // Time-only stamps by default; "long" adds the date and "none" drops the time.
            this.timeFormat = "short";
            this.context = context;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int i) {
            return entries.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the position, so a row's id changes when entries are inserted before it.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            TextView textView;
            // A recycled row is reused only if it is a TextView; otherwise a new one is built from
            // the stored context.
            if (convertView != null && convertView instanceof TextView) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(context);
            }
            textView.setText(entries.get(i).format(timeFormat));
            return textView;
        }
    }
}
