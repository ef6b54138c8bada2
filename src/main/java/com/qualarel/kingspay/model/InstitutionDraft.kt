/*
 * Holds the institution details a form collects, every field defaulted so a draft can be filled in
 * step by step and passed along as Serializable. toInstitutionData then turns it into the
 * InstitutionData payload, with the phone number made into E.164 form when a prefix is known.
 */
package com.qualarel.kingspay.model

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.Serializable
import java.util.Locale

data class InstitutionDraft(
    val name: String = "",
    val bvn: String? = null,
    val code: String = "",
    val paymentServiceType: PaymentServiceType = PaymentServiceType.NIGERIA,
    val bio: String = "",
    val contactPerson: String = "",
    val contactEmail: String = "",
    val countryData: CountryData? = null,
    val password: String = "",
    val bank: Bank? = null,
    val accountNumber: String = "",
    val phoneNumberWithoutPrefix: String = "",
    val phonePrefixCountryData: CountryData? = null,
    val document: DocumentDraft? = null
) : Serializable {

    /**
     * A prefix is used only when it is above zero. A null country or a missing or non-positive
     * prefix returns the typed digits unchanged. Example: 234 maps to region NG, and "08031234567"
     * formats to "+2348031234567".
     */
    val fullPhoneNumber: String
        get() = phonePrefixCountryData?.countryPhonePrefix?.takeIf { it > 0 }?.let {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val regionCodeISO = phoneUtil.getRegionCodeForCountryCode(it)
            // parse throws NumberParseException on text it cannot read, and nothing here catches
            // it.
            val phoneNumberObj = phoneUtil.parse(phoneNumberWithoutPrefix, regionCodeISO)
            phoneUtil.format(phoneNumberObj, PhoneNumberUtil.PhoneNumberFormat.E164)
        } ?: phoneNumberWithoutPrefix

    /**
     * The code is upper-cased and the document type lower-cased in the device locale. The bank,
     * its code, the document and each scan's objectPath must all be set, or the !! checks throw.
     */
    fun toInstitutionData() = InstitutionData(
        name = name,
        bvn = bvn,
        code = code.toUpperCase(Locale.getDefault()),
        paymentType = paymentServiceType.value,
        country = countryData?.countryName ?: "",
        bio = bio,
        contactPerson = contactPerson,
        contactEmail = contactEmail,
        contactPhoneNumber = fullPhoneNumber,
        password = password,
        bankCode = bank!!.code!!,
        accountNumber = accountNumber,
        documentPaths = document!!.scansTypesWithPaths.map { it.objectPath!! },
        documentType = document.type.name.toLowerCase(Locale.getDefault())
    )
}
