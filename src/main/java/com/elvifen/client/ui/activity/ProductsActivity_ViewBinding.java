/*
 * Attaches a ProductsActivity to its views: the search input, the list and the empty-state text
 * are stored in the activity. Only iv_back gets a listener, which forwards to the activity's
 * onClick. unbind clears those three fields and the back listener, and a second unbind throws.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class ProductsActivity_ViewBinding implements Unbinder {
  private ProductsActivity target;

  private View viewIvBack;

  public ProductsActivity_ViewBinding(ProductsActivity target) {
    // Looks ids up under the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductsActivity_ViewBinding(final ProductsActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductsActivity target = this.target;
    // A null target means unbind already ran; the check stops the views from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRvList = null;
    target.mTvNoData = null;

    // Dropping the listener releases the captured target, so the back view no longer reaches the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
