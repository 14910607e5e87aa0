/*
 * Declares setters for a value array, start and end values with enable flags, and single indexed
 * values.
 */
package o;

public interface TransitionTarget {
    void setValues(float[] fArr);

    void setStartValue(float f);

    void setStartEnabled(boolean z);

    void setEndValue(float f);

    void setEndEnabled(boolean z);

    void setValueAt(int i, float f);

    void setEnabled(boolean z);
}
