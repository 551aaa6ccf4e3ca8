package durdinapps.rxfirebase2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Stand-in for RxFirebase's RxFirebaseDatabase: the value listener of a query as a Flowable, and
 * a write as a Completable.
 */
public class RxFirebaseDatabase {
    /** Emits the query's value on subscribe and after each change; cancelling removes the listener. */
    public static Flowable<DataSnapshot> observeValueEvent(Query query, BackpressureStrategy strategy) {
        return Flowable.create(emitter -> {
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    emitter.onNext(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.onError(error.toException());
                }
            };
            emitter.setCancellable(() -> query.removeEventListener(listener));
            query.addValueEventListener(listener);
        }, strategy);
    }

    public static Completable setValue(DatabaseReference ref, Object value) {
        return Completable.fromAction(() -> ref.setValue(value));
    }
}
