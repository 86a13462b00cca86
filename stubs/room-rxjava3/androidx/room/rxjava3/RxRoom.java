/*
 * Stand-in for androidx.room:room-rxjava3, which no registry here serves. Room's generated DAO code
 * calls RxRoom.createSingle for the DAO methods that return Single: the query runs when the Single
 * is subscribed to, and its exception, if any, fails the Single.
 */
package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable::call);
    }
}
