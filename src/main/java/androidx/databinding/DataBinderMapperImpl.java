package androidx.databinding;

/**
 * The app's merged binder mapper, which the data binding compiler writes for each app and
 * DataBindingUtil loads: it asks the app's own mapper and, through it, the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.privatix.taxiritm.DataBinderMapperImpl());
  }
}
