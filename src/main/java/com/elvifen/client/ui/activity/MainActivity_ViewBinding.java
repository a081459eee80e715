/*
 * Binds MainActivity's views to its fields and routes their clicks to its onClick, taking each
 * view by id from a root view. The constructor finds every view up front, casts the ones whose
 * field has a narrower type, and attaches a debouncing click listener where a click is wanted. The
 * click views are also kept here so that unbind can later detach their listeners. A binding is
 * meant to be built once and unbound once, because the second unbind call throws.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null here marks the binding as
   * already released.
   */
  private MainActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove the click listeners it
   * set; none of them is read anywhere else.
   */
  private View viewTvSearch;

  private View viewTvGo;

  private View viewTvInfo;

  private View viewTvNote;

  private View viewTvContact;

  private View viewIvBack;

  private View viewLayoutEmpty;

  private View viewIvMenu;

  private View viewIvNews;

  private View viewLayoutEmptyCart;

  private View viewLayoutMenuCart;

  private View viewTvClear;

  private View viewLayoutA;

  private View viewLayoutB;

  private View viewLayoutC;

  private View viewLayoutD;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * every required lookup below fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    // castView checks that the view found is a TextView, so a layout that changes the widget type
    // fails here and not later at use.
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // dispatched, so a double tap calls onClick only once; every listener below forwards the view,
    // and onClick has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four fields are plain View references, so no cast is applied and any widget type in
    // the layout is accepted.
    target.mViewMenu = Utils.findRequiredView(source, R.id.layout_menu, "field 'mViewMenu'");
    target.mViewCart = Utils.findRequiredView(source, R.id.layout_cart, "field 'mViewCart'");
    target.mViewCartBg = Utils.findRequiredView(source, R.id.layout_bg_cart, "field 'mViewCartBg'");
    target.mViewBottomBar = Utils.findRequiredView(source, R.id.layout_bottom_bar, "field 'mViewBottomBar'");
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onClick'");
    target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
    viewTvGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the ones after it up to layout_d have no field on the target; they are looked
    // up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onClick'");
    viewTvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "method 'onClick'");
    viewTvNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_empty, "method 'onClick'");
    viewLayoutEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news, "method 'onClick'");
    viewIvNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_empty_cart, "method 'onClick'");
    viewLayoutEmptyCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_menu_cart, "method 'onClick'");
    viewLayoutMenuCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four tab containers layout_a to layout_d each send their own view to onClick, so a tab
    // is identified by the container's id, not by its text or icon.
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    viewLayoutA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    viewLayoutB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_c, "method 'onClick'");
    viewLayoutC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_d, "method 'onClick'");
    viewLayoutD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list is built in the order a, b, c, d, so index i is the text of the i-th tab; because
    // each lookup throws when a view is missing, the null filter never drops an entry here and the
    // list always holds four views.
    target.mTvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_tab_a, "field 'mTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tab_b, "field 'mTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tab_c, "field 'mTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tab_d, "field 'mTvList'", TextView.class));
    // Built in the same a to d order as mTvList, so the icon and the text of one tab share the
    // same index.
    target.mIvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_tab_a, "field 'mIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_tab_b, "field 'mIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_tab_c, "field 'mIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_tab_d, "field 'mIvList'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Reads the field into a local and clears it at once, so a second call sees null and throws
    // instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the view tree, so code that runs after
    // unbind has to expect null there.
    target.mTvSearch = null;
    target.mViewMenu = null;
    target.mViewCart = null;
    target.mViewCartBg = null;
    target.mViewBottomBar = null;
    target.mRvList = null;
    target.mTvCount = null;
    target.mTvMoney = null;
    target.mTvGo = null;
    target.mTvList = null;
    target.mIvList = null;

    // Each listener captures the target, so removing it stops the views from keeping the activity
    // reachable; the stored view is then dropped as well.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
    viewTvInfo.setOnClickListener(null);
    viewTvInfo = null;
    viewTvNote.setOnClickListener(null);
    viewTvNote = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutEmpty.setOnClickListener(null);
    viewLayoutEmpty = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvNews.setOnClickListener(null);
    viewIvNews = null;
    viewLayoutEmptyCart.setOnClickListener(null);
    viewLayoutEmptyCart = null;
    viewLayoutMenuCart.setOnClickListener(null);
    viewLayoutMenuCart = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewLayoutA.setOnClickListener(null);
    viewLayoutA = null;
    viewLayoutB.setOnClickListener(null);
    viewLayoutB = null;
    viewLayoutC.setOnClickListener(null);
    viewLayoutC = null;
    viewLayoutD.setOnClickListener(null);
    viewLayoutD = null;
  }
}
