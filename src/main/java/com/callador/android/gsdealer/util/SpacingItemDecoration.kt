/*
 * Adds spacing around RecyclerView items in one of three modes: horizontal list, vertical list or
 * grid. getItemOffsets passes the item's adapter position and the state's item count to
 * applyOffsets, which sets every edge of outRect. Only the last item, column or row gets spacing
 * on its far edge, so the gaps between items are not doubled.
 */
package com.callador.android.gsdealer.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    mode: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        private const val MODE_HORIZONTAL_LIST = 0
        private const val MODE_VERTICAL_LIST   = 1
        private const val MODE_GRID       = 2

        fun getVerticalListMode() = MODE_VERTICAL_LIST
    }

    // -1 means the mode is resolved from the layout manager on first use
    private var mode = -1

    init {
        this.mode = mode
    }

    /**
     * GridLayoutManager is checked before scroll direction, so a grid is always treated as a grid,
     * whatever its orientation.
     */
    private fun resolveMode(lm: RecyclerView.LayoutManager?): Int {
        return when {
            lm is GridLayoutManager -> MODE_GRID
            lm!!.canScrollHorizontally() -> MODE_HORIZONTAL_LIST
            else   -> MODE_VERTICAL_LIST
        }
    }

    private fun applyOffsets(
        outRect: Rect,
        lm: RecyclerView.LayoutManager?,
        position: Int,
        totalCount: Int
    ) {
        if (mode == -1) mode = resolveMode(lm)

        when (mode) {

            // Every item gets spacing on its left, and only the last item also gets it on its
            // right.
            MODE_HORIZONTAL_LIST -> {
                outRect.left   = spacing
                outRect.right  = if (position == totalCount - 1) spacing else 0
                outRect.top    = 0
                outRect.bottom = 0
            }

            MODE_VERTICAL_LIST -> {
                outRect.left   = spacing
                outRect.right  = spacing
                outRect.top    = spacing
                outRect.bottom = if (position == totalCount - 1) spacing else 0
            }

            // Example: spanCount 3 and totalCount 7 give lastRow (7+2)/3-1 = 2. Position 5 is row
            // 1, col 2, so it gets right spacing but no bottom spacing; position 6, in row 2, gets
            // bottom spacing.
            MODE_GRID -> {
                // If the mode is grid but the layout manager is not a GridLayoutManager, outRect
                // is left untouched.
                if (lm !is GridLayoutManager) return
                val spanCount = lm.spanCount
                val row       = position / spanCount
                val col       = position % spanCount
                val lastRow   = (totalCount + spanCount - 1) / spanCount - 1

                outRect.left   = spacing
                outRect.right  = if (col == spanCount - 1) spacing else 0
                outRect.top    = spacing
                outRect.bottom = if (row == lastRow) spacing else 0
            }
        }
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position   = parent.getChildViewHolder(view).adapterPosition
        val totalCount = state.itemCount
        applyOffsets(outRect, parent.layoutManager, position, totalCount)
    }
}
