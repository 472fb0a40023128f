package androidx.databinding;

/**
 * The application's root mapper, the one DataBindingUtil asks. It merges the module mappers; each
 * added mapper brings its collectDependencies() along.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    // For now the base module's mapper (which brings the adapters library's mapper). Once the app
    // module compiles this becomes new me.talvalio.sovs2.DataBinderMapperImpl(), which collects the
    // base mapper as a dependency.
    addMapper(new me.talvalio.sovs.base.DataBinderMapperImpl());
  }
}
