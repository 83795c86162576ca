// Stand-in for Firebase Analytics' Kotlin extension (see com.google.firebase.analytics.FirebaseAnalytics).
package com.google.firebase.analytics.ktx

import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(Utils.getApp())
