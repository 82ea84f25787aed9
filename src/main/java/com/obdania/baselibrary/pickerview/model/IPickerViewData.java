package com.obdania.baselibrary.pickerview.model;

/**
 *
 * ClassName:  IPickerViewData
 * @Description:  选项数据接口类
 *
 */
public interface IPickerViewData {

	/**
	 * Supplies the text shown for this item in the picker.
	 */
	String getPickerViewText();
}
