package androidx.databinding;

/**
 * Written by the Android build for an app with data binding: DataBindingUtil loads this class and
 * finds the app's bindings through the mapper of its module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalbelio.talsazo.DataBinderMapperImpl());
    }
}
