/*
 * Gson reads the "institution" key of a response into this wrapper.
 */
package com.qualarel.kingspay.model

import java.io.Serializable

data class InstitutionResponse(
        @field:[com.google.gson.annotations.SerializedName("institution")]
        val institution: Institution
) : Serializable
