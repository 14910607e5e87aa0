/*
 * Implements Completer but adds no fields or methods of its own.
 */
package o;

final class ConnectionHolder$$ExternalSyntheticLambda0 implements Completer {
}
