package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates by this exact name. It adds the app module's
 * mapper; MergedDataBinderMapper then pulls in every mapper that one lists in collectDependencies
 * (the room and base modules, the binding adapters library and the photo picker stand-ins).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenmelor.DataBinderMapperImpl());
  }
}
