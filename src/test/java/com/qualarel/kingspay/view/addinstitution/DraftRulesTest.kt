/*
 * Signs a user in through StandIns and takes DAOs from the app's component, skipping any Left
 * emission until a DAO arrives. The first test builds an institution draft step by step and
 * compares the whole draft, and the second follows one document's scans. The third needs no
 * sign-in and checks the step lists returned by scanDocumentSteps.
 */
package com.qualarel.kingspay.view.addinstitution

import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.model.Bank
import com.qualarel.kingspay.model.CountryData
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.model.InstitutionDraft
import com.qualarel.kingspay.model.PaymentServiceType
import com.qualarel.kingspay.model.ScanWithObjectPath
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep.CONFIRM_BACK
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep.CONFIRM_FRONT
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep.SCAN_BACK
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep.SCAN_FRONT
import com.qualarel.kingspay.view.addinstitution.verification.scan.scanDocumentSteps
import com.qualarel.kingspay.view.home.StandIns
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The rules the opening of an institution account rests on: the local drafts and the scan steps. */
@RunWith(AppTestRunner::class)
class DraftRulesTest {

    private val component get() = App.getComponent(RuntimeEnvironment.getApplication())

    @Test
    fun eachStepUpdatesOnlyItsOwnFieldsOfTheInstitutionDraft() {
        StandIns.signIn("Grace Hopper")
        // filter and blockingFirst wait for the first Right and unwrap it, so right().get() is
        // never reached with a Left.
        val dao = component.recipientsDaos().createInstitutionDaoObservable.filter { it.isRight() }.blockingFirst().right().get()
        val nigeria = CountryData("Nigeria", "NG", 234)
        // Each step's Single is blocked on in turn, so every write lands before the next step
        // runs.
        dao.initializeCreateInstitutionDraft().blockingGet()
        dao.addBaseInstitutionData("Grace Chapel", nigeria, "secret1").blockingGet()
        dao.addDetails("A church in Lagos").blockingGet()
        dao.addContactInfo("Grace Hopper", "grace@chapel.example", nigeria, "8031234567").blockingGet()
        dao.addPaymentInfo(Bank("Access Bank", "044"), "0000000017", "GRC03", PaymentServiceType.INTERNATIONAL).blockingGet()

        // addBvnSingle returns the whole draft after its write; the test expects an empty BVN to
        // leave bvn null and every field from the earlier steps unchanged.
        assertEquals(InstitutionDraft(name = "Grace Chapel", countryData = nigeria, password = "secret1", bio = "A church in Lagos",
                contactPerson = "Grace Hopper", contactEmail = "grace@chapel.example", phonePrefixCountryData = nigeria,
                phoneNumberWithoutPrefix = "8031234567", bank = Bank("Access Bank", "044"), accountNumber = "0000000017",
                code = "GRC03", paymentServiceType = PaymentServiceType.INTERNATIONAL, bvn = null),
                dao.addBvnSingle("").blockingGet())
    }

    @Test
    fun aDocumentKeepsOneScanPerSideInSideOrderUntilANewTypeIsChosen() {
        StandIns.signIn("Grace Hopper")
        val dao = component.fileDaos().documentDaoObservable.filter { it.isRight() }.blockingFirst().right().get()
        dao.initDocumentDraftSingle(DocumentType.NATIONAL_ID).blockingGet()
        dao.addImageScanSingle(DocumentScanType.BACK, "back-1").blockingGet()
        dao.addImageScanSingle(DocumentScanType.FRONT, "front-1").blockingGet()
        // The second BACK scan replaces back-1 instead of adding to it, and FRONT comes first
        // although it was added after the first BACK.
        val scans = dao.addImageScanSingle(DocumentScanType.BACK, "back-2").blockingGet().scansTypesWithPaths

        assertEquals(listOf(ScanWithObjectPath(DocumentScanType.FRONT, "front-1"), ScanWithObjectPath(DocumentScanType.BACK, "back-2")), scans)
        // The new draft's scans are empty although the NATIONAL_ID draft had two.
        assertEquals(emptyList<ScanWithObjectPath>(), dao.initDocumentDraftSingle(DocumentType.PASSPORT).blockingGet().scansTypesWithPaths)
    }

    @Test
    fun twoSidedDocumentsScanBothSidesAPassportItsFrontAndARetakeOneSide() {
        assertEquals(listOf(SCAN_FRONT, CONFIRM_FRONT, SCAN_BACK, CONFIRM_BACK), DocumentType.NATIONAL_ID.scanDocumentSteps())
        assertEquals(listOf(SCAN_FRONT, CONFIRM_FRONT, SCAN_BACK, CONFIRM_BACK), DocumentType.DRIVER_LICENSE.scanDocumentSteps())
        assertEquals(listOf(SCAN_FRONT, CONFIRM_FRONT), DocumentType.PASSPORT.scanDocumentSteps())
        // The extension on DocumentScanType gives the steps for that one side only, so retaking
        // the back repeats just its scan and its confirmation.
        assertEquals(listOf(SCAN_BACK, CONFIRM_BACK), DocumentScanType.BACK.scanDocumentSteps())
    }
}
