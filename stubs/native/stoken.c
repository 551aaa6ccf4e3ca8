/* Stand-in for the native stoken library: empty, so that System.loadLibrary("stoken") succeeds on the Robolectric host. */
