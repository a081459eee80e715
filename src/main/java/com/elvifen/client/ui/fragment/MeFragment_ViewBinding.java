/*
 * Binds MeFragment: it assigns the two TextViews, then finds eight clickable views and gives each
 * one a debouncing listener. Every listener calls the fragment's single onClick, which tells the
 * views apart by id. Each clickable view is also kept in its own field so that unbind can remove
 * its listener. unbind clears the fragment's fields, detaches all eight listeners and throws if it
 * is called a second time.
 */
package com.elvifen.client.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    private View viewTvTabA;
    private View viewTvTabB;
    private View viewTvTabC;
    private View viewTvTabD;
    private View viewLayoutInfo;
    private View viewLayoutAddress;
    private View viewLayoutSetting;
    private View viewLayoutLogout;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class and fails if the id names a view of
        // another type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        // Reused as a temporary for each lookup; the per-view fields below keep every result.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_tab_a, "method 'onClick'");
        viewTvTabA = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same wiring as tab a; all eight views share the one onClick entry point.
        view = Utils.findRequiredView(source, R.id.tv_tab_b, "method 'onClick'");
        viewTvTabB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_c, "method 'onClick'");
        viewTvTabC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_d, "method 'onClick'");
        viewTvTabD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout rows use the same pattern; onClick distinguishes them from the tabs only by
        // id.
        view = Utils.findRequiredView(source, R.id.layout_info, "method 'onClick'");
        viewLayoutInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
        viewLayoutAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
        viewLayoutSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The logout row goes through the same debounce, so a double tap opens only one
        // confirmation dialog.
        view = Utils.findRequiredView(source, R.id.layout_logout, "method 'onClick'");
        viewLayoutLogout = view;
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
        MeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else so that a repeated call fails at the check above.
        this.target = null;

        // The TextView fields are cleared so the fragment holds no stale views after unbinding.
        target.mTvName = null;
        target.mTvId = null;

        // Removing each listener breaks the reference from the view back to the fragment through
        // its anonymous listener.
        viewTvTabA.setOnClickListener(null);
        viewTvTabA = null;
        viewTvTabB.setOnClickListener(null);
        viewTvTabB = null;
        viewTvTabC.setOnClickListener(null);
        viewTvTabC = null;
        viewTvTabD.setOnClickListener(null);
        viewTvTabD = null;
        viewLayoutInfo.setOnClickListener(null);
        viewLayoutInfo = null;
        viewLayoutAddress.setOnClickListener(null);
        viewLayoutAddress = null;
        viewLayoutSetting.setOnClickListener(null);
        viewLayoutSetting = null;
        viewLayoutLogout.setOnClickListener(null);
        // All eight fields end null, so this binding cannot be reused after unbind.
        viewLayoutLogout = null;
    }
}
