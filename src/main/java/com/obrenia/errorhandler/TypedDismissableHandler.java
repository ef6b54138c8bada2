/*
 * Adapts a factory into an ErrorHandler for errors of one runtime class. canHandle tests that
 * class, and show builds a Dismissible and returns updates that forward dismiss to it, while
 * update always returns false.
 */
package com.obrenia.errorhandler;

public class TypedDismissableHandler<T extends K, K> implements ErrorHandler<K> {

    private final Class<T> type;
    private final DismissibleFactory<T> factory;


    public TypedDismissableHandler(Class<T> type, DismissibleFactory<T> factory) {
        this.factory = factory;
        this.type = type;
    }

    @Override
    public ErrorUpdates<K> show(K t) {
        // Erasure makes this cast unchecked, so a call to show without a passing canHandle fails
        // only where the factory uses T.
        @SuppressWarnings("unchecked") final Dismissible dismissible = factory.create((T) t);
        return new ErrorUpdates<K>() {
            @Override
            public boolean update(K t) {
                return false;
            }

            @Override
            public void dismiss() {
                dismissible.dismiss();
            }
        };
    }

    @Override
    public boolean canHandle(K t) {
        return type.isInstance(t);
    }

    public interface Dismissible {
        void dismiss();
    }

    public interface DismissibleFactory<T> {
        Dismissible create(T data);
    }
}
