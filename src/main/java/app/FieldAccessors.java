/*
 * Holds two reflected Field references, getter and setter, each returned by its accessor.
 */
package app;

import java.lang.reflect.Field;

final class FieldAccessors {
    private Field getter;
    private Field setter;

    public Field getGetter() {
        return this.getter;
    }

    public Field getSetter() {
        return this.setter;
    }
}
