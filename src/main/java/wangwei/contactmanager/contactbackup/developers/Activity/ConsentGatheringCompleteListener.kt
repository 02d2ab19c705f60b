package wangwei.contactmanager.contactbackup.developers.Activity

// Told when the consent of Google Mobile Ads has been gathered
fun interface ConsentGatheringCompleteListener {
    fun consentGatheringComplete()
}
