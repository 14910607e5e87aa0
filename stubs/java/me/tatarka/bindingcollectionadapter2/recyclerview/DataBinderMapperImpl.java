package me.tatarka.bindingcollectionadapter2.recyclerview;

/**
 * Stands in for the binder mapper of the binding collection adapter library's RecyclerView part, which is not served: the app's mapper collects it,
 * and without the library there are no layouts of its own to map (as the stand-in it extends).
 */
public class DataBinderMapperImpl extends me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl {
}
