package com.elvifen.client.ui.activity.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.ui.base.BaseActivity;

public class TakePhotoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_photo, R.id.tv_camera, R.id.tv_album})
    public void onClick(View view) {
    }
}
