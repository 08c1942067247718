/*
 * Binds R.layout.fragment_subscriptions, whose root must be a CoordinatorLayout, into one object
 * that holds a final typed field for each required view. Callers either use an inflate overload,
 * which inflates the layout and passes the result to bind, or call bind on a hierarchy they have
 * already inflated. bind looks up each required child by id and hands the toolbar view to
 * CollapsingToolbarBinding. It returns only after every lookup has found its view, and otherwise
 * it throws naming the first id it could not find.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarelin.beauty.R;

public final class FragmentSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the CollapsingToolbarBinding built from the view with id appToolbar, not that view
   * itself.
   */
  @NonNull
  public final CollapsingToolbarBinding appToolbar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  /**
   * Refers to the same view that getRoot returns, because bind passes the one root for both.
   */
  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final MaterialButton subsButton;

  @NonNull
  public final MaterialButton trialSubsButton;

  /**
   * Parameters follow field order. cancelText and listTitle are both TextViews, and subsButton and
   * trialSubsButton are both MaterialButtons, so a swapped argument in bind still compiles but
   * wires the wrong view.
   */
  private FragmentSubscriptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarBinding appToolbar, @NonNull TextView cancelText,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull CoordinatorLayout clContainer,
      @NonNull NestedScrollView container, @NonNull LinearLayout linear,
      @NonNull TextView listTitle, @NonNull MaterialButton subsButton,
      @NonNull MaterialButton trialSubsButton) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.cancelText = cancelText;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.clContainer = clContainer;
    this.container = container;
    this.linear = linear;
    this.listTitle = listTitle;
    this.subsButton = subsButton;
    this.trialSubsButton = trialSubsButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no container LayoutParams for the root and attaches
    // nothing, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs. The parent is passed only to supply LayoutParams.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null. Because the view is added before
      // bind runs, it stays in the parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if listTitle is absent,
    // id holds R.id.listTitle and nothing after it is checked.
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      CollapsingToolbarBinding binding_appToolbar = CollapsingToolbarBinding.bind(appToolbar);

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, since the lookup searches below the root. A root
      // of another type fails here with ClassCastException, but only after the three lookups above
      // succeed.
      CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.subsButton;
      MaterialButton subsButton = ViewBindings.findChildViewById(rootView, id);
      if (subsButton == null) {
        break missingId;
      }

      // The resource id uses underscores, so a missing button is reported as id/trial_subs_button,
      // not under the field's camelCase name.
      id = R.id.trial_subs_button;
      MaterialButton trialSubsButton = ViewBindings.findChildViewById(rootView, id);
      if (trialSubsButton == null) {
        break missingId;
      }

      return new FragmentSubscriptionsBinding((CoordinatorLayout) rootView, binding_appToolbar,
          cancelText, categoriesRecyclerView, clContainer, container, linear, listTitle,
          subsButton, trialSubsButton);
    }
    // getResourceName yields a "package:type/entry" name, e.g. "com.brarelin.beauty:id/cancelText"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
