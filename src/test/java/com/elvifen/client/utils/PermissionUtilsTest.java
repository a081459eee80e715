/*
 * Checks that starting MainActivity requests only the runtime permissions not yet granted, read
 * from Robolectric's record of the activity's last permission request.
 */
package com.elvifen.client.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.elvifen.client.AppHarness;
import com.elvifen.client.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PermissionUtilsTest extends AppHarness {

    @Test
    public void startAsksOnlyForWhatIsNotGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // With only CAMERA granted, the request must hold exactly the two storage permissions, in
        // this order.
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                shadowOf(start(MainActivity.class)).getLastRequestedPermission().requestedPermissions);

        // Grants add to the application's set, so all three are now granted and a fresh activity
        // should request nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(start(MainActivity.class)).getLastRequestedPermission());
    }
}
