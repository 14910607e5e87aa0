package o;

/** Starts an intent sender for a result (o/setDefaults, which hands it to its activity). */
public interface setShortcutInfo {
    void $values(android.content.IntentSender intentSender, int requestCode, android.content.Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, android.os.Bundle options) throws android.content.IntentSender.SendIntentException;
}
