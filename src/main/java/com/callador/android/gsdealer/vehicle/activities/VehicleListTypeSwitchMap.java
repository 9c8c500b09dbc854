/*
 * Holds two lookup tables that turn a VehicleListType constant, through its ordinal, into a case
 * number for a switch statement, so each switch can branch on small integers. Both tables are
 * filled once, when the class loads.
 */
package com.callador.android.gsdealer.vehicle.activities;

public final class VehicleListTypeSwitchMap {
  // Ordinal-to-case lookup tables for two switches over VehicleListActivity.VehicleListType.
  public static final int[] VEHICLE_LIST_TYPE = new int[VehicleListActivity.VehicleListType.values().length];

  /**
   * Assigned only in the static block below, after the first table is filled.
   */
  public static final int[] VEHICLE_LIST_TYPE_SCANNER_FIRST;

  static {
    VehicleListActivity.VehicleListType search = VehicleListActivity.VehicleListType.VEHICLE_SEARCH;
    // The tables are sized from values() and indexed by ordinal, so they follow the enum's order
    // at load time. A constant never set here reads 0, a number that neither table uses for a
    // case.
    VEHICLE_LIST_TYPE[search.ordinal()] = 1;
    VehicleListActivity.VehicleListType scanner = VehicleListActivity.VehicleListType.VEHICLE_SEARCH_SCANNER;
    VEHICLE_LIST_TYPE[scanner.ordinal()] = 2;
    VehicleListActivity.VehicleListType byGroup = VehicleListActivity.VehicleListType.VEHICLE_BY_GROUP;
    VEHICLE_LIST_TYPE[byGroup.ordinal()] = 3;
    // This table numbers the same constants differently. Scanner is case 1 here but 2 above,
    // search is the reverse, and group is 3 in both.
    VEHICLE_LIST_TYPE_SCANNER_FIRST = new int[VehicleListActivity.VehicleListType.values().length];
    VEHICLE_LIST_TYPE_SCANNER_FIRST[scanner.ordinal()] = 1;
    VEHICLE_LIST_TYPE_SCANNER_FIRST[search.ordinal()] = 2;
    VEHICLE_LIST_TYPE_SCANNER_FIRST[byGroup.ordinal()] = 3;
  }
}
