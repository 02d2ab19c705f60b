package wangwei.contactmanager.contactbackup.developers.Util

import java.util.Locale
import jxl.write.WritableFont
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.Util.DecorationContact.SectionCallback

/**
 * The collection of fonts for this particular workbook
 */
class WritableFonts /**
 * Constructor
 */
internal constructor() : SectionCallback {
    /**
     * The list of fonts
     */
    @JvmField
    var fonts: ArrayList<*> = ArrayList<Any>()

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
        val wf = fonts[index] as WritableFont
        return wf
    }

    override fun isSection(i: Int): Boolean {
        if (fonts.isEmpty() || fonts.size <= i || i < 0) {
            return false
        }
        if (!(fonts[i] as ModelContact).mName.matches("^[!@#$%&*()_+=|<>?{}\\[\\]~-].*$".toRegex()) && !(fonts[i] as ModelContact).mName.matches("^[0-9].*$".toRegex())) {
            if (i == 0) {
                return true
            }
            return (fonts[i] as ModelContact).mName.uppercase(Locale.ROOT).firstOrNull() != (fonts[i - 1] as ModelContact).mName.uppercase(Locale.ROOT).firstOrNull()
        }
        if (i == 0) {
            return true
        }
        var startChar: Char?
        startChar = if (!(fonts[i - 1] as ModelContact).mName.matches("^[!@#$%&*()_+=|<>?{}\\[\\]~-].*$".toRegex()) && !(fonts[i - 1] as ModelContact).mName.matches("^[0-9].*$".toRegex())) {
            (fonts[i - 1] as ModelContact).mName.firstOrNull()
        } else {
            '#'
        }
        return '#' != startChar
    }

    override fun getSectionHeader(i: Int): CharSequence {
        if (fonts.isEmpty() || fonts.size <= i) {
            return ""
        }
        if ((fonts[i] as ModelContact).mName.length > 0) {
            // Names starting with a symbol or a digit are grouped under "#"
            return if ((fonts[i] as ModelContact).mName.matches("^[!@#$%&*()_+=|<>?{}\\[\\]~-].*$".toRegex()) || (fonts[i] as ModelContact).mName.matches("^[0-9].*$".toRegex())) {
                "#"
            } else {
                (fonts[i] as ModelContact).mName.subSequence(0, 1)
            }
        }
        return (fonts[i] as ModelContact).mName.uppercase(Locale.ROOT).take(1)
    }
}
