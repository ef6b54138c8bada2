package com.qualarel.kingspay.dagger.activity

/**
 * ActivityComponent under another name: what an activity builds for itself and BaseActivity keeps.
 */
typealias BaseActivityComponent = ActivityComponent
