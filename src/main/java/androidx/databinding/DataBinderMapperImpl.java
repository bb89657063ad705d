package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the project's own mapper, which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvatra.foodlens.sdk.ui.DataBinderMapperImpl());
  }
}
