/*
 * Binds TakePhotoActivity's views: it finds the photo image and two other clickable views in the
 * given root and stores the image in the activity's mIvPhoto field. It routes clicks on all three
 * views to the activity's single onClick through debouncing listeners. Each clicked view is also
 * kept here so that unbind can later detach its listener and drop the reference.
 */
package com.elvifen.client.ui.activity.photo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class TakePhotoActivity_ViewBinding implements Unbinder {
    private TakePhotoActivity target;

    private View viewIvPhoto;
    private View viewTvCamera;
    private View viewTvAlbum;

    @UiThread
    public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the root; the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onClick'");
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        viewIvPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
        viewTvCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
        viewTvAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TakePhotoActivity target = this.target;
        // A second unbind throws, because the first call leaves target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the teardown so that any later call is caught by the check
        // above.
        this.target = null;

        target.mIvPhoto = null;

        viewIvPhoto.setOnClickListener(null);
        viewIvPhoto = null;
        viewTvCamera.setOnClickListener(null);
        viewTvCamera = null;
        viewTvAlbum.setOnClickListener(null);
        viewTvAlbum = null;
    }
}
