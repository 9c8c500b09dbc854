/*
 * Supplies the vehicle screen's pager with one page per entry of the vehicle_tab_header string
 * array, so that array sets both the tab count and the titles. getItem builds each page only once
 * and keeps it in a SparseArray keyed by position, returning the same instance on later calls.
 * refreshPage lets the host rerun onSetup on a page that was already built.
 */
package com.callador.android.gsdealer.adapters

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.base.BaseFragment
import com.callador.android.gsdealer.vehicle.fragments.VehicleDetailFragment
import com.callador.android.gsdealer.vehicle.fragments.VehicleHistoryFragment
import com.callador.android.gsdealer.vehicle.fragments.VehicleLocationFragment

class VehicleTabAdapter(fragmentManager: FragmentManager, private val context: Context) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabTitles: Array<String> = context.resources.getStringArray(R.array.vehicle_tab_header)
    /**
     * Holds the pages built so far, keyed by position; a position stays empty until getItem is
     * first asked for it.
     */
    private val pages: SparseArray<BaseFragment> = SparseArray()

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        when(position){
            // Only the location page is set up at once: refreshPage(0) calls onSetup on the
            // fragment just created, before the pager has attached it.
            0-> {
                if (pages.get(position) == null) {
                    pages.put(position, VehicleLocationFragment.newInstance())
                    refreshPage(0)
                }
                return pages.get(position)
            }
            1-> {
                if (pages.get(position) == null){
                    pages.put(position, VehicleDetailFragment())
            }
                return pages.get(position)
            }
            else-> {
                if (pages.get(position) == null){
                    pages.put(position, VehicleHistoryFragment())
                }
                return pages.get(position)
            }
        }
    }

    /**
     * Does nothing for a position whose page has not been built yet.
     */
    fun refreshPage(position:Int){
        if(pages.get(position) != null) {
            pages.get(position).onSetup()
        }
    }
}
