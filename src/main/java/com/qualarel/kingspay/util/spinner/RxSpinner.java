/*
 * Adapts an Android Spinner to RxJava in two directions. bindItems returns a Consumer that, for
 * each list it receives, builds a new ArrayAdapter over the spinner_item layout and installs it on
 * the spinner, wrapped in a HintSpinnerAdapter with the given placeholder. itemSelected returns an
 * Observable that installs a selection listener for each subscription and emits a
 * SpinnerItemSelectedEvent with the parent view and position on every selection. Subscribing must
 * happen on the main thread, and disposal removes the listener only if it is still the one that
 * subscription installed.
 */
package com.qualarel.kingspay.util.spinner;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.qualarel.kingspay.view.payment.numericpad.HintSpinnerAdapter;
import com.kingschat.kingspay.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RxSpinner {

    public static <T> Consumer<List<T>> bindItems(Spinner spinner, Context context, int spinnerPlaceholder) {
        return new Consumer<List<T>>() {
            @Override
            public void accept(List<T> searchSubjects) {
                // Each accepted list replaces the whole adapter, so the spinner reflects only the
                // latest list; an empty list gives an ArrayAdapter with no items.
                ArrayAdapter<T> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, searchSubjects);
                spinner.setAdapter(new HintSpinnerAdapter(adapter, spinnerPlaceholder, context));
            }
        };
    }

    public static Observable<SpinnerItemSelectedEvent> itemSelected(Spinner spinner) {
        return Observable.create(new SpinnerSelectionObservable(spinner));
    }

    static final class SpinnerSelectionObservable implements ObservableOnSubscribe<SpinnerItemSelectedEvent> {

        private final Spinner spinner;

        public SpinnerSelectionObservable(Spinner spinner) {
            // A null spinner fails here with NullPointerException when itemSelected is called, not
            // later at subscription.
            com.google.common.base.Preconditions.checkNotNull(spinner);
            this.spinner = spinner;
        }

        @Override
        public void subscribe(final ObservableEmitter<SpinnerItemSelectedEvent> o) throws Exception {
            // Throws when called off the main thread; Observable.create delivers that to the
            // subscriber as an error, and no listener is installed.
            io.reactivex.android.MainThreadDisposable.verifyMainThread();
            final AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Disposal only clears the listener on the main thread, so this check stops
                    // events reaching a disposed emitter.
                    if (!o.isDisposed()) {
                        o.onNext(new SpinnerItemSelectedEvent(parent, position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            };

            // A spinner holds only one such listener, so a newer subscription replaces an older
            // one's listener, and the older subscriber stops receiving events.
            spinner.setOnItemSelectedListener(listener);
            o.setDisposable(new io.reactivex.android.MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    // The identity check keeps a disposed older subscription from removing a
                    // listener that a later subscription installed.
                    if (spinner.getOnItemSelectedListener() == listener) {
                        spinner.setOnItemSelectedListener(null);
                    }
                }
            });
        }
    }

    public static final class SpinnerItemSelectedEvent {
        private final AdapterView<?> parent;
        private final int position;

        public SpinnerItemSelectedEvent(AdapterView<?> parent, int position) {
            this.parent = parent;
            this.position = position;
        }

        public int position() {
            return position;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof SpinnerItemSelectedEvent)) return false;

            SpinnerItemSelectedEvent that = (SpinnerItemSelectedEvent) o;

            // Two events are equal when their positions match and their parents are equal by
            // Objects.equal, which also counts two nulls as equal.
            return position == that.position && com.google.common.base.Objects.equal(this.parent, that.parent);
        }

        @Override
        public int hashCode() {
            return com.google.common.base.Objects.hashCode(new Object[]{parent, position});
        }

        @Override
        public String toString() {
            return "SpinnerItemSelected{" +
                    "parent=" + parent +
                    ", position=" + position +
                    '}';
        }
    }
}
