// Stand-in for Firebase Analytics' Kotlin extension (see com.google.firebase.analytics.FirebaseAnalytics).
package com.google.firebase.analytics.ktx

import com.google.mlkit.common.MlKitContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(MlKitContext.applicationContext)
