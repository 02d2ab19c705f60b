/*
 * Adds a gap above each row that starts a section and paints a section header into that gap after
 * the rows are drawn. The SectionCallback decides which adapter positions start a section and
 * supplies the header text. One header view is inflated on first draw and reused. For each visible
 * section row it is relabelled, measured, laid out and drawn onto a translated canvas, so it is
 * never attached to the RecyclerView.
 */
package wangwei.contactmanager.contactbackup.developers.Util

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import wangwei.contactmanager.contactbackup.developers.R

// Draws the letter of each section of the contact list over the first row of the section
class DecorationContact(private val headerOffset: Int, private val sectionCallback: SectionCallback) : RecyclerView.ItemDecoration() {

    private var headerView: View? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // getChildAdapterPosition gives -1 (NO_POSITION) for a view with no adapter position, so
        // isSection must accept -1.
        if (sectionCallback.isSection(parent.getChildAdapterPosition(view))) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val header = headerView ?: LayoutInflater.from(parent.context).inflate(R.layout.contact_header_item, parent, false).also { headerView = it }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (sectionCallback.isSection(position)) {
                header.findViewById<TextView>(R.id.TxtHeaderAlphabet).text = sectionCallback.getSectionHeader(position)
                // The width is exactly the list's width. getChildMeasureSpec with a fixed size of
                // headerOffset gives an exact height of headerOffset, so the header fills the gap
                // made in getItemOffsets.
                header.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED), 0, headerOffset))
                header.layout(0, 0, header.measuredWidth, header.measuredHeight)
                c.save()
                // Moves the origin header.height above the row's top, into that gap: a row at top
                // 300 with a 60-pixel header draws from 240 to 300. Save and restore keep the
                // shift from carrying over to the next header.
                c.translate(0f, (child.top - header.height).toFloat())
                header.draw(c)
                c.restore()
            }
        }
    }

    interface SectionCallback {
        fun isSection(i: Int): Boolean

        fun getSectionHeader(i: Int): CharSequence
    }
}
