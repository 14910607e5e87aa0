package app;

/** What an app.AbstractNode supplies from binding(). */
interface Binding<T> {
}
