package wangwei.contactmanager.contactbackup.developers.Util

import java.util.Locale
import jxl.write.WritableFont
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.Util.DecorationContact.SectionCallback

/**
 * The sections of a contact list: each new first letter starts one, names that begin with a symbol or a digit share "#"
 */
class ContactSectionCallback /**
 * Constructor
 */
internal constructor() : SectionCallback {
    /**
     * The list of contacts
     */
    @JvmField
    var contacts: ArrayList<*> = ArrayList<Any>()

    /**
     * Accessor to get the font at the specified index
     *
     * @param index the font index
     * @return the font
     */
    fun getFont(index: Int): WritableFont {
        var index = index

        // Compensate for the fact that font position 4 is invalid - font
        // position 5 is actually 4, and font 6 is 5 etc
        index = if (index > 4) index - 1 else index
        val wf = contacts[index] as WritableFont
        return wf
    }

    // A letter name starts a section when its uppercased first letter differs from the previous
    // row's. "anna" then "Alex" share one section, and "Bob" starts another. An empty list or an
    // out-of-range index gives false.
    override fun isSection(i: Int): Boolean {
        if (contacts.isEmpty() || contacts.size <= i || i < 0) {
            return false
        }
        if (!(contacts[i] as ModelContact).mName.matches("^[!@#$%&*()_+=|<>?{}\\[\\]~-].*$".toRegex()) && !(contacts[i] as ModelContact).mName.matches("^[0-9].*$".toRegex())) {
            if (i == 0) {
                return true
            }
            return (contacts[i] as ModelContact).mName.uppercase(Locale.ROOT).firstOrNull() != (contacts[i - 1] as ModelContact).mName.uppercase(Locale.ROOT).firstOrNull()
        }
        if (i == 0) {
            return true
        }
        // A symbol or digit name starts the "#" section only when the previous name is not in it
        // too.
        var startChar: Char?
        startChar = if (!(contacts[i - 1] as ModelContact).mName.matches("^[!@#$%&*()_+=|<>?{}\\[\\]~-].*$".toRegex()) && !(contacts[i - 1] as ModelContact).mName.matches("^[0-9].*$".toRegex())) {
            (contacts[i - 1] as ModelContact).mName.firstOrNull()
        } else {
            '#'
        }
        return '#' != startChar
    }

    override fun getSectionHeader(i: Int): CharSequence {
        if (contacts.isEmpty() || contacts.size <= i) {
            return ""
        }
        // The header keeps the first letter's case. An empty name gives an empty header.
        if ((contacts[i] as ModelContact).mName.length > 0) {
            // Names starting with a symbol or a digit are grouped under "#"
            return if ((contacts[i] as ModelContact).mName.matches("^[!@#$%&*()_+=|<>?{}\\[\\]~-].*$".toRegex()) || (contacts[i] as ModelContact).mName.matches("^[0-9].*$".toRegex())) {
                "#"
            } else {
                (contacts[i] as ModelContact).mName.subSequence(0, 1)
            }
        }
        return (contacts[i] as ModelContact).mName.uppercase(Locale.ROOT).take(1)
    }
}
