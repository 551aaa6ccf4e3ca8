package app.log;

import android.content.Context;
import android.os.Binder;
import android.text.format.Formatter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The VPN service as bound screens see it: the connection's state, its log and traffic, and the
 * listeners told of each change. The service hands it out as its binder and changes it on the
 * main thread only.
 */
public abstract class VpnConnection extends Binder {

    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 5;
    public static final int STATE_DISCONNECTED = 6;

    /**
     * Told of the state's name, the latest progress line and the upload and download
     * speeds, formatted.
     */
    public interface Listener {
        void onVpnUpdate(String state, String lastMessage, String upload, String download);
    }

    public LogView logView = new LogView();

    private final ArrayList<Listener> listeners = new ArrayList<Listener>();
    private final Context context;
    private WeakReference<Context> attached = new WeakReference<Context>(null);
    private int state = STATE_DISCONNECTED;
    private String lastMessage;
    private long uploadSpeed;
    private long downloadSpeed;

    protected VpnConnection(Context context) {
        this.context = context;
    }

    public int getState() {
        return state;
    }

    /**
     * The screen showing this connection attaches its context, whose locale then formats the
     * speeds.
     */
    public void attach(Context context) {
        attached = new WeakReference<Context>(context);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Ends the connection; the state becomes STATE_DISCONNECTED and the service stops.
     */
    public abstract void disconnect();

    public void setState(int state) {
        this.state = state;
        notifyListeners();
    }

    public void log(int level, String message) {
        logView.entries.add(new LogEntry(level, message));
        if (logView.adapter != null) {
            logView.adapter.notifyDataSetChanged();
        }
        this.lastMessage = message;
        notifyListeners();
    }

    /**
     * Bytes per second sent and received.
     */
    public void setTraffic(long uploadSpeed, long downloadSpeed) {
        this.uploadSpeed = uploadSpeed;
        this.downloadSpeed = downloadSpeed;
        notifyListeners();
    }

    private void notifyListeners() {
        String stateName = state == STATE_CONNECTED ? "CONNECTED"
                : state == STATE_DISCONNECTED ? "DISCONNECTED" : "CONNECTING";
        String upload = formatSpeed(uploadSpeed);
        String download = formatSpeed(downloadSpeed);
        // A copy, as a listener may remove itself while told.
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            listener.onVpnUpdate(stateName, lastMessage, upload, download);
        }
    }

    private String formatSpeed(long bytesPerSecond) {
        Context screen = attached.get();
        return Formatter.formatShortFileSize(screen != null ? screen : context, bytesPerSecond) + "/s";
    }
}
