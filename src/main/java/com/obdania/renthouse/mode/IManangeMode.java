package com.obdania.renthouse.mode;

/**
 * Declares refresh and load-more lookups keyed by phone and type; ManangeModeImpl implements it.
 */
public interface IManangeMode {
    void getManangeRefreshDates(String phone, int type, CallBackListener callBackListener);

    void getManangeLoadMoreDates(String phone, int type, CallBackListener callBackListener);
}
