/*
 * A Gson adapter that writes a Date as a single JSON number and reads it back from that number.
 */
package com.qualarel.kingspay.tools.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

/**
 * Dates travel as epoch milliseconds, the unit the app's other timestamps use.
 */
class DateSerializerDeserializer : JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * src.time is in epoch milliseconds, so a Date one second after the epoch is written as 1000.
     */
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonPrimitive(src.time)

    /**
     * Gson's asLong also parses a numeric string such as "1000" into the same Date. A non-numeric
     * string throws NumberFormatException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
            Date(json.asLong)
}
