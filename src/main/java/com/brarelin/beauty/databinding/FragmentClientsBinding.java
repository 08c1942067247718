/*
 * Gives callers typed, non-null references to the fourteen required views of the fragment_clients
 * layout: an app bar, a recycler list, two floating buttons, a search field with its input layout,
 * a swipe-refresh container, an empty-state group and several text and layout views. The two
 * inflate overloads inflate the layout and always finish in bind. bind looks each id up in a fixed
 * order, stopping at the first absent one, and casts the root to CoordinatorLayout only when
 * building the instance. Every field is final and is set once by the private constructor, so an
 * instance mirrors exactly one view tree.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarelin.beauty.R;

public final class FragmentClientsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView clientsRecyclerView;

  @NonNull
  public final FloatingActionButton createBottomButton;

  @NonNull
  public final FloatingActionButton createUpButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton emptyButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchEditTextInput;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Only stores the references; it performs no checks, because bind has already checked every
   * view.
   */
  private FragmentClientsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView clientsRecyclerView,
      @NonNull FloatingActionButton createBottomButton,
      @NonNull FloatingActionButton createUpButton, @NonNull TextView description,
      @NonNull MaterialButton emptyButton, @NonNull LinearLayout emptyContainer,
      @NonNull TextView emptyText, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchEditTextInput,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clientsRecyclerView = clientsRecyclerView;
    this.createBottomButton = createBottomButton;
    this.createUpButton = createUpButton;
    this.description = description;
    this.emptyButton = emptyButton;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.searchEditTextInput = searchEditTextInput;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, so bind
    // receives it rather than the parent, whether or not the root is attached afterwards.
    View root = inflater.inflate(R.layout.fragment_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fourteen lookups, and each one walks the views below the root. Calling bind once per
   * inflated tree and keeping the result avoids repeating that work.
   */
  @NonNull
  public static FragmentClientsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id must be assigned before its own search. If a search were moved above its id
    // assignment, the error would name the previously checked view instead.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clientsRecyclerView;
      RecyclerView clientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clientsRecyclerView == null) {
        break missingId;
      }

      // The two floating buttons are separate required ids. Lacking either one throws, even when
      // the other is present.
      id = R.id.createBottomButton;
      FloatingActionButton createBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (createBottomButton == null) {
        break missingId;
      }

      id = R.id.createUpButton;
      FloatingActionButton createUpButton = ViewBindings.findChildViewById(rootView, id);
      if (createUpButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      MaterialButton emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // searchEditText and searchEditTextInput are distinct ids, and both must exist. Finding the
      // inner text field does not satisfy the check for its TextInputLayout.
      id = R.id.searchEditTextInput;
      TextInputLayout searchEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextInput == null) {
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

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all fourteen lookups. A wrong root
      // type therefore surfaces as a ClassCastException, not as the missing-view error.
      return new FragmentClientsBinding((CoordinatorLayout) rootView, appBar, clientsRecyclerView,
          createBottomButton, createUpButton, description, emptyButton, emptyContainer, emptyText,
          scrollView, searchEditText, searchEditTextInput, swipeRefreshLayout, title, topContainer);
    }
    // Example: with every view present except title, the lookups pass swipeRefreshLayout, set id
    // to R.id.title and break. The name found here ends in id/title, and topContainer is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
