/*
 * The contract for uploading a local file, given its path, with the outcome reported to a
 * CallBackListener.
 */
package com.obdania.renthouse.mode;

public interface ContractDeposit {
    void uploadFile(String path, CallBackListener callBackListener);
}
