/*
 * Wraps the asynchronous Firebase Messaging token lookup in an RxJava Observable, so callers can
 * subscribe to the current registration token.
 */
package com.app.dream11.chat;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * [FirebaseTokenHelper] utility class to get firebase token
 */
public class FirebaseTokenHelper {

    public static Observable<String> getToken() {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // A successful task with a null or empty token is treated as an error. On
                    // success exactly one token is emitted and onComplete is never called, so
                    // subscribers should not wait for completion.
                    if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
                        emitter.onNext(task.getResult());
                    } else {
                        // The failure and cancel listeners below use tryOnError, which drops their
                        // error if the stream has already terminated.
                        emitter.onError(new Exception(TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL));
                    }
                })
                .addOnFailureListener(error -> emitter.tryOnError(error))
                .addOnCanceledListener(() -> emitter.tryOnError(new Exception(TASK_CANCELLED))));
    }

    static final String TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL = "TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL";
    static final String TASK_CANCELLED = "TASK_CANCELLED";
}
