/*
 * View binding for fragment_finance_year_bottom. inflate builds the view and passes its root to
 * bind, which requires the yearRecycler child. bind returns a binding holding the LinearLayout
 * root and that list, or throws a NullPointerException naming the missing id.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelin.beauty.R;

/**
 * Binds fragment_finance_year_bottom, whose only required view is the list of years.
 */
public final class FragmentFinanceYearBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView yearRecycler;

  private FragmentFinanceYearBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView yearRecycler) {
    this.rootView = rootView;
    this.yearRecycler = yearRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceYearBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceYearBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_finance_year_bottom, parent, false);
    // parent is marked @Nullable, yet with attachToParent true a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceYearBottomBinding bind(@NonNull View rootView) {
    // A missing list breaks out with its id, which becomes the exception message below.
    int id;
    missingId: {
      id = R.id.yearRecycler;
      RecyclerView yearRecycler = ViewBindings.findChildViewById(rootView, id);
      if (yearRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding fits only a layout whose root is of that
      // type.
      return new FragmentFinanceYearBottomBinding((LinearLayout) rootView, yearRecycler);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
