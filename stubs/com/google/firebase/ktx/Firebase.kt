// Stand-in for Firebase's Kotlin entry point (see com.google.firebase.analytics.FirebaseAnalytics).
package com.google.firebase.ktx

object Firebase
