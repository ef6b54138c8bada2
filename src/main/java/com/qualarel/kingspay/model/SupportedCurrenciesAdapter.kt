/*
 * Converts between a JSON object that maps each currency key to an array of payment service names
 * and a HashMap from currency to PaymentService lists. Reading accepts either the enum constant
 * name or its serviceName for each entry. Writing always emits serviceName, so a map that is
 * written and read back holds the same services in the same order.
 */
package com.qualarel.kingspay.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.security.InvalidParameterException

class SupportedCurrenciesAdapter : TypeAdapter<HashMap<String, List<PaymentService>>>() {
    override fun read(reader: JsonReader?): HashMap<String, List<PaymentService>> {

        val map = HashMap<String, List<PaymentService>>()
        // A null reader yields an empty map, because the safe calls skip every reader step and the
        // loop condition is false.
        reader?.beginObject()
        while (reader?.hasNext() == true) {
            val currency = reader.nextName()
            val paymentServiceList = ArrayList<PaymentService>()
            reader.beginArray()
            while (reader.hasNext()) {
                val serviceName = reader.nextString()
                paymentServiceList.add(
                    when (serviceName) {
                        PaymentService.STRIPE.name -> PaymentService.STRIPE
                        PaymentService.STRIPE.serviceName -> PaymentService.STRIPE
                        PaymentService.INTERSWITCH.name -> PaymentService.INTERSWITCH
                        PaymentService.INTERSWITCH.serviceName -> PaymentService.INTERSWITCH
                        PaymentService.UNIFIED_PAYMENTS.name -> PaymentService.UNIFIED_PAYMENTS
                        PaymentService.UNIFIED_PAYMENTS.serviceName -> PaymentService.UNIFIED_PAYMENTS
                        else -> throw InvalidParameterException("Unsupported payment provider - $serviceName.")
                    }
                )
            }
            reader.endArray()
            // If a currency key appears twice, only the list from its last occurrence is kept.
            map[currency] = paymentServiceList
        }
        reader?.endObject()
        return map
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: HashMap<String, List<PaymentService>>?) = writeMap(out, value)

    @Throws(IOException::class)
    fun writeMap(writer: JsonWriter?, map: HashMap<String, List<PaymentService>>?) {
        if (writer != null) {
            writer.beginObject()
            map?.forEach {
                writer.name(it.key)
                writer.beginArray()
                it.value.forEach { paymentService -> writer.value(paymentService.serviceName) }
                writer.endArray()
            }
            writer.endObject()
        }
    }
}
