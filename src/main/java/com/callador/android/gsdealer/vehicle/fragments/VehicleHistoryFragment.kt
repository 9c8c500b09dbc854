/*
 * Shows a vehicle's event history as a paged list in a RecyclerView, with data loaded through
 * VehicleDetailViewModel. Each request sets the vehicle id and an item offset on the view model,
 * then calls loadEvents. Results come back through the observed events and eventApiFailure
 * streams. A result at offset zero rebuilds the list and adapter. A later page replaces the null
 * placeholder row that loadMoreEvents appends. A new EndlessScrollListener is attached after every
 * page, and pull-to-refresh, onSetup and the application's reload flag all restart paging at
 * offset zero.
 */
package com.callador.android.gsdealer.vehicle.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.GoldstarDealerApplication
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.BaseFragment
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.Event
import com.callador.android.gsdealer.core.model.EventsCollection
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.util.EndlessScrollListener
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.util.SpacingItemDecoration
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.databinding.EventsListBindingBase
import com.callador.android.gsdealer.vehicle.activities.EventDetailsActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity
import com.callador.android.gsdealer.adapters.EventsAdapter
import com.callador.android.gsdealer.remotecommand.VehicleDetailViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@Instrumented
class VehicleHistoryFragment : BaseFragment(), EventsAdapter.OnEventClickListener {



    private lateinit var binding: EventsListBindingBase

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VehicleDetailViewModel

    /**
     * Item offset of the last requested page; zero means the next result replaces the list instead
     * of being appended to it.
     */
    private var pageOffset = 0

    /**
     * Total reported by the last response, or zero when the collection or its total is null.
     */
    private var totalCount = 0

    private var allLoaded = false

    /**
     * Backing list shared with EventsAdapter; a null entry is the loading placeholder at the end
     * of the list.
     */
    private val events: ArrayList<Event?> = arrayListOf()

    private lateinit var eventListAdapter: EventsAdapter

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Taken from the activity's vehicle on each tap; it keeps its earlier value when the vehicle
     * is null.
     */
    private var vehicleName = ""


    private val dialogHelper: AppDialogs = AppDialogs()



    /**
     * Points the view model at the host's current vehicle and starts a load at whatever offset is
     * already set; the result arrives asynchronously through the observers registered in
     * onCreateView. The cast assumes the host is VehicleTabActivity, and a null vehicle leaves the
     * view model's earlier vehicleId in place.
     */
    private fun requestEvents(showLoading: Boolean) {

        if (showLoading) {
            showLoadingDialog()
        }

        val vehicleFromActivity = (activity as VehicleTabActivity).vehicle

        if (vehicleFromActivity != null) {
            viewModel.vehicleId = vehicleFromActivity.id
        }

        viewModel.loadEvents()
    }

    private fun loadMoreEvents() {

        // Once every reported event is listed, nothing is requested and no placeholder is added.
        if (events.count() < totalCount) {

            // placeholder row while the next page loads
            events.add(null)
            eventListAdapter.notifyItemInserted(events.count() - 1)
            // pageOffset holds an item offset, not a page number; with a pageSize of 20 the
            // offsets run 0, 20, 40.
            pageOffset += AppConfig.pageSize
            viewModel.offset = pageOffset
            requestEvents(false)
        }
    }

    private fun handleEventsData(eventsCollection: EventsCollection?) {

        Analytics.getInstance().trackEvent("GET_EVENTS_SUCCESS")
        hideLoading()
        // The total is stored first because appendEvents, isAllLoaded and updateCountLabel all
        // compare against it; a null collection or null content only clears the loading state.
        totalCount = eventsCollection?.total ?: 0

        eventsCollection?.content?.let { content ->

            if (content.isEmpty()) {
                binding.noEventCard.visibility = View.VISIBLE
                binding.eventsListCard.visibility = View.GONE
                binding.countText.visibility = View.GONE
            } else {

                appendEvents(content)
                binding.noEventCard.visibility = View.GONE
                binding.eventsListCard.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every failure first clears the progress and refresh indicators and is tracked; dialogs
     * appear only while the activity is attached and not finishing. Only a lost connection offers
     * a retry, which reloads at the current offset with the loading dialog.
     */
    private fun handleFailure(failure: Failure?) {

        hideLoading()
        trackFailure(failure)

        when (failure) {

            is Failure.NoConnection -> {
                if (activity != null && activity?.isFinishing == false) {
                    dialogHelper.showNetworkErrorWithRetry(activity, DialogInterface.OnClickListener { _, _ -> requestEvents(true) })
                }
            }

            is Failure.Unauthorized -> {
                if (activity != null && activity?.isFinishing == false) {
                    dialogHelper.showAccountError(requireActivity())
                }
            }

            is Failure.ServerError -> {
                if (activity != null && activity?.isFinishing == false) {
                    dialogHelper.showSimpleAlert(activity, R.string.unspecified_error, R.string.unspecified_error_message, R.string.ok)
                }
            }

            is Failure.ThrowableFailure -> {
                if (activity != null && activity?.isFinishing == false) {
                    dialogHelper.showSimpleAlert(activity, R.string.unspecified_error, R.string.unspecified_error_message, R.string.ok)
                }
            }

            else -> {
                if (activity != null && activity?.isFinishing == false) {
                    dialogHelper.showSimpleAlert(activity, R.string.unspecified_error, R.string.unspecified_error_message, R.string.ok)
                }
            }
        }
    }

    /**
     * Both indicators are cleared because a load may start from the dialog path or from the
     * swipe-refresh gesture.
     */
    private fun hideLoading() {
        if (activity != null && activity?.isFinishing == false) {
            dialogHelper.dismissProgress()
        }

        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun trackFailure(failure: Failure?) {

        // The failure is mapped to an error body and serialized with Gson; a null failure is
        // reported as a fixed message.
        val errorString = failure?.let { GsonInstrumentation.toJson(Gson(), ErrorMapper.toErrorBody(it, binding.root.context)) } ?: "Get Events fail"

        val dict = HashMap<String, Any>()
        dict["errorBody"] = errorString

        Analytics.getInstance().trackError("GET_EVENTS_FAILURE", dict)
    }

    private fun reloadEvents() {

        resetPaging()
        requestEvents(false)
    }

    private fun resetPaging() {

        // The offset is set in the fragment and in the view model together, so appendEvents treats
        // the next result as a first page.
        pageOffset = 0
        viewModel.offset = pageOffset
    }

    /**
     * Example: with a total of 45, events holds 40 items plus a placeholder when a page of 5
     * arrives; removing the placeholder leaves 40, adding the page makes 45, and allLoaded becomes
     * true.
     */
    private fun appendEvents(newEvents: ArrayList<Event>) {

        hideLoading()

        if (pageOffset == 0) {

            events.clear()
            events.addAll(newEvents)

            // The spacing decoration is added only before the first adapter exists, so reloads do
            // not stack extra spacing.
            if (!::eventListAdapter.isInitialized) {

                activity?.let {
                    val px = CommonUtils.dpToPx(it, 3)
                    val mode = SpacingItemDecoration.getVerticalListMode()
                    binding.eventsRecycler.addItemDecoration(SpacingItemDecoration(px, mode))
                }
            }

            // A new adapter and layout manager are built for every first page, and the scroll
            // listener below is bound to this layout manager.
            eventListAdapter = EventsAdapter(events, this)
            layoutManager = LinearLayoutManager(this.context)
            binding.eventsRecycler.setHasFixedSize(true)
            binding.eventsRecycler.layoutManager = layoutManager
            binding.eventsRecycler.adapter = eventListAdapter

        } else {

            // drop the loading placeholder before adding the new page
            events.removeAt(events.count() - 1)
            // After removeAt, the count equals the index the placeholder occupied.
            eventListAdapter.notifyItemRemoved(events.count())
            events.addAll(newEvents)

            allLoaded = totalCount == events.count()
            eventListAdapter.updateEvents(allLoaded, events)
        }

        // The listener of the previous page or load is dropped, so only one can load the next page.
        binding.eventsRecycler.clearOnScrollListeners()
        binding.eventsRecycler.addOnScrollListener(object : EndlessScrollListener(layoutManager) {

            override fun onLoadMore() {
                loadMoreEvents()
            }

            override fun onLoadMoreDelayed() {

            }

            override fun isAllLoaded(): Boolean {
                // Loading stops when the list holds exactly totalCount entries, counting a
                // placeholder if one is present.
                return (totalCount - events.count()) == 0
            }
        })

        updateCountLabel()
    }

    private fun updateCountLabel() {

        binding.countText.visibility = View.VISIBLE

        // The format arguments are the total, a first index of 1 and the loaded count, for example
        // 45, 1 and 20 after the first page.
        binding.countText.text = getString(R.string.event_list_count, totalCount, 1, events.count())
    }

    private fun showLoadingDialog() {

        // Checking the flag keeps a second progress dialog from opening while one is already
        // showing.
        if (!dialogHelper.isProgressShowing) {
            dialogHelper.showProgress(activity, getString(R.string.loading))
        }
    }


    override fun onSetup() {
        super.onSetup()

        // The first load always starts at offset zero and shows the loading dialog.
        resetPaging()
        requestEvents(true)
    }

    override fun onResume() {
        super.onResume()

        // The cast assumes the application is GoldstarDealerApplication.
        val application = activity?.application as GoldstarDealerApplication

        if (application.isReloadRequired) {
            resetPaging()
            requestEvents(true)
        }

        // The flag is cleared after each check, so later resumes reload only if something sets it
        // again.
        application.isReloadRequired = false
    }

    override fun onStart() {
        super.onStart()

        Analytics.getInstance().trackPage("SCREEN_VEHICLE_HISTORY")
    }

    override fun onStop() {
        super.onStop()

        // The progress dialog is dismissed when the screen stops, unless the activity is
        // finishing.
        if (activity != null && activity?.isFinishing == false) {
            dialogHelper.dismissProgress()
        }
    }




    /**
     * The event and the vehicle name are passed to EventDetailsActivity as extras under the
     * AppConstants keys.
     */
    override fun onEventClick(event: Event) {

        Analytics.getInstance().trackEvent("TAP_EVENT_ROW")

        val vehicleFromActivity = (activity as VehicleTabActivity).vehicle

        if (vehicleFromActivity != null) {
            vehicleName = vehicleFromActivity.assetName ?: ""
        }

        val intent = Intent(activity, EventDetailsActivity::class.java)
        intent.putExtra(AppConstants.eventKey, event)
        intent.putExtra(AppConstants.vehicleNameKey, vehicleName)
        startActivity(intent)
    }




    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pull-to-refresh reloads from offset zero without the dialog; hideLoading later stops the
        // spinner.
        binding.refreshLayout.setOnRefreshListener {

            Analytics.getInstance().trackEvent("MANUAL_REFRESH_VEHICLE_HISTORY")
            reloadEvents()
        }
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before onCreateView, which needs viewModelFactory.
        AndroidSupportInjection.inject(this)

        val application = activity?.application as GoldstarDealerApplication
        // The flag is cleared at creation, so only a flag set after this point triggers a reload
        // in onResume.
        application.isReloadRequired = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_history, container, false)

        // The view model is scoped to this fragment, and its two streams are observed before the
        // view is returned.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VehicleDetailViewModel::class.java)

        observe(viewModel.events, ::handleEventsData)
        observe(viewModel.eventApiFailure, ::handleFailure)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }
}
