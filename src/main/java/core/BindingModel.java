package core;

/** The list binding's model; the binding reads none of its members. */
public interface BindingModel {
}
