/*
 * Builds a path starting at "$" from the first pathSize entries: types 1 and 2 add "[index]",
 * types 3 to 5 add "." and any non-null name, other types add nothing; e.g. types {1,3} with index
 * 0 and name "a" give "$[0].a".
 */
package app;

public final class JsonPathBuilder {
  public static String build(
      int pathSize,
      int[] pathTypes,
      String[] pathNames,
      int[] pathIndices) {
    StringBuilder path = new StringBuilder("$");
    for (int i = 0; i < pathSize; i++) {
      switch (pathTypes[i]) {
        case 1:
        case 2:
          path.append('[').append(pathIndices[i]).append(']');
          break;
        case 3:
        case 4:
        case 5:
          path.append('.');
          if (pathNames[i] != null) {
            path.append(pathNames[i]);
          }
          break;
      }
    }
    return path.toString();
  }
}
