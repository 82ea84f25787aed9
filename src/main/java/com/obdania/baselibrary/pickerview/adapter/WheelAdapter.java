/*
 * Item source for a wheel, offering indexed lookup, reverse lookup and an item count.
 */
package com.obdania.baselibrary.pickerview.adapter;

public interface WheelAdapter<T> {

	public T getItem(int index);
	public int indexOf(T object);
	public int getItemsCount();

}
