package androidx.databinding;

/**
 * The class that the data-binding compiler writes into an app and that DataBindingUtil loads: it hands on to the
 * wallet's mapper of layouts to binding classes (the compiler isn't served, so the mapper is written by hand).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zendetor.gui.DataBinderMapperImpl());
  }
}
