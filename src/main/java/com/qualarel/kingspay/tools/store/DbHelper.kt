package com.qualarel.kingspay.tools.store

import com.qualarel.keyvalue.KeyValueStore
import com.qualarel.keyvalue.driver.leveldb.KeyValueLevel
import p.c.c.a_2
import java.io.File

/**
 * The open call is wrapped by p.c.c.b.a so that the fallback passed to a in the function below can
 * take over.
 */
private fun openDb(path: File): a_2<KeyValueStore> =
        p.c.c.b.a<KeyValueStore> { KeyValueLevel.create(path) }

/**
 * Nothing is opened until the store is first used. The fallback wipes the whole directory before
 * reopening, so its contents are lost, and the second open has no fallback of its own.
 */
fun createKeyValueLevelOrDeleteAndRecreate(path: File): KeyValueStore {
    return LazyKeyValue(lazy {
        openDb(path).a {
            path.deleteRecursively()

            // try to open db again
            openDb(path)
        }.a()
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
