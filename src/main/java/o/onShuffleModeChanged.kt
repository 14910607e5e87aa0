/*
 * Extends onRepeatModeChanged with the same type parameter F and adds no members.
 */
package o

interface onShuffleModeChanged<F> : onRepeatModeChanged<F>
