/*
 * Connects an AddressActivity to its layout: the constructor looks up the list and empty-text
 * views by id and stores them in the activity's fields, then gives iv_back and tv_add click
 * listeners that forward to the activity's onClick. The two clickable views are kept in fields so
 * unbind can detach their listeners. unbind may run once, after which the activity no longer holds
 * these views.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view7f080089;

  private View view7f080180;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the message names the
    // field.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A null target means unbind already ran; clearing it on the next line is what makes a repeat
    // call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvNoData = null;

    // The listeners capture target, so detaching them drops the views' link to the activity.
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
  }
}
