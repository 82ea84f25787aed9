/*
 * Empty serializable type with no fields or methods, so it carries no data.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

public class RoomConfigBean implements Serializable{
}
