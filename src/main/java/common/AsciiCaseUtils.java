/*
 * Lower-cases only the ASCII letters A to Z and leaves every other character as it is; a string
 * with no such letter is returned unchanged and not copied.
 */
package common;

public final class AsciiCaseUtils {
   public static String toLowerAscii(String text) {
      int length = text.length();

      for(int i = 0; i < length; ++i) {
         if (isAsciiUpper(text.charAt(i))) {
            char[] chars = text.toCharArray();

            while(i < length) {
               char c = chars[i];
               if (isAsciiUpper(c)) {
                  // XOR 32 flips the case bit; for example 'A' (65) ^ 32 = 97, which is 'a'.
                  // Scanning resumes from the first uppercase index found.
                  chars[i] = (char)(c ^ 32);
               }

               ++i;
            }

            return String.valueOf(chars);
         }
      }

      return text;
   }

   public static boolean isAsciiUpper(char c) {
      return c >= 65 && c <= 90;
   }
}
