/*
 * Like CallBackListener, except that a failure carries the same type T as a success.
 */
package com.obdania.renthouse.mode;

public interface CallBackListener2<T> {
    public void onSuccess(T result);
    public void onFailure(T ex);
}
