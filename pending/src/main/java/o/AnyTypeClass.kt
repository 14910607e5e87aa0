/*
 * Declares a TypeClass fixed to Any, with an empty companion object named Helper.
 */
package o

interface AnyTypeClass : TypeClass<Any> {

  companion object Helper
}
