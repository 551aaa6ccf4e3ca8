/*
 * The constructor binds the service at once, and when the binder arrives onServiceConnected casts
 * it to VpnConnection, registers the listener and hands the connection to the subclass. Updates
 * flow through that listener, which drops them once stop has run but stays registered. unbind
 * removes the listener and releases the binding. Because connection and bound are cleared as it
 * goes, repeated calls do nothing more.
 */
package app.log;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the VPN service S for a screen and relays the connection's updates to it until stopped.
 */
public abstract class VpnManager<S extends Service> implements ServiceConnection {

    /**
     * Null until onServiceConnected, and null again after onServiceDisconnected or unbind.
     */
    public VpnConnection connection;

    public VpnConnection.Listener listener = new VpnConnection.Listener() {
        @Override
        public void onVpnUpdate(String state, String lastMessage, String upload, String download) {
            // stop only sets this flag, so the listener keeps receiving calls until unbind removes
            // it.
            if (!stopped) {
                VpnManager.this.onVpnUpdate(state, lastMessage, upload, download);
            }
        }
    };

    private final Context context;
    private boolean bound;
    private boolean stopped;

    /**
     * Binds at once, creating the service if needed. With autoUnbindOnDestroy, a context with a
     * lifecycle (an activity) unbinds when it is destroyed.
     */
    public VpnManager(Context context, boolean autoUnbindOnDestroy, Class<?> serviceClazz) {
        this.context = context;
        // If bindService returns false, bound stays false and unbind never calls unbindService.
        bound = context.bindService(new Intent(context, serviceClazz), this, Context.BIND_AUTO_CREATE);
        // Other contexts, or autoUnbindOnDestroy false, leave unbind to the caller.
        if (autoUnbindOnDestroy && context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        unbind();
                    }
                }
            });
        }
    }

    public abstract void onServiceConnected(VpnConnection service);

    public abstract void onVpnUpdate(String state, String lastMessage, String upload, String download);

    public VpnConnection getVpnConnection() {
        return connection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast throws ClassCastException unless the service's onBind returns a VpnConnection.
        connection = (VpnConnection) binder;
        connection.addListener(listener);
        onServiceConnected(connection);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the reference is dropped, so a later unbind skips removeListener.
        connection = null;
    }

    /**
     * No update reaches the screen after this.
     */
    public void stop() {
        stopped = true;
    }

    public void unbind() {
        // Both guards make a second unbind, such as the destroy observer after a manual call, do
        // nothing.
        if (connection != null) {
            connection.removeListener(listener);
            connection = null;
        }
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
    }
}
