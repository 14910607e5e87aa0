/*
 * Single-method listener that receives a SharedValues object through onEvent.
 */
package o;

public interface SharedValuesListener {
   void onEvent(SharedValues sharedValues);
}
