/*
 * Loads the account's user details, its preferences and the full set of groups, and exposes each
 * result through LiveData. Groups are fetched one page at a time: each page is added to a buffer
 * and the use case's offset is advanced until the reported total is reached. Then a single
 * flattened, name-sorted list of asset group references is published. The user details also set
 * hasDeviceOrderingRole by matching their roles against the configured ordering roles.
 */
package com.callador.android.gsdealer.home

import androidx.lifecycle.MutableLiveData
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.core.model.Group
import com.callador.android.gsdealer.core.model.GroupCollection
import com.callador.android.gsdealer.core.model.PreferenceDataModel
import com.callador.android.gsdealer.core.model.UserDetails
import com.callador.android.gsdealer.viewmodel.BaseViewModel
import com.callador.android.gsdealer.usecase.GetAccountIdUseCase
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase
import com.callador.android.gsdealer.usecase.PreferenceCollectionUseCase
import com.callador.android.gsdealer.usecase.UseCase
import com.callador.android.gsdealer.config.AppConfig
import java.util.Locale

class GroupsViewModel(private val getGroupCollectionUseCase: GroupCollectionUseCase,
                      private val accountIdUseCase: GetAccountIdUseCase,
                      private val getPreferenceUseCase: PreferenceCollectionUseCase): BaseViewModel() {

    private var pageOffset = 0
    /**
     * Holds every page of the current group load; loadGroups clears it before the first page.
     */
    private val groups = ArrayList<Group>()
    val groupsLiveData = MutableLiveData<ArrayList<AssetGroupRef>>()
    val userDetailsLiveData = MutableLiveData<UserDetails>()
    val errorLiveData = MutableLiveData<Failure>()
    val preferenceLiveData = MutableLiveData<PreferenceDataModel>()

    // Public Methods
    var hasDeviceOrderingRole: Boolean = false
        private set

    fun cancelGroupRequests() {
        getGroupCollectionUseCase.cancel()
    }

    fun loadAccountId() {
        accountIdUseCase.execute({ it.fold(::handleAccountIdFailure,
                ::handleAccountId) }, UseCase.NoParams())
    }

    /**
     * Restarts from offset 0 with an empty buffer so a reload never mixes its pages with those of
     * an earlier load.
     */
    fun loadGroups() {
        pageOffset = 0
        groups.clear()
        getGroupCollectionUseCase.offset = pageOffset
        getGroupCollectionUseCase.execute({ it.fold(::handleFailure,
                ::handleAutoPagination) }, UseCase.NoParams())
    }

    fun loadPreferences() {
        getPreferenceUseCase.execute({ it.fold(::handlePreferenceFailure, ::handlePreferenceSuccess) }, UseCase.NoParams())
    }

    // Utility Methods
    private fun collectAssetGroups(): ArrayList<AssetGroupRef> {

        val assetGroups = ArrayList<AssetGroupRef>()

        groups.forEach { group ->
            group.assetGroupRefs?.forEach {
                assetGroups.add(it)
            }
        }

        // The flattened refs are ordered by name; a group with a null ref list adds nothing, and
        // duplicate refs are kept.
        return ArrayList(assetGroups.sortedBy { it.name })
    }

    fun ArrayList<String>?.matchesDeviceOrderingRole(): Boolean {
        // A null role list means no ordering role. The comparison is trimmed and case-insensitive in the
        // default locale.
        val roles = this?.map { it.trim().lowercase(Locale.getDefault()) } ?: return false
        // AppConfig.deviceOrderingRoles is treated as a comma-separated list. Any one shared entry
        // grants the ordering role.
        val orderingRoles = AppConfig.deviceOrderingRoles.split(",").map {
            it.trim().lowercase(Locale.getDefault())
        }

        // Example: roles [" Admin "] and config "admin, orderer" both yield "admin", so the result
        // is true.
        return roles.intersect(orderingRoles).isNotEmpty()
    }


    // Callbacks
    private fun handleAccountId(userDetails: UserDetails?) {
        // The flag is set before the details are posted, so observers of userDetailsLiveData read
        // the new value; null details give false.
        hasDeviceOrderingRole = userDetails?.roles.matchesDeviceOrderingRole()
        userDetailsLiveData.value = userDetails
    }

    private fun handlePreferenceSuccess(preferenceDataModel: PreferenceDataModel) {
        preferenceLiveData.value = preferenceDataModel
    }

    /**
     * Example with total 45 and pageSize 20: offsets 0, 20 and 40 are requested, the buffer grows
     * to 20, 40 and then 45, and the list is published after the third page.
     */
    private fun handleAutoPagination(groupCollection: GroupCollection) {

        groups.addAll(groupCollection.data)

        if (groups.count() < groupCollection.total) {

            // An empty page before the total is reached ends paging and publishes what was
            // gathered, rather than advancing the offset again.
            if (groupCollection.data.isNullOrEmpty()
                    || groupCollection.total == 0) {
                groupsLiveData.value = collectAssetGroups()
                return
            }

            pageOffset += AppConfig.pageSize

            getGroupCollectionUseCase.offset = pageOffset

            getGroupCollectionUseCase.execute({ it.fold(::handleFailure,
                    ::handleAutoPagination) }, UseCase.NoParams())
        } else {
            groupsLiveData.value = collectAssetGroups()
        }
    }

    private fun handlePreferenceFailure(failure: Failure) {
    }

    private fun handleAccountIdFailure(failure: Failure) {
        // Only account failures reach errorLiveData, and hasDeviceOrderingRole keeps its previous
        // value.
        errorLiveData.value = failure
    }
}
