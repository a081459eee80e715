/*
 * Checks the photo picker screen. The album and camera buttons start the matching system action,
 * and the answer is fed back through the shadow activity. Tapping the shown picture finishes with
 * RESULT_OK and the picture's path under KEY_PATH. An album answer comes back as the picked URI, a
 * camera thumbnail as a written file, and a tap with no picture does nothing.
 */
package com.elvifen.client.ui.activity.photo;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;
import com.elvifen.client.constant.Key;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class TakePhotoActivityTest extends AppHarness {

    private TakePhotoActivity mActivity;

    @Before
    public void open() {
        mActivity = start(TakePhotoActivity.class);
    }

    /** Clicks the button, checks the app it asks for and answers as that app. */
    private void answer(int id, String action, int code, Intent data) {
        click(mActivity, id);
        // Takes the intent the button started for a result, checks its action and answers it with
        // the given code and data, as the other app would.
        Intent asked = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        shadowOf(mActivity).receiveResult(asked, code, data);
    }

    private String tapPhoto() {
        click(mActivity, R.id.iv_photo);
        assertEquals(RESULT_OK, shadowOf(mActivity).getResultCode());
        assertTrue(mActivity.isFinishing());
        return shadowOf(mActivity).getResultIntent().getStringExtra(Key.KEY_PATH);
    }

    /**
     * A 4 by 4 ARGB bitmap is enough to give a non-empty PNG and a drawable.
     */
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void albumPictureShowsAndComesBackOnTap() throws Exception {
        // The album answer points at a real PNG file; its drawable is not set at once, so the test
        // waits for it.
        File file = new File(mActivity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);
        answer(R.id.tv_album, Intent.ACTION_PICK, RESULT_OK, new Intent().setData(uri));
        waitFor(() -> mActivity.mIvPhoto.getDrawable() != null);
        assertEquals(uri.toString(), tapPhoto());
    }

    @Test
    public void cameraThumbnailShowsAndComesBackAsAFile() {
        // The camera answer carries only a bitmap in the data extra; it shows at once, and the tap
        // returns the path of a non-empty file written from it.
        answer(R.id.tv_camera, MediaStore.ACTION_IMAGE_CAPTURE, RESULT_OK, new Intent().putExtra("data", bitmap()));
        assertNotNull(mActivity.mIvPhoto.getDrawable());
        assertTrue(new File(tapPhoto()).length() > 0);
    }

    @Test
    public void tapBeforeAPictureDoesNothing() {
        // A cancelled pick leaves no picture, so the later tap does not finish the screen.
        answer(R.id.tv_album, Intent.ACTION_PICK, RESULT_CANCELED, null);
        click(mActivity, R.id.iv_photo);
        assertFalse(mActivity.isFinishing());
    }
}
