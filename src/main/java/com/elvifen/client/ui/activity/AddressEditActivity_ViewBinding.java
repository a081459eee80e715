/*
 * Binds AddressEditActivity's form. Four input views are looked up and stored directly, while
 * tv_zone is found once and used both as the mTvZone field and as a click target. iv_back, tv_zone
 * and tv_submit each get a debouncing listener that forwards to the activity's onClick, which
 * tells them apart by id. The clicked views are kept in fields so unbind can detach the listeners
 * and clear the activity's view fields; unbind may be called once.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View view7f080089;

  private View view7f080181;

  private View view7f08018f;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the decor view as the search root, so this constructor needs setContentView to have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtFirstname = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'mEtFirstname'", EditText.class);
    target.mEtTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'mEtTelephone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    // One lookup serves both roles; castView then checks that the view is a TextView before
    // storing it in the activity.
    view = Utils.findRequiredView(source, R.id.tv_zone, "field 'mTvZone' and method 'onClick'");
    target.mTvZone = Utils.castView(view, R.id.tv_zone, "field 'mTvZone'", TextView.class);
    view7f080181 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f08018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // Because target is nulled before the fields are touched, a second unbind throws instead of
    // clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFirstname = null;
    target.mEtTelephone = null;
    target.mTvZone = null;
    target.mEtAddress = null;
    target.mCbDefault = null;

    // The listeners hold the final target captured by the constructor, so they are removed to
    // release the activity.
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;
  }
}
