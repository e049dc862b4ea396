/*
 * Binds the financial pact layout's four children to typed fields under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind looks up the children one by one and returns
 * an instance only if all four exist, otherwise throwing with the first absent id. The fields are
 * final references to the views; this class does not load anything into the WebView or the other
 * views.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityFinancialPactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final WebView webView;

  private ActivityFinancialPactBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull View top, @NonNull BLTextView tvConfirm,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialPactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialPactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves layout parameters without attaching; attachment follows only
    // when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_financial_pact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialPactBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break from any check skips the return, leaving id as the first absent view's id. If
    // head_view and web_view were both absent, head_view would be reported, since it is checked
    // first.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Typed as WebView, so a view with this id of any other class throws ClassCastException
      // here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFinancialPactBinding((LinearLayout) rootView, headView, top, tvConfirm,
          webView);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
