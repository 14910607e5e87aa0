package o;

public final class SingletonProvider implements ValueSupplier {

    /**
     * Private sentinel that no delegate can return, so a null result still counts as initialized
     * and is cached.
     */
    private static final Object UNINITIALIZED = new Object();

  // Both fields protected by 'this'
  //纯粹用于存放对象实例的字段
  private volatile Object instance = UNINITIALIZED;
  /**
   * Nulled after the first successful call, so the delegate runs at most once.
   */
  private volatile ValueSupplier delegate;

  /**
   * Private; instances come only from of().
   */
  private SingletonProvider(ValueSupplier delegate) {
    this.delegate = delegate;
  }

  //内部很简单，判断 provider 是否是 SingletonProvider 的实例即可
    //如果是，直接返回，如果不是，转换为 SingletonProvider
  public static ValueSupplier of(ValueSupplier provider) {
    // Already wrapped, so it is returned as is rather than wrapped twice.
    if (provider instanceof SingletonProvider) {
      return provider;
    }
    return new SingletonProvider(provider);
  }

    /**
     * 通过双重检查来获取实例，delegate 只会被调用一次
     */
  @Override
  public final Object get() {
    //未加锁情况下的第一次检查
    Object result = instance;
    //若是初始值与 SingletonProvider 内部 instance 的结果一致，则进入 if 语句块执行加锁操作
    if (result == UNINITIALIZED) {
      synchronized (this) {//用一次 synchronized
          //双重检查
        result = instance;
        //若是 instance 与 UNINITIALIZED 相等
        if (result == UNINITIALIZED) {
            //直接获取到 delegate 的一个实例
          result = delegate.get();
          //拿到 instance 然后和初始值比较，如果都不等的话就认为出现了循环依赖
            /**
             * 意思是说：方法获取实例之后，还回调方法获取实例，前后递归调用了多次
             * 那么属性 instance 最终的值就不会与 UNINITIALIZED 一致
             */
          Object currentInstance = instance;
            /**
             * 如果有两个不一致的实例，则抛出异常描述信息：
             * Scoped provider was invoked recursively returning different results
             * 并告诉开发者应该是出现了循环依赖
             */
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            // The lock is reentrant. A nested call on the same thread inside the delegate may
            // already have stored an instance, and a different result here is rejected.
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + currentInstance + " & " + result + ". This is likely "
                + "due to a circular dependency.");
          }
          //获取到一个实例之后，赋值给 instance
          instance = result;
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          //输出后置 null 操作，加速对象销毁
          delegate = null;
        }
      }
    }
    // After initialization this is a lock-free volatile read of the cached value.
    return result;
  }
}
