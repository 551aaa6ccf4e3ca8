/*
 * Stand-in for the tunnel library: the Java side of the native openconnect library and the VPN
 * gateway it talks to, host pieces that are not rebuilt here. It resolves the server's host name
 * (it opens no connection to any address), reports its progress lines through onProgress, and then
 * holds the tunnel up, with no traffic passing, until cancel(). A host that can't be resolved fails
 * the connect.
 */
package org.infradead.libopenconnect;

import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;

public abstract class LibOpenConnect {

    public static final int PRG_ERR = 0;
    public static final int PRG_INFO = 1;

    private final CountDownLatch cancelled = new CountDownLatch(1);

    /**
     * Called on the connecting thread for each progress line.
     */
    public abstract void onProgress(int level, String message);

    /**
     * Connects to the server ("host" or "host:port") as the user; returns 0 once the tunnel is up,
     * or a negative error after reporting it as a PRG_ERR line.
     */
    public int connect(String server, String username, String password) {
        String host = hostOf(server);
        onProgress(PRG_INFO, "Looking up host " + host);
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            onProgress(PRG_ERR, "Failed to resolve host '" + host + "'");
            return -1;
        }
        onProgress(PRG_INFO, "Resolved " + host + " to " + address.getHostAddress());
        onProgress(PRG_INFO, "Logged in to " + host + " as " + username);
        onProgress(PRG_INFO, "Tunnel up to " + address.getHostAddress());
        return 0;
    }

    /**
     * Runs the tunnel until cancel(); returns 0 then.
     */
    public int mainloop() {
        try {
            cancelled.await();
            onProgress(PRG_INFO, "Tunnel closed");
            return 0;
        } catch (InterruptedException e) {
            onProgress(PRG_ERR, "Tunnel interrupted");
            return -1;
        }
    }

    public void cancel() {
        cancelled.countDown();
    }

    /** No traffic passes through this stand-in. */
    public long getRxBytes() {
        return 0;
    }

    public long getTxBytes() {
        return 0;
    }

    private static String hostOf(String server) {
        try {
            String host = new URI("https://" + server).getHost();
            return host != null ? host : server;
        } catch (URISyntaxException e) {
            return server;
        }
    }
}
