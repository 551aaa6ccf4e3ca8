// Stand-in for androidx.room.RxRoom of room-rxjava2 (not served): with this class on the class
// path Room's processor accepts the DAOs' RxJava 2 return types, and the code it generates calls
// createObservable for queries that return an Observable.
package androidx.room;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {

    private static final Object INVALIDATED = new Object();

    /**
     * An Observable that runs the query on subscribe and again each time one of the tables
     * changes, on the database's executor; a query that gives null emits nothing.
     */
    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(
                inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        Observable<Object> changes = Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(INVALIDATED);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(INVALIDATED);
        });
        return changes.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(signal -> Maybe.fromCallable(callable));
    }
}
