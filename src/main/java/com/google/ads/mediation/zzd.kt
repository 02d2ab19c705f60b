package com.google.ads.mediation

import android.app.Activity

import androidx.work.WorkManager

import com.google.android.gms.ads.FullScreenContentCallback

// The app's callback of a shown interstitial (R8 gave it this name): once shown, it is used up
class zzd(val activity: Activity, val classId: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        WorkManager.mInterstitial = null
    }
}
