package com.callador.android.gsdealer.vehicle.activities;

public final class VehicleListModeSwitchMap {
  // Ordinal-to-case lookup tables for two switches over VehicleListActivity.VehicleListType.
  public static final int[] $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode = new int[VehicleListActivity.VehicleListType.values().length];

  /**
   * Assigned only in the static block below, after the first table is filled.
   */
  public static final int[] $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode$;

  static {
    VehicleListActivity.VehicleListType search = VehicleListActivity.VehicleListType.VEHICLE_SEARCH;
    $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode[search.ordinal()] = 1;
    VehicleListActivity.VehicleListType scanner = VehicleListActivity.VehicleListType.VEHICLE_SEARCH_SCANNER;
    $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode[scanner.ordinal()] = 2;
    VehicleListActivity.VehicleListType byGroup = VehicleListActivity.VehicleListType.VEHICLE_BY_GROUP;
    $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode[byGroup.ordinal()] = 3;
    // This table numbers the same constants differently. Scanner is case 1 here but 2 above,
    // search is the reverse, and group is 3 in both.
    $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode$ = new int[VehicleListActivity.VehicleListType.values().length];
    $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode$[scanner.ordinal()] = 1;
    $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode$[search.ordinal()] = 2;
    $SwitchMap$com$callador$android$gsdealer$vehicle$activities$VehicleListActivity$Mode$[byGroup.ordinal()] = 3;
  }
}
