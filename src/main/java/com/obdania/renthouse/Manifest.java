/*
 * Holds one permission name constant, scoped to this app's package, for push messages.
 */
package com.obdania.renthouse;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.obdania.renthouse.permission.JPUSH_MESSAGE";
    }
}
