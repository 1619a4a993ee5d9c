// Stand-in for com.hyphenate.EMError (Easemob chat SDK, see EMCallBack): the error codes the app
// tells apart. The numbers are this stand-in's own.
package com.hyphenate;

public class EMError {
    public static final int NETWORK_ERROR = 1;
    public static final int INVALID_USER_NAME = 2;
    public static final int INVALID_PASSWORD = 3;
    public static final int USER_AUTHENTICATION_FAILED = 4;
    public static final int USER_NOT_FOUND = 5;
    public static final int SERVER_NOT_REACHABLE = 6;
    public static final int SERVER_TIMEOUT = 7;
    public static final int SERVER_BUSY = 8;
    public static final int SERVER_UNKNOWN_ERROR = 9;
}
