/*
 * Function that pairs its stored first value with the argument it receives, using toT.
 */
package o

private class TupleFunction(val first: Any?) : (Any?) -> Tuple2<Any?, Any?> {
  override operator fun invoke(
    value: Any?
  ): Tuple2<Any?, Any?> = first.toT(value)
}
