package wangwei.contactmanager.contactbackup.developers.Util

// The app's holder of the screen or adapter that a list's rows call back to (R8 put it in library classes:
// tasks.zzad, appupdate.zzu, kotlin.properties.NotNullVar); used by AdapterExtractPhoto and the duplicate adapters
class ContactHolder(val value: Any)
