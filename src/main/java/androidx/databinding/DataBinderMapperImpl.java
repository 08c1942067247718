package androidx.databinding;

/**
 * The merged mapper DataBindingUtil instantiates by name. It only adds the app's mapper, which
 * itself collects the databinding-adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brarelin.beauty.DataBinderMapperImpl());
  }
}
