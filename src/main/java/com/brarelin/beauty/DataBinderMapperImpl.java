package com.brarelin.beauty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarelin.beauty.databinding.ActivityAppointmentDetailsBindingImpl;
import com.brarelin.beauty.databinding.ActivityClientDetailsBindingImpl;
import com.brarelin.beauty.databinding.ActivityCreateClientBindingImpl;
import com.brarelin.beauty.databinding.ActivityEditAppointmentDetailsBindingImpl;
import com.brarelin.beauty.databinding.ActivityNewServiceDetailsBindingImpl;
import com.brarelin.beauty.databinding.ItemRecyclerClientBindingImpl;
import com.brarelin.beauty.databinding.ItemRecyclerNewServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAPPOINTMENTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCLIENTDETAILS = 2;

  private static final int LAYOUT_ACTIVITYCREATECLIENT = 3;

  private static final int LAYOUT_ACTIVITYEDITAPPOINTMENTDETAILS = 4;

  private static final int LAYOUT_ACTIVITYNEWSERVICEDETAILS = 5;

  private static final int LAYOUT_ITEMRECYCLERCLIENT = 6;

  private static final int LAYOUT_ITEMRECYCLERNEWSERVICE = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_details, LAYOUT_ACTIVITYAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_details, LAYOUT_ACTIVITYCLIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_client, LAYOUT_ACTIVITYCREATECLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_appointment_details, LAYOUT_ACTIVITYEDITAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_service_details, LAYOUT_ACTIVITYNEWSERVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_client, LAYOUT_ITEMRECYCLERCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_new_service, LAYOUT_ITEMRECYCLERNEWSERVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPOINTMENTDETAILS: {
          if("layout/activity_appointment_details_0".equals(tag)) {
            return new ActivityAppointmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTDETAILS: {
          if("layout/activity_client_details_0".equals(tag)) {
            return new ActivityClientDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECLIENT: {
          if("layout/activity_create_client_0".equals(tag)) {
            return new ActivityCreateClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITAPPOINTMENTDETAILS: {
          if("layout/activity_edit_appointment_details_0".equals(tag)) {
            return new ActivityEditAppointmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSERVICEDETAILS: {
          if("layout/activity_new_service_details_0".equals(tag)) {
            return new ActivityNewServiceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_service_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERCLIENT: {
          if("layout/item_recycler_client_0".equals(tag)) {
            return new ItemRecyclerClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERNEWSERVICE: {
          if("layout/item_recycler_new_service_0".equals(tag)) {
            return new ItemRecyclerNewServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_new_service is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appointment");
      sKeys.put(2, "categoryId");
      sKeys.put(3, "clientId");
      sKeys.put(4, "clientWithAppointments");
      sKeys.put(5, "clients");
      sKeys.put(6, "comment");
      sKeys.put(7, "createdAt");
      sKeys.put(8, "date");
      sKeys.put(9, "description");
      sKeys.put(10, "duration");
      sKeys.put(11, "fullAppointment");
      sKeys.put(12, "hidden");
      sKeys.put(13, "imageUrl");
      sKeys.put(14, "imageUrlSmall");
      sKeys.put(15, "instaLink");
      sKeys.put(16, "manyServices");
      sKeys.put(17, "name");
      sKeys.put(18, "order");
      sKeys.put(19, "phone");
      sKeys.put(20, "price");
      sKeys.put(21, "referenceId");
      sKeys.put(22, "selected");
      sKeys.put(23, "serviceId");
      sKeys.put(24, "services");
      sKeys.put(25, "servicesOrder");
      sKeys.put(26, "state");
      sKeys.put(27, "status");
      sKeys.put(28, "synced");
      sKeys.put(29, "tips");
      sKeys.put(30, "updatedAt");
      sKeys.put(31, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_appointment_details_0", com.brarelin.beauty.R.layout.activity_appointment_details);
      sKeys.put("layout/activity_client_details_0", com.brarelin.beauty.R.layout.activity_client_details);
      sKeys.put("layout/activity_create_client_0", com.brarelin.beauty.R.layout.activity_create_client);
      sKeys.put("layout/activity_edit_appointment_details_0", com.brarelin.beauty.R.layout.activity_edit_appointment_details);
      sKeys.put("layout/activity_new_service_details_0", com.brarelin.beauty.R.layout.activity_new_service_details);
      sKeys.put("layout/item_recycler_client_0", com.brarelin.beauty.R.layout.item_recycler_client);
      sKeys.put("layout/item_recycler_new_service_0", com.brarelin.beauty.R.layout.item_recycler_new_service);
    }
  }
}
