/*
 * An empty extension of IBaseView; initView is its sole required method.
 */
package com.obdania.renthouse.iview;

public interface IPropertyManagementActivityView extends IBaseView {

}
