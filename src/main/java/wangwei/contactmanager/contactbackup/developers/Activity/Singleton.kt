package wangwei.contactmanager.contactbackup.developers.Activity

// The data row ids of the contacts without number, index for index with ActivityContactWithoutNumber.mWithoutNumberList
object Singleton {
    val allContact = ArrayList<String>()
}

// Whether the selected names hold this name
fun hashsetStringChecker(set: ArrayList<String>, name: String): Boolean = set.contains(name)
