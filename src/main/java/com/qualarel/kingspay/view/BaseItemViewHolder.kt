package com.qualarel.kingspay.view

import android.view.View
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

abstract class BaseItemViewHolder<T : i.e.b.a_2>(view: View) : i.e.b.c.a_2<T>(view) {
    private val disposables = io.reactivex.disposables.d()

    /**
     * createDisposable runs before onBind. Both are the only override points, since this method is
     * final.
     */
    final override fun a(item: T) {
        disposables.a(createDisposable(item))
        onBind(item)
    }

    final override fun d() {
        disposables.a(Disposables.empty())
    }

    /**
     * The default adds no work.
     */
    open fun createDisposable(item: T): Disposable = Disposables.empty()

    open fun onBind(item: T) {}
}
