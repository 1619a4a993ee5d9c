// Stand-in for com.lidroid.xutils.http.ResponseInfo (xUtils 2, not served by the registry).
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    /** For a download: the written file. */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
