// Stand-in for com.lidroid.xutils.exception.HttpException (xUtils 2, not served by the registry).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
