/*
 * Starts paged loading when a RecyclerView scrolls near its end. On each scroll it compares the
 * last visible position with the adapter size. If no load is running and isAllLoaded is false, it
 * sets the loading flag, calls onLoadMore at once and posts onLoadMoreDelayed on the Handler to
 * run 10 ms later.
 */
package com.callador.android.gsdealer.util

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(

    private val layoutManager: LinearLayoutManager

) : RecyclerView.OnScrollListener() {

    private var loading = false
    private val handler = Handler()

    private val loadMoreRunnable = Runnable {
        onLoadMoreDelayed()
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val adapter = recyclerView.adapter

        if (adapter == null || adapter.itemCount <= 0) return

        val bufferItems = 3

        // Fires once the last visible position passes itemCount minus 3; with 20 items, that means
        // position 18 or 19.
        if(lastVisible > adapter.itemCount - bufferItems) {
            if (!loading && !isAllLoaded()) {

                markLoading()

                handler.postDelayed(loadMoreRunnable, 10)
                onLoadMore()
            }
        }
    }

    abstract fun isAllLoaded(): Boolean

    abstract fun onLoadMore()

    abstract fun onLoadMoreDelayed()

    fun markLoading() { loading = true }
}
