package androidx.databinding;

/** The app's entry to the data-binding runtime: the mapper of its one module. */
public class DataBinderMapperImpl extends cn.dortafen.sport.DataBinderMapperImpl {
}
