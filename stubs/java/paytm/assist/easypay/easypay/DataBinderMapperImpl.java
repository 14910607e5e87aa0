package paytm.assist.easypay.easypay;

/**
 * Stands in for the binder mapper of the Paytm EasyPay assist SDK, which is not served: the app's mapper collects it,
 * and without the library there are no layouts of its own to map (as the binding collection adapter library's mapper it extends, which has none).
 */
public class DataBinderMapperImpl extends me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl {
}
