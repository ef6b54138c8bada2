/*
 * Models the three kinds of contact list row as a sealed hierarchy that the adapter reads through
 * `getItem`, `matches` and `same`. Header and empty rows match any row of their own kind. Contact
 * rows match by `userId` and carry an observer that receives the `userId` when their `clickEvents`
 * stream is subscribed.
 */
package com.qualarel.kingspay.view.payment.contacts

import com.qualarel.kingspay.view.Identifiable
import io.reactivex.Observable
import io.reactivex.Observer
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

sealed class ContactListItem<T : Any>(

) : Identifiable<T> {

    class HeaderItem : ContactListItem<Int>() {

        override fun getItem() = 0

        override fun matches(item: BaseAdapterItem): Boolean {
            return item is HeaderItem
        }

        override fun same(item: BaseAdapterItem): Boolean {
            // None of these classes overrides `equals`, so `==` compares references. A rebuilt
            // item with equal fields therefore counts as changed.
            return this == item
        }
    }

    class ContactItem(
            val name: String,
            username: String?,
            val userId: String,
            val avatarUrl: String?,
            private val clickObserver: Observer<String>
    ) : ContactListItem<Int>() {

        /**
         * A null username is stored as an empty string, so views can format it without null
         * checks.
         */
        val username = username ?: ""

        /**
         * `hashCode` is not overridden, so this is the identity hash and differs for every new
         * instance, even for the same contact.
         */
        override fun getItem() = hashCode()

        override fun matches(item: BaseAdapterItem): Boolean {
            // Two rows with the same `userId` count as the same row even if the name or avatar
            // changed.
            return item is ContactItem && item.userId == userId
        }

        override fun same(item: BaseAdapterItem): Boolean {
            return this == item
        }

        /**
         * The observable is cold: `onNext(userId)` runs on each subscription, not when the item is
         * built, and the stream then emits `Unit` and completes.
         */
        fun clickEvents(): Observable<Unit> {
            return Observable.fromCallable {
                clickObserver.onNext(userId)
            }
        }

    }

    class EmptyItem(
            val text: String
    ) : ContactListItem<Int>() {
        override fun getItem() = 1

        override fun matches(item: BaseAdapterItem): Boolean {
            return item is EmptyItem
        }

        override fun same(item: BaseAdapterItem): Boolean {
            return this == item
        }
    }


}
