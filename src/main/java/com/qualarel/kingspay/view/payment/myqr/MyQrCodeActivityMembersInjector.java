/*
 * Writes the presenter and Picasso instance straight into the fields of a given activity.
 * MyQrCodeComponentImpl calls injectPresenter and then injectPicasso, and neither value is checked
 * for null here.
 */
package com.qualarel.kingspay.view.payment.myqr;

import com.squareup.picasso.Picasso;
import dagger.MembersInjector;

public final class MyQrCodeActivityMembersInjector implements MembersInjector<MyQrCodeActivity> {

    public static void injectPresenter(MyQrCodeActivity instance, MyQrCodePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPicasso(MyQrCodeActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    // Fields are injected only through the static methods above.
    @Override
    public void injectMembers(MyQrCodeActivity instance) {
        throw new UnsupportedOperationException();
    }
}
