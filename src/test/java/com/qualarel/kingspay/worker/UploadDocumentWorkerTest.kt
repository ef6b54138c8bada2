/*
 * Runs document uploads through WorkManager against the wallet server and checks the work state
 * and the scan file. The scan helper signs in, marks the network as validated, starts a passport
 * draft and writes a small front-scan file. The work helper looks up the unique work named by that
 * file's path. One test makes the server unavailable to force a retry, then lets the retry
 * succeed; the other passes BAD as the last argument and expects an immediate failure.
 */
package com.qualarel.kingspay.worker

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.view.home.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The upload of a scan through WorkManager: retried on network errors, failed on the others. */
@RunWith(AppTestRunner::class)
class UploadDocumentWorkerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component get() = App.getComponent(app)

    /**
     * Availability is reset after each test, so a test that fails midway does not leave the server
     * down for the next one.
     */
    @After
    fun serverBack() = StandIns.servers.wallet.setUnavailable(false)

    private fun scan(): File {
        StandIns.signIn("Ada Lovelace")
        UploadKit.connectValidatedNetwork()
        // The passport draft is created first; after a successful upload, its single scan path
        // names the object on the server.
        component.fileDaos().documentDaoObservable.filter { it.isRight() }.blockingFirst().right().get()
                .initDocumentDraftSingle(DocumentType.PASSPORT).blockingGet()
        // The file sits at the front scan's relative path under filesDir, and its absolute path is
        // what gets enqueued.
        return File(app.filesDir, DocumentScanType.FRONT.fileRelativePath).apply {
            parentFile!!.mkdirs()
            writeBytes(byteArrayOf(1, 2, 3))
        }
    }

    /**
     * Unique work is keyed by the file's absolute path; firstOrNull gives null until something has
     * been enqueued under it.
     */
    private fun work(file: File): WorkInfo? =
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(file.absolutePath).get().firstOrNull()

    @Test
    fun anUnavailableServerMakesTheUploadWaitForARetryThatThenSucceeds() {
        val file = scan()
        StandIns.servers.wallet.setUnavailable(true)
        component.workerFactory.enqueueUpload(file.absolutePath, DocumentScanType.FRONT, "GRC02")

        // ENQUEUED with one run attempt means the first run ended in a retry, neither succeeding
        // nor failing, and the file is kept for that retry.
        StandIns.waitUntil("a retry") { work(file)?.let { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 } == true }
        assertTrue(file.exists())

        StandIns.servers.wallet.setUnavailable(false)
        StandIns.waitUntil("the upload") {
            // Each round advances the main looper by a second, moving the clock on while the retry
            // waits in the queue.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            work(file)?.state == WorkInfo.State.SUCCEEDED
        }
        val draft = component.fileDaos().documentDaoObservable.filter { it.isRight() }.blockingFirst().right().get()
                .store.dataObservable().filter { it.isRight() }.blockingFirst().right().get()
        // single() fails unless the draft recorded exactly one scan.
        val path = draft.scansTypesWithPaths.single().objectPath
        assertNotNull(StandIns.servers.wallet.uploaded(path))
        // A successful upload deletes the local scan file.
        assertFalse(file.exists())
    }

    @Test
    fun aRefusedUploadFailsAtOnceAndDropsTheScan() {
        val file = scan()
        component.workerFactory.enqueueUpload(file.absolutePath, DocumentScanType.FRONT, "BAD")

        StandIns.waitUntil("the failure") { work(file)?.state == WorkInfo.State.FAILED }
        // A single run attempt shows the refused upload was not retried, and the scan is deleted
        // on failure as well.
        assertEquals(1, work(file)!!.runAttemptCount)
        assertFalse(file.exists())
    }
}
