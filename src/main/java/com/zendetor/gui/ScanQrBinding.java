/*
 * Holds references to six views of the QR scan screen, each final and set once by the constructor;
 * the subclass looks them up and passes them in. The scanner is typed as the code-scanner
 * library's CodeScannerView, so callers can use it without a cast.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.budiyev.android.codescanner.CodeScannerView;

/**
 * Binding of the layout pn_activity_scan_qr: the views the code reads.
 */
public abstract class ScanQrBinding extends ViewDataBinding {
  @NonNull
  public final View btConnectedSite;

  @NonNull
  public final View btScanPic;

  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order is what ScanQrBindingImpl relies on: it passes bindings[1] through bindings[6]
   * in this order, so reordering here misassigns views or fails a cast.
   */
  protected ScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount, View btConnectedSite, View btScanPic, View ivBack, ImageView ivMask, CodeScannerView scannerView, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConnectedSite = btConnectedSite;
    this.btScanPic = btScanPic;
    this.ivBack = ivBack;
    this.ivMask = ivMask;
    this.scannerView = scannerView;
    this.tvTips = tvTips;
  }
}
