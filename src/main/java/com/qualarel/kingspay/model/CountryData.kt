/*
 * Holds a country name, its name code and phone prefix; the prefix defaults to 0 when omitted.
 */
package com.qualarel.kingspay.model

import java.io.Serializable

data class CountryData(val countryName : String ,
                       val countryNameCode : String ,
                       val countryPhonePrefix : Int = 0) : Serializable
