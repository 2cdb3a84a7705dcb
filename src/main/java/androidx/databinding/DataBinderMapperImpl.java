package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's own mapper, which in turn brings in the
 * library's base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pellaro.digitalcatalogue.DataBinderMapperImpl());
  }
}
