/*
 * Package-private contract that accepts long values under string keys and exposes a key and a byte
 * array.
 */
package o;

interface ByteArrayStore {
  void flush();
  void reset();
  void write(long value, String key);
  String getKey();
  byte[] getBytes();
}
