/*
 * Merged mapper whose constructor registers this app's own data binding mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates; it merges the mappers of this app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brasara.inventa.DataBinderMapperImpl());
  }
}
