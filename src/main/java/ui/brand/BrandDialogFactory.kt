/*
 * Builds a full-screen, non-cancelable progress dialog showing a card brand's logo and label.
 * Callers go through the BrandDialogFactory interface, whose default implementation creates a
 * BrandDialog; the dialog fills its lazily inflated binding in onStart and tints the progress bar
 * from UiCustomization. CardBrand maps directory server names to brand icons and labels, and
 * fromDirectoryServerName reports and throws for unknown names.
 */
package ui.brand

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.stripe.android.stripe3ds2.R
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import com.stripe.android.stripe3ds2.init.ui.UiCustomization
import com.stripe.android.stripe3ds2.utils.CustomizeUtils
import com.stripe.android.stripe3ds2.databinding.StripeProgressViewLayoutBinding
import com.stripe.android.stripe3ds2.observability.ErrorReporter

internal interface BrandDialogFactory {

    fun create(
        context: Context,
        brand: CardBrand,
        uiCustomization: UiCustomization
    ): Dialog

    class DefaultBrandDialogFactory : BrandDialogFactory {
        override fun create(
            context: Context,
            brand: CardBrand,
            uiCustomization: UiCustomization
        ): Dialog {
            return BrandDialog(context, brand, uiCustomization)
        }

        class BrandDialog(
            context: Context,
            val brand: CardBrand,
            val uiCustomization: UiCustomization
        ) : Dialog(context, R.style.Stripe3DS2FullScreenDialog) {
            init {
                // Back press and outside touches cannot close the dialog; code must dismiss it.
                setCancelable(false)
            }

            /**
             * Inflated once on first access, so later onStart calls reuse the same views.
             */
            val viewBinding: StripeProgressViewLayoutBinding by lazy {
                StripeProgressViewLayoutBinding.inflate(layoutInflater)
            }

            override fun onStart() {
                super.onStart()
                // window may be null, in which case the full-screen size is skipped.
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setContentView(viewBinding.root)
                with(viewBinding.brandLogo) {
                    setImageDrawable(
                        ContextCompat.getDrawable(this@BrandDialog.context, brand.iconResId)
                    )
                    // The brand label doubles as the logo's accessibility description.
                    contentDescription = this@BrandDialog.context.getString(brand.labelResId)
                    visibility = View.VISIBLE
                }

                CustomizeUtils.applyProgressBarColor(viewBinding.progressBar, uiCustomization)
            }
        }
    }

    enum class CardBrand(
        val apiName: String,
        val iconResId: Int,
        val labelResId: Int
    ) {
        VISA(
            apiName = "visa",
            R.drawable.ic_visa,
            R.string.stripe_3ds2_brand_visa
        ),
        MASTERCARD(
            apiName = "mastercard",
            R.drawable.ic_mastercard,
            R.string.stripe_3ds2_brand_mastercard
        ),
        AMEX(
            apiName = "american_express",
            R.drawable.ic_amex,
            R.string.stripe_3ds2_brand_amex
        ),
        DISCOVER(
            apiName = "discover",
            R.drawable.ic_discover,
            R.string.stripe_3ds2_brand_discover
        );

        companion object {
            /**
             * Compares apiName with exact, case-sensitive equality: "visa" gives VISA, while
             * "Visa" matches nothing and ends in the thrown SDKRuntimeException.
             */
            fun fromDirectoryServerName(
                directoryServerName: String,
                errorReporter: ErrorReporter
            ): CardBrand =
                values().firstOrNull { it.apiName == directoryServerName } ?: kotlin.run {
                    // The error is reported before the throw, so it is recorded even if the caller
                    // catches it.
                    SDKRuntimeException(
                        message = "Directory server name $directoryServerName is not supported"
                    ).also { errorReporter.reportError(it) }
                        .let {
                            throw it
                        }
                }
        }
    }
}
