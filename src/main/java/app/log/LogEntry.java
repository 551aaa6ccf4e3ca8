/*
 * Holds one log message stamped with the time it was built, and renders it as text with an
 * optional time prefix.
 */
package app.log;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogEntry implements Serializable {
    public long timestamp;
    public String message;

    public LogEntry(int level, String message) {
        timestamp = System.currentTimeMillis();
        this.message = message;
    }

    public String format(String timeFormat) {
        String timeString = "";
        // Any value other than "none" or "long" uses the time-only pattern, so "short" gives e.g.
        // "14:05:09 msg"; "none" returns the bare message.
        if (!timeFormat.equals("none")) {
            String pattern;
            Date date = new Date(timestamp);
            if (timeFormat.equals("long")) {
                pattern = "yyyy-MM-dd HH:mm:ss";
            } else {
                pattern = "HH:mm:ss";
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            timeString = dateFormat.format(date) + " ";
        }
        return timeString + message;
    }

    @Override
    public String toString() {
        return format("long");
    }

}
