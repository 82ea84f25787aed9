/*
 * A two-outcome callback: a result of type T on success, or a Throwable on failure.
 */
package com.obdania.renthouse.mode;

public interface CallBackListener<T> {
    public void onSuccess(T result);
    public void onFailure(Throwable ex);
}
