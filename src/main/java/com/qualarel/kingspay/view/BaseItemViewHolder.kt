/*
 * Recycler view holder base that ties one subscription to each bound item. Binding disposes the
 * previous subscription and stores the new one, and recycling clears it, so subclasses return
 * ongoing work from createDisposable and do plain view setup in onBind.
 */
package com.qualarel.kingspay.view

import android.view.View
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

abstract class BaseItemViewHolder<T : BaseAdapterItem>(view: View) : ViewHolderManager.BaseViewHolder<T>(view) {
    private val disposables = io.reactivex.disposables.SerialDisposable()

    final override fun bind(item: T) {
        disposables.set(createDisposable(item))
        onBind(item)
    }

    final override fun onViewRecycled() {
        disposables.set(Disposables.empty())
    }

    open fun createDisposable(item: T): Disposable = Disposables.empty()

    open fun onBind(item: T) {}
}
