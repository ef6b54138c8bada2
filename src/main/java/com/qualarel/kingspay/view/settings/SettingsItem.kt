/*
 * Defines the rows of the settings list as a sealed family, each giving an id through getItem and
 * the two comparisons BaseAdapterItem asks for. Most data classes take getItem from the generated
 * hashCode and compare content with data-class equality, so replacing any constructor property,
 * observers included, counts as new content. Rows that react to taps hold an Observer and push a
 * value into it from a method the view holders call, such as requestDelete from CardItemDelegate.
 */
package com.qualarel.kingspay.view.settings

import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observable
import io.reactivex.Observer

// a(item) tells whether item stands for the same entry, b(item) whether its content is unchanged
sealed class SettingsItem<T> : Identifiable<T> {

    /**
     * Being an object, it has a single instance, so same reduces to a reference check.
     */
    object EmptyItem : SettingsItem<Long>() {

        override fun getItem() = 0L

        override fun matches(item: BaseAdapterItem) = item is EmptyItem

        override fun same(item: BaseAdapterItem) = this == item
    }

    object DividerItem : SettingsItem<Any>() {

        override fun getItem() = 0L

        override fun matches(item: BaseAdapterItem): Boolean = item is DividerItem

        override fun same(item: BaseAdapterItem): Boolean = this == item
    }

    data class OptionItem(
            val optionType: SettingsOptionType,
            private val optionSelectedObserver: Observer<SettingsOptionType>,
            val subtitleObservable: Observable<org.funktionale.option.Option<String>> = Observable.never()) : SettingsItem<Long>() {

        /**
         * The generated hashCode covers optionType, the observer and the subtitle observable, so
         * the id shifts when any of them is replaced, while matches still pairs entries by
         * optionType alone.
         */
        override fun getItem() = hashCode().toLong()

        override fun matches(item: BaseAdapterItem) = item is OptionItem && item.optionType == optionType

        override fun same(item: BaseAdapterItem) = this == item

        /**
         * Pushes this row's optionType into the observer, so one observer shared by several rows
         * can tell which option was chosen.
         */
        fun selectOption() = optionSelectedObserver.onNext(optionType)
    }

    data class ExpandableOptionItem(
            val optionType: SettingsOptionType,
            val itemsObservable: Observable<List<BaseAdapterItem>>,
            val subtitleObservable: Observable<String> = Observable.never()) : SettingsItem<Long>() {

        override fun getItem() = hashCode().toLong()

        override fun matches(item: BaseAdapterItem) = item is ExpandableOptionItem && optionType == item.optionType

        override fun same(item: BaseAdapterItem) = this == item
    }

    data class CardsHeaderItem(
            val paymentService: PaymentService,
            val showPlaceholder: Boolean) : SettingsItem<Long>() {

        override fun getItem() = hashCode().toLong()

        /**
         * Any two headers count as the same entry; differences in paymentService or
         * showPlaceholder show up only through same.
         */
        override fun matches(item: BaseAdapterItem) = item is CardsHeaderItem

        override fun same(item: BaseAdapterItem) = this == item
    }

    data class CardItem(val last4digits: String,
                        val brandName: String,
                        val expirationMonth: Int,
                        val expirationYear: Int,
                        private val authorizationCode: String,
                        private val id: String,
                        val iconResource: Int,
                        private val paymentService: PaymentService,
                        private val deleteCardRequestObserver: Observer<Pair<String, PaymentService>>) : SettingsItem<Long>() {

        override fun getItem() = hashCode().toLong()

        /**
         * Cards are paired by their private id, not by last4digits, so two cards ending in the
         * same digits stay separate entries.
         */
        override fun matches(item: BaseAdapterItem) = item is CardItem && id == item.id

        override fun same(item: BaseAdapterItem) = this == item

        /**
         * Emits a Pair of id and paymentService, so the receiver gets both the card and the
         * service it belongs to.
         */
        fun requestDelete() = deleteCardRequestObserver.onNext(id to paymentService)
    }

    data class LinkNewCardItem(val paymentService: PaymentService,
                               private val linkNewCardObserver: Observer<PaymentService>) : SettingsItem<Long>() {

        override fun getItem() = hashCode().toLong()

        override fun matches(item: BaseAdapterItem) = item is LinkNewCardItem && paymentService == item.paymentService

        override fun same(item: BaseAdapterItem) = this == item

        /**
         * Emits this row's paymentService, so one observer can serve link rows of several
         * services.
         */
        fun linkNewCard() = linkNewCardObserver.onNext(paymentService)
    }

    data class CurrencyItem(val currency: Currency,
                            private val currencySelectedObservable: Observable<Currency>,
                            private val changeCurrencyClickedObserver: Observer<Currency>) : SettingsItem<Long>() {

        /**
         * Maps every emission of the shared selection stream to whether it equals this row's
         * currency: if the stream emits this row's currency, the row sees true, and any other
         * currency gives false.
         */
        val currencySelected = currencySelectedObservable.map { currency == it }

        /**
         * Every CurrencyItem returns the same fixed id and matches any other CurrencyItem, so all
         * currency rows count as one entry.
         */
        override fun getItem() = 6L

        override fun matches(item: BaseAdapterItem) = item is CurrencyItem

        /**
         * Only currency is compared, so new observable or observer instances alone do not count as
         * changed content.
         */
        override fun same(item: BaseAdapterItem) = item is CurrencyItem && currency == item.currency

        fun changeCurrency() = changeCurrencyClickedObserver.onNext(currency)
    }
}
