// Working replacement for Grant's PermissionsResultAction written from this app's calls.
package com.anthonycr.grant;

/** What to do once the permissions asked for are known to be granted, or one of them denied. */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
