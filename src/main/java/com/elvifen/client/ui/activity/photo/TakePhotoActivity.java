package com.elvifen.client.ui.activity.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.constant.Key;
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.utils.PictureUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture with the camera app or picks one from the album and shows it; tapping the
 * picture returns its path or URI under Key.KEY_PATH.
 */
public class TakePhotoActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    /** Path or URI of the picture shown; null until there is one. */
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_photo, R.id.tv_camera, R.id.tv_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                if (mPath != null) {
                    setResult(RESULT_OK, new Intent().putExtra(Key.KEY_PATH, mPath));
                    finish();
                }
                break;
            case R.id.tv_camera:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case R.id.tv_album:
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera app returns only a thumbnail: keep it as a file.
            Bitmap bitmap = data.getParcelableExtra("data");
            File file = new File(getCacheDir(), "photo.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
            mIvPhoto.setImageBitmap(bitmap);
            mPath = file.getPath();
        } else if (requestCode == REQUEST_ALBUM) {
            // Glide scales the album's full-size picture down to the view.
            mPath = data.getData().toString();
            PictureUtils.loadUrlPic(mActivity, mPath, mIvPhoto);
        }
    }
}
