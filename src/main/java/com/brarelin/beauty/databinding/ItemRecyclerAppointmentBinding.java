/*
 * Binds R.layout.item_recycler_appointment, whose root must be a CardView, into one object with
 * final typed fields for the views inside the card. The inflate overloads inflate the layout and
 * hand the root to bind, and bind can also be called directly on a hierarchy the caller inflated.
 * bind finds eight children by id in a fixed order and breaks to a single throw at the first miss.
 * It casts the root only when building the result, so the root is exposed only through getRoot.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelin.beauty.R;

public final class ItemRecyclerAppointmentBinding implements ViewBinding {
  /**
   * Kept private with no public counterpart. container is a separate RelativeLayout found by id,
   * not this root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final TextView serviceCountView;

  @NonNull
  public final ImageView serviceImage;

  /**
   * A CardView nested inside the CardView root. It is found by its own id and is not the root.
   */
  @NonNull
  public final CardView serviceImageContainer;

  @NonNull
  public final TextView serviceName;

  /**
   * A RecyclerView nested in the item. This binding only holds the reference and sets no adapter
   * or layout manager on it.
   */
  @NonNull
  public final RecyclerView servicesRecycler;

  /**
   * clientName, serviceCountView and serviceName are TextViews, and dateView is an
   * AppCompatTextView, a TextView subclass. Arguments swapped among them in bind would compile but
   * bind the wrong views.
   */
  private ItemRecyclerAppointmentBinding(@NonNull CardView rootView, @NonNull TextView clientName,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView dateView,
      @NonNull TextView serviceCountView, @NonNull ImageView serviceImage,
      @NonNull CardView serviceImageContainer, @NonNull TextView serviceName,
      @NonNull RecyclerView servicesRecycler) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.container = container;
    this.dateView = dateView;
    this.serviceCountView = serviceCountView;
    this.serviceImage = serviceImage;
    this.serviceImageContainer = serviceImageContainer;
    this.serviceName = serviceName;
    this.servicesRecycler = servicesRecycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach. A caller that needs container LayoutParams
    // should use the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item's own root, which bind expects.
    View root = inflater.inflate(R.layout.item_recycler_appointment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The item is added before bind, so
      // it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order and stop at the first miss. For example, if dateView is absent,
    // id holds R.id.dateView and the later views are not checked.
    missingId: {
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateView;
      AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.serviceCountView;
      TextView serviceCountView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCountView == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceImageContainer;
      CardView serviceImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceImageContainer == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.servicesRecycler;
      RecyclerView servicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecycler == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all eight lookups. A root of another type
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ItemRecyclerAppointmentBinding((CardView) rootView, clientName, container,
          dateView, serviceCountView, serviceImage, serviceImageContainer, serviceName,
          servicesRecycler);
    }
    // e.g. "com.brarelin.beauty:id/servicesRecycler" when the recycler is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
