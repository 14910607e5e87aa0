package o;

/** Starts an intent sender for a result (o/ActivityIntentSenderStarter, which hands it to its activity). */
public interface IntentSenderForResultStarter {
    void startIntentSenderForResult(android.content.IntentSender intentSender, int requestCode, android.content.Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, android.os.Bundle options) throws android.content.IntentSender.SendIntentException;
}
