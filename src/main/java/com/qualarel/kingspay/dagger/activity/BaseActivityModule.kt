package com.qualarel.kingspay.dagger.activity

/**
 * ActivityModule under the name that activities with a nested ActivityModule of their own use for
 * the shared one.
 */
typealias BaseActivityModule = ActivityModule
