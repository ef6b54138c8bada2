package com.qualarel.kingspay.tools;

/**
 * Single-method callback that receives a Throwable error.
 */
public interface ErrorCallback {
    void onError(Throwable error);
}
