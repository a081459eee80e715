package com.elvifen.client.ui.activity;

import android.os.Bundle;

import com.elvifen.client.R;
import com.elvifen.client.ui.base.BaseActivity;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
