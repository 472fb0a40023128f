package androidx.databinding;

/**
 * The application's root mapper, the one DataBindingUtil asks. It merges the module mappers; each
 * added mapper brings its collectDependencies() along: the app module's mapper collects the base
 * module's mapper and the adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new me.talvalio.sovs2.DataBinderMapperImpl());
  }
}
