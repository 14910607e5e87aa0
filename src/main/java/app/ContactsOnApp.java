package app;

/** The "ContactsOnDream11" value (the contacts on the app) of app.PhonebookSyncComplete, written from its call. */
public final class ContactsOnApp {
    private final int value;

    public ContactsOnApp(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContactsOnApp && this.value == ((ContactsOnApp) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
