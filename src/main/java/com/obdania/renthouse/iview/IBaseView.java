/*
 * Base contract for screens; every view interface shown here extends it for initView.
 */
package com.obdania.renthouse.iview;

public interface IBaseView {
    /**
     * 加载view和控件
     */
     void  initView();
}
