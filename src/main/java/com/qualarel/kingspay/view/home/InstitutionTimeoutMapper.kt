package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.InstitutionResponse

/**
 * Unwraps the institution from a response that passed the provider's maximum-age check.
 */
class InstitutionTimeoutMapper(private val parent: InstitutionEitherProvider) : (InstitutionResponse) -> Institution {
    override fun invoke(response: InstitutionResponse): Institution {
        return response.institution
    }
}
