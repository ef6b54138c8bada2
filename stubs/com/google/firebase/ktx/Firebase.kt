// Stand-in for firebase-common-ktx: the `Firebase` entry object and its `app` extension.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

/** Entry point that the ktx extensions (`Firebase.app`, `Firebase.analytics`) hang on. */
object Firebase

/** The default [FirebaseApp]. */
val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
