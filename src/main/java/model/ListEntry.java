package model;

/** An entry of the list whose clicks app.ClickHandler forwards. */
public interface ListEntry {
}
