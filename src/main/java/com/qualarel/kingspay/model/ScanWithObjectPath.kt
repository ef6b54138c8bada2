/*
 * One scan type paired with its object path, which may be null.
 */
package com.qualarel.kingspay.model

data class ScanWithObjectPath(
    val scanType: DocumentScanType,
    val objectPath: String?
)
