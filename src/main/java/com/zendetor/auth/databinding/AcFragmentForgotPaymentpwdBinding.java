package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zendetor.auth.R;

/**
 * Binding of ac_fragment_forgot_paymentpwd, the payment password lock notice with its countdown.
 */
public abstract class AcFragmentForgotPaymentpwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountCown;

  @NonNull
  public final TextView btForgotPwd;

  protected AcFragmentForgotPaymentpwdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCountCown, TextView btForgotPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountCown = tvCountCown;
    this.btForgotPwd = btForgotPwd;
  }

  @NonNull
  public static AcFragmentForgotPaymentpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AcFragmentForgotPaymentpwdBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_paymentpwd, root, attachToRoot, null);
  }
}
