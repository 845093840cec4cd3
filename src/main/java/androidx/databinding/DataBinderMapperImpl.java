package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It merges the app's mapper
 * (au.com.valbetec.DataBinderMapperImpl, which lists the module mappers it depends on), found by
 * the app's package name the first time a layout is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("au.com.valbetec");
    }
}
