// Working replacement for Grant's PermissionsManager written from this app's calls; reads the real
// permission state with ContextCompat.checkSelfPermission and asks the system for missing ones.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * When every permission asked for is granted, the action's onGranted() runs at once. Otherwise the
 * missing ones are requested from the system, and the user's answer decides: onGranted() when all
 * are granted, else onDenied(permission) with the first one refused. The answer reaches this manager
 * through a small fragment added to the activity, so the app need not forward
 * onRequestPermissionsResult. For an activity that is not a FragmentActivity the request is made
 * and onDenied(permission) runs at once.
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 1;
    private static final String FRAGMENT_TAG = "grant_permissions";
    private static PermissionsManager instance;

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.action = action;
            try {
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
                fragment.requestPermissions(request, REQUEST_CODE);
                return;
            } catch (IllegalStateException e) {
                // The fragment manager is busy (called from inside a fragment transaction): ask
                // without waiting for the answer.
            }
        }
        ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
        if (action != null) {
            action.onDenied(request[0]);
        }
    }

    /** Receives the system's answer to one request, hands it to the action and removes itself. */
    public static class RequestFragment extends Fragment {

        private PermissionsResultAction action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (action == null) {
                // Re-created after the activity was rebuilt: nobody is waiting for the answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            PermissionsResultAction result = action;
            action = null;
            if (result == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result.onDenied(permissions[i]);
                    return;
                }
            }
            if (permissions.length == 0) {
                // The request was interrupted; nothing was granted.
                result.onDenied(null);
                return;
            }
            result.onGranted();
        }
    }
}
