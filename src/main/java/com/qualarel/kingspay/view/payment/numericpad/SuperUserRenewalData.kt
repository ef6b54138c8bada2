/*
 * Groups the string values of a super user renewal payment into one immutable value.
 */
package com.qualarel.kingspay.view.payment.numericpad

data class SuperUserRenewalData(val amount:String, val currency:String, val recipientCode: String, val superUserId:String)
