/* Stand-in for the native openconnect library: empty, so that System.loadLibrary("openconnect") succeeds on the Robolectric host. */
