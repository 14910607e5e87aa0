/*
 * Immutable record of one stack location: line number, class, method and file. equals compares all
 * four fields and hashCode combines them, so equal frames hash alike. Both dereference the three
 * strings, so these must be non-null.
 */
package o;

public final class StackFrame {
    final int lineNumber;
    final String className;
    final String methodName;
    final String fileName;

    public StackFrame(int lineNumber, String className, String methodName, String fileName) {
        this.lineNumber = lineNumber;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StackFrame)) {
            return false;
        }
        StackFrame stackFrame = (StackFrame) obj;
        return this.lineNumber == stackFrame.lineNumber && this.className.equals(stackFrame.className) && this.methodName.equals(stackFrame.methodName) && this.fileName.equals(stackFrame.fileName);
    }

    @Override
    public int hashCode() {
        // Adds the line number to the product of the three string hashes. The int product wraps on
        // overflow without error.
        return this.lineNumber + (this.className.hashCode() * this.methodName.hashCode() * this.fileName.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuffer().append(this.className).append('.').append(this.methodName).append(this.fileName).append(" (").append(this.lineNumber).append(')').toString();
    }
}
