package common;

import java.lang.reflect.Method;

/**
 * Primitive types are shared singletons told apart by sort alone. Reference types keep a slice of
 * a char buffer, which may be the buffer of the descriptor they were parsed from.
 */
public class TypeDescriptor {

    /**
     * The {@code void} type.
     */
    public static final TypeDescriptor VOID_TYPE = new TypeDescriptor(0, null, ('V' << 24) | (5 << 16) | (0 << 8) | 0, 1);

    /**
     * The {@code boolean} type.
     */
    public static final TypeDescriptor BOOLEAN_TYPE = new TypeDescriptor(1, null, ('Z' << 24) | (0 << 16) | (5 << 8) | 1, 1);

    /**
     * The {@code char} type.
     */
    public static final TypeDescriptor CHAR_TYPE = new TypeDescriptor(2, null, ('C' << 24) | (0 << 16) | (6 << 8) | 1, 1);

    /**
     * The {@code byte} type.
     */
    public static final TypeDescriptor BYTE_TYPE = new TypeDescriptor(3, null, ('B' << 24) | (0 << 16) | (5 << 8) | 1, 1);

    /**
     * The {@code short} type.
     */
    public static final TypeDescriptor SHORT_TYPE = new TypeDescriptor(4, null, ('S' << 24) | (0 << 16) | (7 << 8) | 1, 1);

    /**
     * The {@code int} type.
     */
    public static final TypeDescriptor INT_TYPE = new TypeDescriptor(5, null, ('I' << 24) | (0 << 16) | (0 << 8) | 1, 1);

    /**
     * The {@code float} type.
     */
    public static final TypeDescriptor FLOAT_TYPE = new TypeDescriptor(6, null, ('F' << 24) | (2 << 16) | (2 << 8) | 1, 1);

    /**
     * The {@code long} type.
     */
    public static final TypeDescriptor LONG_TYPE = new TypeDescriptor(7, null, ('J' << 24) | (1 << 16) | (1 << 8) | 2, 1);

    /**
     * The {@code double} type.
     */
    public static final TypeDescriptor DOUBLE_TYPE = new TypeDescriptor(8, null, ('D' << 24) | (3 << 16) | (3 << 8) | 2, 1);

    /**
     * The sort of array reference types. See {@link #getSort getSort}.
     */
    private static final int ARRAY = 9;

    /**
     * The sort of object reference types. See {@link #getSort getSort}.
     */
    private static final int OBJECT = 10;

    /**
     * The sort of method types. See {@link #getSort getSort}.
     */
    private static final int INTERNAL = 11;

    /**
     * The sort of this type.
     */
    private final int sort;

    /**
     * The internal name of this type. This field is only used for reference
     * types.
     */
    private final char[] chars;

    /**
     * The offset of the internal name of this type; for primitive types, the
     * descriptor character is kept in its top byte.
     */
    private final int offset;

    /**
     * The length of the internal name of this type.
     */
    private final int length;

    /**
     * Constructs a reference type.
     *
     * @param sort      the sort of the reference type to be constructed.
     * @param chars     a buffer containing the internal name of the type.
     * @param offset    the offset of the internal name of the type.
     * @param length    the length of the internal name of the type.
     */
    private TypeDescriptor(final int sort, final char[] chars, final int offset, final int length) {
        // For primitives chars is null and offset packs the descriptor character into its top
        // byte. For other sorts, offset and length bound the name inside chars.
        this.sort = sort;
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Returns the method {@link TypeDescriptor} corresponding to the given
     * method descriptor.
     *
     * @param methodDescriptor a method descriptor.
     * @return the method {@link TypeDescriptor} corresponding to the given
     * method descriptor.
     */
    public static TypeDescriptor getMethodType(final String methodDescriptor) {
        // A method descriptor starts with '(', which matches no case in getType, so the result has
        // sort INTERNAL and spans the whole string.
        return getType(methodDescriptor.toCharArray(), 0);
    }

    /**
     * Returns the Type corresponding to the given type descriptor.
     *
     * @param typeDescriptor a field or method descriptor.
     * @return the Type corresponding to the given type descriptor.
     */
    public static TypeDescriptor getType(final String typeDescriptor) {
        return getType(typeDescriptor.toCharArray(), 0);
    }

    /**
     * Returns the object or array type corresponding to the given internal name.
     *
     * @param internalName an internal name.
     * @return the type corresponding to the given internal name.
     */
    public static TypeDescriptor getObjectType(final String internalName) {
        final char[] buf = internalName.toCharArray();
        // A leading '[' marks an array, and the whole string is kept as its descriptor. An empty
        // name fails on buf[0].
        final int typeSort = buf[0] == '[' ? ARRAY : OBJECT;
        return new TypeDescriptor(typeSort, buf, 0, buf.length);
    }

    /**
     * Returns the Type corresponding to the given class.
     *
     * @param clazz a class.
     * @return the Type corresponding to the given class.
     */
    public static TypeDescriptor getType(final Class clazz) {
        // isPrimitive covers the eight value types plus void. Once the other seven are ruled out
        // only long remains, hence the fallback.
        if (clazz.isPrimitive()) {
            if (clazz == Integer.TYPE) {
                return INT_TYPE;
            }
            if (clazz == Void.TYPE) {
                return VOID_TYPE;
            }
            if (clazz == Boolean.TYPE) {
                return BOOLEAN_TYPE;
            }
            if (clazz == Byte.TYPE) {
                return BYTE_TYPE;
            }
            if (clazz == Character.TYPE) {
                return CHAR_TYPE;
            }
            if (clazz == Short.TYPE) {
                return SHORT_TYPE;
            }
            if (clazz == Double.TYPE) {
                return DOUBLE_TYPE;
            }
            if (clazz == Float.TYPE) {
                return FLOAT_TYPE;
            }
            return LONG_TYPE;
        }
        // Reference classes go through their descriptor text, so arrays and objects get the same
        // layout as parsed descriptors.
        return getType(getDescriptor(clazz));
    }

    /**
     * Returns the Type corresponding to the given type descriptor.
     *
     * @param buf    a buffer containing a type descriptor.
     * @param offset the offset of this descriptor in the previous buffer.
     * @return the Type corresponding to the given type descriptor.
     */
    private static TypeDescriptor getType(final char[] buf, final int offset) {
        // Parses one type starting at offset. Characters after it are ignored, except in the
        // default case.
        switch (buf[offset]) {
            case 'V':
                return VOID_TYPE;
            case 'Z':
                return BOOLEAN_TYPE;
            case 'C':
                return CHAR_TYPE;
            case 'B':
                return BYTE_TYPE;
            case 'S':
                return SHORT_TYPE;
            case 'I':
                return INT_TYPE;
            case 'F':
                return FLOAT_TYPE;
            case 'J':
                return LONG_TYPE;
            case 'D':
                return DOUBLE_TYPE;
            case '[':
                int numDimensions = 1;
                // Counts the leading '[' so that numDimensions ends on the element type. E.g.
                // "[[I" leaves 2, giving length 3.
                while (buf[offset + numDimensions] == '[') {
                    ++numDimensions;
                }
                // An object element runs to its ';'. For "[Ljava/lang/String;" numDimensions
                // reaches 18, the index of ';', so length 19 covers the whole descriptor.
                if (buf[offset + numDimensions] == 'L') {
                    ++numDimensions;
                    while (buf[offset + numDimensions] != ';') {
                        ++numDimensions;
                    }
                }
                return new TypeDescriptor(ARRAY, buf, offset, numDimensions + 1);
            case 'L':
                int endOfName = offset + 1;
                while (buf[endOfName] != ';') {
                    ++endOfName;
                }
                // Stores the name without 'L' and ';', so "Ljava/lang/Object;" yields offset 1 and
                // length 16. getArgumentTypes adds those 2 characters back when advancing.
                return new TypeDescriptor(OBJECT, buf, offset + 1, endOfName - offset - 1);
            default:
                // Anything else, such as a method descriptor, keeps the rest of the buffer.
                return new TypeDescriptor(INTERNAL, buf, offset, buf.length - offset);
        }
    }

    /**
     * Returns the internal name of the class corresponding to this type.
     *
     * @return the internal name of the class corresponding to this type.
     */
    public String getInternalName() {
        return new String(chars, offset, length);
    }

    /**
     * Returns the internal name of the given class: its name as returned by
     * Class.getName(), where '.' are replaced by '/'.
     *
     * @param clazz an object or array class.
     * @return the internal name of the given class.
     */
    public static String getInternalName(final Class clazz) {
        return clazz.getName().replace('.', '/');
    }

    /**
     * Returns the descriptor corresponding to the given class.
     *
     * @param clazz an object class, a primitive class or an array class.
     * @return the descriptor corresponding to the given class.
     */
    public static String getDescriptor(final Class clazz) {
        final StringBuffer stringBuilder = new StringBuffer();
        appendDescriptor(stringBuilder, clazz);
        return stringBuilder.toString();
    }

    /**
     * Returns the sort of this type.
     *
     * @return the sort of this type.
     */
    public int getSort() {
        return sort;
    }

    /**
     * Tests if the given object is equal to this type.
     *
     * @param o the object to be compared to this type.
     * @return {@code true} if the given object is equal to this type.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeDescriptor)) {
            return false;
        }
        final TypeDescriptor t = (TypeDescriptor) o;
        if (sort != t.sort) {
            return false;
        }
        // Primitive sorts are singletons, so a matching sort is enough for them. Reference sorts
        // must also match character by character.
        if (sort >= ARRAY) {
            if (length != t.length) {
                return false;
            }
            for (int i = offset, j = t.offset, end = i + length; i < end; i++, j++) {
                if (chars[i] != t.chars[j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns a hash code value for this type.
     *
     * @return a hash code value for this type.
     */
    @Override
    public int hashCode() {
        int hc = 13 * sort;
        // Hashes the same characters that equals compares, keeping the two consistent.
        if (sort >= ARRAY) {
            for (int i = offset, end = i + length; i < end; i++) {
                hc = 17 * (hc + chars[i]);
            }
        }
        return hc;
    }

    /**
     * Returns a string representation of this type.
     *
     * @return the descriptor of this type.
     */
    @Override
    public String toString() {
        return getDescriptor();
    }

    private void appendDescriptor(final StringBuffer stringBuilder) {
        // chars is null only for primitives. The top byte of offset holds the descriptor
        // character, e.g. 'I' for INT_TYPE.
        if (chars == null) {
            stringBuilder.append((char) ((offset & 0xFF000000) >>> 24));
        } else if (sort == OBJECT) {
            // Object names are stored bare, so 'L' and ';' are added back. Array and INTERNAL
            // slices already hold the full descriptor text.
            stringBuilder.append('L');
            stringBuilder.append(chars, offset, length);
            stringBuilder.append(';');
        } else {
            stringBuilder.append(chars, offset, length);
        }
    }

    /**
     * Returns the descriptor corresponding to this type.
     *
     * @return the descriptor corresponding to this type.
     */
    public String getDescriptor() {
        final StringBuffer stringBuilder = new StringBuffer();
        appendDescriptor(stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Returns the argument types of the given method descriptor.
     *
     * @param methodDescriptor a method descriptor.
     * @return the argument types of the method.
     */
    public static TypeDescriptor[] getArgumentTypes(final String methodDescriptor) {
        final char[] charArray = methodDescriptor.toCharArray();
        // Index 0 is '('. This first pass only counts arguments so the array can be sized exactly.
        int charPos = 1;
        int currentOffset;
        int currentTypeSort;
        // A '[' is not counted itself; the element type that follows it is. E.g.
        // "(I[JLjava/lang/String;)V" counts 3.
        int numArgumentTypes = 0;
        while (true) {
            currentOffset = charPos++;
            currentTypeSort = charArray[currentOffset];
            if (currentTypeSort == ')') {
                break;
            }
            // For an object argument, skip to its ';' and count it once.
            if (currentTypeSort == 'L') {
                while (true) {
                    currentOffset = charPos++;
                    currentTypeSort = charArray[currentOffset];
                    if (currentTypeSort == ';') {
                        break;
                    }
                }
                ++numArgumentTypes;
            } else if (currentTypeSort != '[') {
                ++numArgumentTypes;
            }
        }

        final TypeDescriptor[] argumentTypes = new TypeDescriptor[numArgumentTypes];
        int currentArgumentTypeIndex;
        charPos = 1;
        for (currentArgumentTypeIndex = 0; charArray[charPos] != ')'; ++currentArgumentTypeIndex) {
            argumentTypes[currentArgumentTypeIndex] = getType(charArray, charPos);
            // Advances past the parsed argument. Object lengths exclude 'L' and ';', hence the +2.
            // Array lengths already include their brackets and element.
            charPos += argumentTypes[currentArgumentTypeIndex].length + (argumentTypes[currentArgumentTypeIndex].sort == OBJECT ? 2 : 0);
        }

        return argumentTypes;
    }

    /**
     * Returns the size of the arguments and of the return value of the method
     * described by this method type.
     *
     * @param methodDescriptor a method descriptor.
     * @return the size of the arguments of the method (plus one for the
     * implicit this argument), argSize, and the size of its return
     * value, retSize, packed into a single int i = {@code
     * (argSize << 2) | retSize} (argSize is therefore equal to {@code i
     * >> 2}, and retSize to {@code i & 0x03}).
     */
    public static int getArgumentsAndReturnSizes(final String methodDescriptor) {
        // Starts at 1 for the implicit this argument.
        int argumentsSize = 1;
        // Skip the first character, which is always a '('.
        int currentOffset = 1;
        int currentChar = methodDescriptor.charAt(currentOffset);
        // Parse the argument types and compute their size.
        while (currentChar != ')') {
            // long and double take two slots; every other argument takes one.
            if (currentChar == 'J' || currentChar == 'D') {
                currentChar = methodDescriptor.charAt(++currentOffset);
                argumentsSize += 2;
            } else {
                if (currentChar == 'L') {
                    // Skip the argument descriptor content.
                    while ((currentChar = methodDescriptor.charAt(++currentOffset)) != ';') {
                    }
                } else if (currentChar == '[') {
                    // Skip the array descriptor content.
                    do {
                        currentChar = methodDescriptor.charAt(++currentOffset);
                    } while (currentChar == '[');
                    if (currentChar == 'L') {
                        while ((currentChar = methodDescriptor.charAt(++currentOffset)) != ';') {
                        }
                    }
                }
                // Moves past the last character of the argument just skipped.
                currentChar = methodDescriptor.charAt(++currentOffset);
                argumentsSize += 1;
            }
        }
        // Parse the return type and compute its size.
        final int currentReturnChar = methodDescriptor.charAt(currentOffset + 1);
        // currentOffset rests on ')', so the return type is the next character.
        int returnSize;
        if (currentReturnChar == 'V') {
            returnSize = 0;
        } else if (currentReturnChar == 'J' || currentReturnChar == 'D') {
            returnSize = 2;
        } else {
            returnSize = 1;
        }
        // E.g. "(JI)D": arguments 1 + 2 + 1 = 4 and return 2, packed as (4 << 2) | 2 = 18.
        return (argumentsSize << 2) | returnSize;
    }

    /**
     * Appends the descriptor corresponding to the given class to the given
     * string buffer.
     *
     * @param stringBuilder the string builder to which the descriptor must be appended.
     * @param clazz         the class whose descriptor must be computed.
     */
    private static void appendDescriptor(final StringBuffer stringBuilder, final Class clazz) {
        Class currentClass = clazz;
        // Each array level adds one '[' and moves to the component type, until a primitive or
        // object class ends the loop.
        while (true) {
            if (currentClass.isPrimitive()) {
                final char descriptor;
                if (currentClass == Integer.TYPE) {
                    descriptor = 'I';
                } else if (currentClass == Void.TYPE) {
                    descriptor = 'V';
                } else if (currentClass == Boolean.TYPE) {
                    descriptor = 'Z';
                } else if (currentClass == Byte.TYPE) {
                    descriptor = 'B';
                } else if (currentClass == Character.TYPE) {
                    descriptor = 'C';
                } else if (currentClass == Short.TYPE) {
                    descriptor = 'S';
                } else if (currentClass == Double.TYPE) {
                    descriptor = 'D';
                } else if (currentClass == Float.TYPE) {
                    descriptor = 'F';
                } else {
                    // Only long remains among the primitives at this point.
                    descriptor = 'J';
                }
                stringBuilder.append(descriptor);
                return;
            } else if (currentClass.isArray()) {
                stringBuilder.append('[');
                currentClass = currentClass.getComponentType();
            } else {
                stringBuilder.append('L');
                final String name = currentClass.getName();
                final int nameLength = name.length();
                for (int i = 0; i < nameLength; ++i) {
                    final char car = name.charAt(i);
                    // Class.getName separates package parts with '.', but descriptors use '/'.
                    stringBuilder.append(car == '.' ? '/' : car);
                }
                stringBuilder.append(';');
                return;
            }
        }
    }

    /**
     * Builds "(" + parameter descriptors + ")" + return descriptor, e.g. int m(String) becomes
     * "(Ljava/lang/String;)I".
     */
    public static String getMethodDescriptor(final Method method) {
        final Class[] parameterTypes = method.getParameterTypes();
        final StringBuffer buf = new StringBuffer();
        buf.append('(');
        for (int i = 0; i < parameterTypes.length; ++i) {
            appendDescriptor(buf, parameterTypes[i]);
        }
        buf.append(')');
        appendDescriptor(buf, method.getReturnType());
        return buf.toString();
    }

}
