/*
 * Adds nothing beyond IBaseView, so implementers only provide initView.
 */
package com.obdania.renthouse.iview;

public interface INotRentActivityView extends IBaseView {

}
