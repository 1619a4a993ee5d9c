// Stand-in for com.hyphenate.EMCallBack (Easemob chat SDK: served, but it loads Android-only native
// libraries and needs its cloud, so the app runs with these stand-ins).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
