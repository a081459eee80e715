/*
 * Requests at runtime those permissions from a fixed list of camera and storage permissions that
 * the app does not hold yet. It makes one request for all of the missing ones, and no request when
 * none are missing.
 */
package com.elvifen.client.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /** The runtime permissions that the manifest declares. */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE = 1;

    /**
     * Asks for those of the app's permissions that are not granted yet.
     */
    public static void checkPermission(Activity activity) {
        List<String> list = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Only permissions that are not yet granted are collected.
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        // Skips the request entirely when every permission is already granted. For example, if
        // camera is granted but both storage permissions are not, the request asks for those two.
        if (!list.isEmpty()) {
            ActivityCompat.requestPermissions(activity, list.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
