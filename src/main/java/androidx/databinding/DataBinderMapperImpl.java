/*
 * Gives DataBindingUtil one merged lookup from a layout id to the binding class made for it, so
 * any layout the app inflates through data binding can find its binding.
 */
package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()};
 * the data binding compiler normally generates this class into the app. It lists the app's own
 * mapper; MergedDataBinderMapper.addMapper also adds that mapper's collectDependencies() (the
 * base adapters', BRVAH's and com.cn.prisator's mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cn.elbevik.DataBinderMapperImpl());
  }
}
