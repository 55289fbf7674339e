package androidx.databinding;

/**
 * The program's mapper that a databinding build generates: DataBindingUtil loads it by this name,
 * and it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.listeners.DataBinderMapperImpl());
    }
}
