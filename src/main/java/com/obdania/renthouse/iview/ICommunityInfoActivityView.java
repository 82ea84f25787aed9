/*
 * Declares no methods of its own, so only initView is required.
 */
package com.obdania.renthouse.iview;

public interface ICommunityInfoActivityView extends IBaseView {

}
