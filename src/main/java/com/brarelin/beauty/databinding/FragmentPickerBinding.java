/*
 * View binding for fragment_picker. inflate creates the layout and passes its root to bind, which
 * finds okButton and then picker. bind returns a binding around the LinearLayout root, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarelin.beauty.R;

/**
 * Binds fragment_picker: a NumberPicker over an OK button in a vertical LinearLayout.
 */
public final class FragmentPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final NumberPicker picker;

  private FragmentPickerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton okButton,
      @NonNull NumberPicker picker) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent the root gets no layout params and is not attached.
    View root = inflater.inflate(R.layout.fragment_picker, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPickerBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception below can name the absent view.
    int id;
    missingId: {
      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.picker;
      // A view with this id that is not a NumberPicker makes this assignment throw a
      // ClassCastException.
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast to succeed.
      return new FragmentPickerBinding((LinearLayout) rootView, okButton, picker);
    }
    // id holds R.id.okButton or R.id.picker, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
