package o;

/** Entry that SvidSource hands out (o/SvidSource); it is built with no arguments. */
public class SvidEntry {
}
