/*
 * Checks the update prompt at startup. With the server's version code at 3 no PromptDialog
 * appears; at 4 one appears, titled with the newer version name. Confirming it opens a market:
 * link for the app's package.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;
import com.elvifen.client.ui.view.PromptDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VersionCheckTest extends AppHarness {

    @Test
    public void startPromptsOnlyForANewerVersionAndOpensTheStore() {
        mServer.data.version.get(0).version_code = "3";
        start(MainActivity.class);
        // settle lets the version request finish, so the missing prompt does not just mean the
        // reply is still pending.
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PromptDialog);

        mServer.data.version.get(0).version_code = "4";
        MainActivity main = start(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        assertEquals("1.0.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        confirm();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.elvifen.client", intent.getDataString());
    }
}
