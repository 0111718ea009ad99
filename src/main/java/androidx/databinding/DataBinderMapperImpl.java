package androidx.databinding;

/**
 * Normally generated into every app; DataBindingUtil instantiates it (new DataBinderMapperImpl()).
 * The app's mapper brings in its dependencies (baseAdapters, com.brirotia.dialog, com.brirotia.refreshview)
 * through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private constructor, so it is created from within androidx.databinding; the app's
     * mapper is the only one added here.
     */
    DataBinderMapperImpl() {
        addMapper(new com.cq1080.newsapp.DataBinderMapperImpl());
    }
}
