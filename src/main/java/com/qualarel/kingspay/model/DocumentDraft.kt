/*
 * Groups a document type with its scan entries, each a scan type and object path.
 */
package com.qualarel.kingspay.model

data class DocumentDraft(
    val type: DocumentType,
    val scansTypesWithPaths: List<ScanWithObjectPath>
)
