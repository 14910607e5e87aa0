package o;

/** Base class of RecursiveNotifier (o/RecursiveNotifier); it is built with no arguments. */
public class NotifierBase {
}
