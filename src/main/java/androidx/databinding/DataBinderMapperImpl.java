package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's mapper (com.app.dream11.DataBinderMapperImpl,
 * which brings in the mappers it depends on), loaded by package name the first time a layout is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.app.dream11");
  }
}
