package wangwei.contactmanager.contactbackup.developers.Util

// The holder of the screen or adapter that a list's rows call back to; used by AdapterExtractPhoto and the duplicate adapters
class ContactHolder(val value: Any)
