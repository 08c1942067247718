/*
 * Gives typed access to the views of the finance_fragment layout. These sit under a
 * ConstraintLayout root: a swipe-refresh layout, a horizontal scroll view, a chip group, a card
 * label, two linear containers, paired info and value TextViews for appointments, clients,
 * expenses and income, and a title. The inflate overloads inflate the layout unattached and pass
 * its root to bind, which finds all fifteen children by id, in a fixed order, before constructing
 * the instance. Any missing id stops bind with a NullPointerException naming that resource, and
 * only a ConstraintLayout root survives the final cast.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.brarelin.beauty.R;

public final class FinanceFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot; the fifteen child views below
   * are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentsInfo;

  @NonNull
  public final TextView appointmentsValueText;

  @NonNull
  public final ChipGroup categoriesChipGroup;

  @NonNull
  public final TextView clientsInfo;

  @NonNull
  public final TextView clientsValueText;

  @NonNull
  public final TextView expenseInfo;

  @NonNull
  public final TextView expenseValueText;

  @NonNull
  public final LinearLayout expensesContainer;

  @NonNull
  public final LinearLayout incomeContainer;

  @NonNull
  public final TextView incomeInfo;

  @NonNull
  public final TextView incomeValueText;

  @NonNull
  public final MaterialCardView proModeLabel;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind, which has checked every argument for null before the fields
   * are set.
   */
  private FinanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentsInfo, @NonNull TextView appointmentsValueText,
      @NonNull ChipGroup categoriesChipGroup, @NonNull TextView clientsInfo,
      @NonNull TextView clientsValueText, @NonNull TextView expenseInfo,
      @NonNull TextView expenseValueText, @NonNull LinearLayout expensesContainer,
      @NonNull LinearLayout incomeContainer, @NonNull TextView incomeInfo,
      @NonNull TextView incomeValueText, @NonNull MaterialCardView proModeLabel,
      @NonNull HorizontalScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appointmentsInfo = appointmentsInfo;
    this.appointmentsValueText = appointmentsValueText;
    this.categoriesChipGroup = categoriesChipGroup;
    this.clientsInfo = clientsInfo;
    this.clientsValueText = clientsValueText;
    this.expenseInfo = expenseInfo;
    this.expenseValueText = expenseValueText;
    this.expensesContainer = expensesContainer;
    this.incomeContainer = incomeContainer;
    this.incomeInfo = incomeInfo;
    this.incomeValueText = incomeValueText;
    this.proModeLabel = proModeLabel;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root is not attached, and its layout parameters
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case. When attachToParent is true, the root is added to
    // parent by hand below, so parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.finance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is written
    // before each lookup, so it still holds the failing id after the break. Lookups run in field
    // order, so when several views are missing, the first in this sequence is reported; for
    // example, appointmentsInfo is reported before title.
    missingId: {
      id = R.id.appointmentsInfo;
      // The found view is cast to the local's declared type, so a view with this id but of another
      // class raises ClassCastException instead of the missing-view error.
      TextView appointmentsInfo = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsInfo == null) {
        break missingId;
      }

      id = R.id.appointmentsValueText;
      TextView appointmentsValueText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsValueText == null) {
        break missingId;
      }

      id = R.id.categoriesChipGroup;
      ChipGroup categoriesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesChipGroup == null) {
        break missingId;
      }

      id = R.id.clientsInfo;
      TextView clientsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientsInfo == null) {
        break missingId;
      }

      id = R.id.clientsValueText;
      TextView clientsValueText = ViewBindings.findChildViewById(rootView, id);
      if (clientsValueText == null) {
        break missingId;
      }

      id = R.id.expenseInfo;
      TextView expenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (expenseInfo == null) {
        break missingId;
      }

      id = R.id.expenseValueText;
      TextView expenseValueText = ViewBindings.findChildViewById(rootView, id);
      if (expenseValueText == null) {
        break missingId;
      }

      id = R.id.expensesContainer;
      LinearLayout expensesContainer = ViewBindings.findChildViewById(rootView, id);
      if (expensesContainer == null) {
        break missingId;
      }

      id = R.id.incomeContainer;
      LinearLayout incomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (incomeContainer == null) {
        break missingId;
      }

      id = R.id.incomeInfo;
      TextView incomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (incomeInfo == null) {
        break missingId;
      }

      id = R.id.incomeValueText;
      TextView incomeValueText = ViewBindings.findChildViewById(rootView, id);
      if (incomeValueText == null) {
        break missingId;
      }

      id = R.id.proModeLabel;
      MaterialCardView proModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (proModeLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The root cast to
      // ConstraintLayout happens last, so a wrong root type surfaces only once every child exists.
      return new FinanceFragmentBinding((ConstraintLayout) rootView, appointmentsInfo,
          appointmentsValueText, categoriesChipGroup, clientsInfo, clientsValueText, expenseInfo,
          expenseValueText, expensesContainer, incomeContainer, incomeInfo, incomeValueText,
          proModeLabel, scrollView, swipeRefreshLayout, title);
    }
    // getResourceName maps the stored integer id back to its name, so the message identifies the
    // missing view, for example the one under R.id.swipeRefreshLayout, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here to signal that the inflated layout lacks a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
