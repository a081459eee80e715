package com.elvifen.client;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.client.ui.activity.MainActivity;

import org.junit.Test;

/**
 * The start command of the README (not part of the test run): starts the app as Android would,
 * MyApplication and the launcher activity, against the API server stand-in, and prints the texts
 * that the first screen shows.
 */
public class AppStart extends AppHarness {

    @Test
    public void start() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_hot)).getChildCount() > 0);
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
