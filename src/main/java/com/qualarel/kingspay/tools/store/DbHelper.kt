package com.qualarel.kingspay.tools.store

import com.qualarel.keyvalue.KeyValueStore
import com.qualarel.keyvalue.driver.leveldb.LevelDbKeyValueStore
import org.funktionale.tries.Try
import java.io.File

/**
 * The open call is wrapped by Try so that the fallback passed to orElse in the function below can
 * take over.
 */
private fun openDb(path: File): Try<KeyValueStore> =
        Try { LevelDbKeyValueStore.open(path) }

/**
 * Nothing is opened until the store is first used. The fallback wipes the whole directory before
 * reopening, so its contents are lost, and the second open has no fallback of its own.
 */
fun createKeyValueLevelOrDeleteAndRecreate(path: File): KeyValueStore {
    return LazyKeyValue(lazy {
        openDb(path).orElse {
            path.deleteRecursively()

            // try to open db again
            openDb(path)
        }.get()
    })
}

fun createKeyValueStore(path: File): KeyValueStore = ThreadGuardedKeyValue(createKeyValueLevelOrDeleteAndRecreate(path))

/**
 * Children are removed before the directory itself, since a non-empty directory cannot be deleted.
 */
private fun File.deleteRecursively() {
    if (this.isDirectory) {
        for (child in this.listFiles())
            child.deleteRecursively()
    }
    delete()
}
