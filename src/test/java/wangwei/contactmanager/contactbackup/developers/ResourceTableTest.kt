package wangwei.contactmanager.contactbackup.developers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {
    // The committed R and the table aapt builds from res/ (pinned by public.xml) agree on every field
    @Test
    fun everyFieldOfRNamesItsOwnResource() {
        val resources = TestSupport.app.resources
        for (type in R::class.java.declaredClasses) {
            for (field in type.declaredFields) {
                val id = field.getInt(null)
                // A field whose type or entry name differs from what the resource table holds for
                // its id fails, with the type/name shown.
                assertEquals(type.simpleName + "/" + field.name, resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
            }
        }
    }
}
