/*
 * Base fragment that creates a service binder for the VPN service, listens for local error
 * broadcasts between start and stop, and turns connection-state updates into callbacks. Subclasses
 * override the empty hooks for errors and connection changes. On destroy the binder is stopped,
 * its listener is detached and it is unbound.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.fragment.BaseFragment;
import app.ui.fragment.ServiceBinder;
import app.log.VpnConnection;
import app.log.VpnManager;

import com.app.mobile.vpn.AppOpenVpnService;

import java.util.regex.Pattern;

/**
 * Abstract fragment to take care of connecting to service and intent/broadcastreceivers, also for generic handling of connection
 */
public abstract class VpnStatusFragment extends Fragment {

    /**
     * Set in onCreate; onDestroy checks for null in case onCreate never ran.
     */
    public VpnManager session;

    // The compiled pattern is not kept
    {
        Pattern.compile("^(((?!-)[A-Za-z0-9-]{1,63}(?<!-)\\.)+[A-Za-z]{2,6}|localhost|(([0-9]{1,3}\\.){3})[0-9]{1,3})(:[0-9]{1,5})?$");
    }

    public ErrorReceiver errorReceiver = new ErrorReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the concrete subclass to also be a BaseFragment, or onCreate throws
        // ClassCastException.
        session = new ServiceBinder((BaseFragment) this, requireContext(), true, AppOpenVpnService.class);
    }

    public void onVpnError(String message) {
    }

    public void onVpnFatalError(String message){
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is skipped when getContext() is null; onStop() unregisters this same receiver instance,
        // so the two must stay paired.
        if (getContext() != null) {
            Log.w("MainFragment", "onStart: Registering receiver");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(errorReceiver,
                new IntentFilter("com.example.VPN_ERRORS"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getContext() != null) {
            Log.w("MainFragment", "onStop: unregisterReceiver");
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(errorReceiver);

        }
    }

    public class ErrorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("MainFragment", "onReceive: ");
            if ("com.example.VPN_ERRORS".equals(intent.getAction())) {
                // A missing type extra defaults to 11, so untyped broadcasts take the non-fatal
                // path; any other type matches no case and is ignored. msg is null when its extra
                // is absent.
                int type = intent.getIntExtra("com.example.EXTRA_TYPE", 11);
                String msg = intent.getStringExtra("com.example.EXTRA_MESSAGE");
                Log.i("MainFragment", "onReceive: Handle errors: " + msg + " TYPE: " + type);
                switch (type) {
                    case 12:
                        onVpnFatalError(msg);
                        break;
                    case 11:
                        onVpnError(msg);
                        break;
                }
            }
        }
    }

    /**
     * Starts disconnected, so a first update reporting disconnected fires no callback. Only the
     * connected and disconnected states change connected; other states just become lastState.
     */
    public int lastState = VpnConnection.STATE_DISCONNECTED;
    public boolean connected = false;

    public void updateUI(VpnConnection vpnConnection) {
        int currentState = vpnConnection.getState();
        // Runs on every update, even when the state is unchanged; requireContext throws if the
        // fragment is detached.
        vpnConnection.attach(requireContext());

        // E.g. disconnected then connected fires the hook with true; a repeated connected update
        // does nothing. An intermediate state is stored without a callback, so connected, some
        // other state, then connected fires true again.
        if (lastState != currentState) {
            Log.e("MainFragment", "updateUI Old and new state not equal: " + currentState);

            if (currentState == VpnConnection.STATE_DISCONNECTED) {
                connected = false;
                onConnectionChanged(connected);
            } else if (currentState == VpnConnection.STATE_CONNECTED) {
                connected = true;
                onConnectionChanged(connected);
            }
            lastState = currentState;
        }
    }

    public void onConnectionChanged(boolean connected) {
    }

    @Override
    public void onDestroy() {
        // Teardown happens before the superclass call: stop, detach the listener if a connection
        // exists, then unbind.
        if (session != null) {
            session.stop();
            VpnConnection vpnConnection = session.connection;
            if (vpnConnection != null) {
                vpnConnection.removeListener(session.listener);
            }
            session.unbind();
        }
        super.onDestroy();

    }
}
