/*
 * Binds the views of a SpecialtyFragment layout to that fragment's fields through ButterKnife, and
 * later clears those fields again. inject walks a fixed list of view ids in order. For each id it
 * asks the finder to locate the view inside source, casts it to the type of the matching field on
 * target and stores it there. The list covers five toggle buttons, the views repair1 to repair131,
 * startRepairButton and adBanner, which is 138 fields in all. reset sets exactly those 138 fields
 * back to null, so both methods must change together whenever a bound view is added, renamed or
 * removed.
 */
package com.syvovex.batterymanager.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syvovex.batterymanager.R;

/**
 * The type parameter is bounded by SpecialtyFragment so that target has every field assigned
 * below, and a subclass of the fragment can be passed as target too. Because this class writes
 * those fields directly, each of them must stay non-private on SpecialtyFragment. Renaming a field
 * there without changing the lines here breaks compilation. Changing a field's type still
 * compiles, but castView then fails at run time if the view in the layout is not of the new type.
 */
public class SpecialtyFragment$$ViewInjector<T extends com.syvovex.batterymanager.UI.Fragment.SpecialtyFragment> implements ButterKnife.Injector<T> {
  /**
   * finder decides how ids are searched for in source, so this method serves whatever root object
   * it is handed, and target receives the results. Every lookup is required. If any id is absent,
   * the finder throws and inject stops at that pair: fields bound earlier stay set and later
   * fields keep their previous values. For example, if repair_50 were missing, the five toggles
   * and repair1 to repair49 would be bound, the error would carry the description for repair50,
   * and repair51 onward would be left as they were.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to castView and is overwritten by the next pair, so no view from an earlier pair is kept
    // here.
    View view;
    // Each binding takes two steps. findRequiredView locates the view by id and fails if it is
    // absent. castView then converts it to the declared type of the field on the left, failing
    // with the same id and description if the view is of another class. The quoted third argument
    // is used only in those error messages, so it should name the field that the pair assigns.
    view = finder.findRequiredView(source, R.id.location_button, "field 'locationButton'");
    // castView's return type is inferred from the field being assigned. If locationButton were
    // declared as a Button, for example, this line would require a Button or a subclass of it
    // under location_button.
    target.locationButton = finder.castView(view, R.id.location_button, "field 'locationButton'");
    // wifiButton, dataButton, bluetoothButton and heatpointButton use the same find-then-cast
    // pair. No pair depends on another, so on success their order does not change the result. When
    // several ids are missing, though, the order decides which failure is reported first.
    view = finder.findRequiredView(source, R.id.wifi_button, "field 'wifiButton'");
    target.wifiButton = finder.castView(view, R.id.wifi_button, "field 'wifiButton'");
    view = finder.findRequiredView(source, R.id.data_button, "field 'dataButton'");
    target.dataButton = finder.castView(view, R.id.data_button, "field 'dataButton'");
    view = finder.findRequiredView(source, R.id.bluetooth_button, "field 'bluetoothButton'");
    target.bluetoothButton = finder.castView(view, R.id.bluetooth_button, "field 'bluetoothButton'");
    view = finder.findRequiredView(source, R.id.heatpoint_button, "field 'heatpointButton'");
    target.heatpointButton = finder.castView(view, R.id.heatpoint_button, "field 'heatpointButton'");
    // The repair views run from repair_1 to repair_131 in numeric order, one field per id with the
    // same number, so repairN receives the view with id repair_N. The ids come from the R class,
    // and nothing here depends on their numeric values. Adding another repair view needs a new
    // pair here, a new non-private field on the fragment, a view with that id in the layout, and a
    // matching null assignment in reset.
    view = finder.findRequiredView(source, R.id.repair_1, "field 'repair1'");
    target.repair1 = finder.castView(view, R.id.repair_1, "field 'repair1'");
    view = finder.findRequiredView(source, R.id.repair_2, "field 'repair2'");
    target.repair2 = finder.castView(view, R.id.repair_2, "field 'repair2'");
    view = finder.findRequiredView(source, R.id.repair_3, "field 'repair3'");
    target.repair3 = finder.castView(view, R.id.repair_3, "field 'repair3'");
    view = finder.findRequiredView(source, R.id.repair_4, "field 'repair4'");
    target.repair4 = finder.castView(view, R.id.repair_4, "field 'repair4'");
    view = finder.findRequiredView(source, R.id.repair_5, "field 'repair5'");
    target.repair5 = finder.castView(view, R.id.repair_5, "field 'repair5'");
    view = finder.findRequiredView(source, R.id.repair_6, "field 'repair6'");
    target.repair6 = finder.castView(view, R.id.repair_6, "field 'repair6'");
    view = finder.findRequiredView(source, R.id.repair_7, "field 'repair7'");
    target.repair7 = finder.castView(view, R.id.repair_7, "field 'repair7'");
    view = finder.findRequiredView(source, R.id.repair_8, "field 'repair8'");
    target.repair8 = finder.castView(view, R.id.repair_8, "field 'repair8'");
    view = finder.findRequiredView(source, R.id.repair_9, "field 'repair9'");
    target.repair9 = finder.castView(view, R.id.repair_9, "field 'repair9'");
    view = finder.findRequiredView(source, R.id.repair_10, "field 'repair10'");
    target.repair10 = finder.castView(view, R.id.repair_10, "field 'repair10'");
    view = finder.findRequiredView(source, R.id.repair_11, "field 'repair11'");
    target.repair11 = finder.castView(view, R.id.repair_11, "field 'repair11'");
    view = finder.findRequiredView(source, R.id.repair_12, "field 'repair12'");
    target.repair12 = finder.castView(view, R.id.repair_12, "field 'repair12'");
    view = finder.findRequiredView(source, R.id.repair_13, "field 'repair13'");
    target.repair13 = finder.castView(view, R.id.repair_13, "field 'repair13'");
    view = finder.findRequiredView(source, R.id.repair_14, "field 'repair14'");
    target.repair14 = finder.castView(view, R.id.repair_14, "field 'repair14'");
    view = finder.findRequiredView(source, R.id.repair_15, "field 'repair15'");
    target.repair15 = finder.castView(view, R.id.repair_15, "field 'repair15'");
    view = finder.findRequiredView(source, R.id.repair_16, "field 'repair16'");
    target.repair16 = finder.castView(view, R.id.repair_16, "field 'repair16'");
    view = finder.findRequiredView(source, R.id.repair_17, "field 'repair17'");
    target.repair17 = finder.castView(view, R.id.repair_17, "field 'repair17'");
    view = finder.findRequiredView(source, R.id.repair_18, "field 'repair18'");
    target.repair18 = finder.castView(view, R.id.repair_18, "field 'repair18'");
    view = finder.findRequiredView(source, R.id.repair_19, "field 'repair19'");
    target.repair19 = finder.castView(view, R.id.repair_19, "field 'repair19'");
    view = finder.findRequiredView(source, R.id.repair_20, "field 'repair20'");
    target.repair20 = finder.castView(view, R.id.repair_20, "field 'repair20'");
    view = finder.findRequiredView(source, R.id.repair_21, "field 'repair21'");
    target.repair21 = finder.castView(view, R.id.repair_21, "field 'repair21'");
    view = finder.findRequiredView(source, R.id.repair_22, "field 'repair22'");
    target.repair22 = finder.castView(view, R.id.repair_22, "field 'repair22'");
    view = finder.findRequiredView(source, R.id.repair_23, "field 'repair23'");
    target.repair23 = finder.castView(view, R.id.repair_23, "field 'repair23'");
    view = finder.findRequiredView(source, R.id.repair_24, "field 'repair24'");
    target.repair24 = finder.castView(view, R.id.repair_24, "field 'repair24'");
    view = finder.findRequiredView(source, R.id.repair_25, "field 'repair25'");
    target.repair25 = finder.castView(view, R.id.repair_25, "field 'repair25'");
    view = finder.findRequiredView(source, R.id.repair_26, "field 'repair26'");
    target.repair26 = finder.castView(view, R.id.repair_26, "field 'repair26'");
    view = finder.findRequiredView(source, R.id.repair_27, "field 'repair27'");
    target.repair27 = finder.castView(view, R.id.repair_27, "field 'repair27'");
    view = finder.findRequiredView(source, R.id.repair_28, "field 'repair28'");
    target.repair28 = finder.castView(view, R.id.repair_28, "field 'repair28'");
    view = finder.findRequiredView(source, R.id.repair_29, "field 'repair29'");
    target.repair29 = finder.castView(view, R.id.repair_29, "field 'repair29'");
    view = finder.findRequiredView(source, R.id.repair_30, "field 'repair30'");
    target.repair30 = finder.castView(view, R.id.repair_30, "field 'repair30'");
    view = finder.findRequiredView(source, R.id.repair_31, "field 'repair31'");
    target.repair31 = finder.castView(view, R.id.repair_31, "field 'repair31'");
    view = finder.findRequiredView(source, R.id.repair_32, "field 'repair32'");
    target.repair32 = finder.castView(view, R.id.repair_32, "field 'repair32'");
    view = finder.findRequiredView(source, R.id.repair_33, "field 'repair33'");
    target.repair33 = finder.castView(view, R.id.repair_33, "field 'repair33'");
    view = finder.findRequiredView(source, R.id.repair_34, "field 'repair34'");
    target.repair34 = finder.castView(view, R.id.repair_34, "field 'repair34'");
    view = finder.findRequiredView(source, R.id.repair_35, "field 'repair35'");
    target.repair35 = finder.castView(view, R.id.repair_35, "field 'repair35'");
    view = finder.findRequiredView(source, R.id.repair_36, "field 'repair36'");
    target.repair36 = finder.castView(view, R.id.repair_36, "field 'repair36'");
    view = finder.findRequiredView(source, R.id.repair_37, "field 'repair37'");
    target.repair37 = finder.castView(view, R.id.repair_37, "field 'repair37'");
    view = finder.findRequiredView(source, R.id.repair_38, "field 'repair38'");
    target.repair38 = finder.castView(view, R.id.repair_38, "field 'repair38'");
    view = finder.findRequiredView(source, R.id.repair_39, "field 'repair39'");
    target.repair39 = finder.castView(view, R.id.repair_39, "field 'repair39'");
    view = finder.findRequiredView(source, R.id.repair_40, "field 'repair40'");
    target.repair40 = finder.castView(view, R.id.repair_40, "field 'repair40'");
    view = finder.findRequiredView(source, R.id.repair_41, "field 'repair41'");
    target.repair41 = finder.castView(view, R.id.repair_41, "field 'repair41'");
    view = finder.findRequiredView(source, R.id.repair_42, "field 'repair42'");
    target.repair42 = finder.castView(view, R.id.repair_42, "field 'repair42'");
    view = finder.findRequiredView(source, R.id.repair_43, "field 'repair43'");
    target.repair43 = finder.castView(view, R.id.repair_43, "field 'repair43'");
    view = finder.findRequiredView(source, R.id.repair_44, "field 'repair44'");
    target.repair44 = finder.castView(view, R.id.repair_44, "field 'repair44'");
    view = finder.findRequiredView(source, R.id.repair_45, "field 'repair45'");
    target.repair45 = finder.castView(view, R.id.repair_45, "field 'repair45'");
    view = finder.findRequiredView(source, R.id.repair_46, "field 'repair46'");
    target.repair46 = finder.castView(view, R.id.repair_46, "field 'repair46'");
    view = finder.findRequiredView(source, R.id.repair_47, "field 'repair47'");
    target.repair47 = finder.castView(view, R.id.repair_47, "field 'repair47'");
    view = finder.findRequiredView(source, R.id.repair_48, "field 'repair48'");
    target.repair48 = finder.castView(view, R.id.repair_48, "field 'repair48'");
    view = finder.findRequiredView(source, R.id.repair_49, "field 'repair49'");
    target.repair49 = finder.castView(view, R.id.repair_49, "field 'repair49'");
    view = finder.findRequiredView(source, R.id.repair_50, "field 'repair50'");
    target.repair50 = finder.castView(view, R.id.repair_50, "field 'repair50'");
    view = finder.findRequiredView(source, R.id.repair_51, "field 'repair51'");
    target.repair51 = finder.castView(view, R.id.repair_51, "field 'repair51'");
    view = finder.findRequiredView(source, R.id.repair_52, "field 'repair52'");
    target.repair52 = finder.castView(view, R.id.repair_52, "field 'repair52'");
    view = finder.findRequiredView(source, R.id.repair_53, "field 'repair53'");
    target.repair53 = finder.castView(view, R.id.repair_53, "field 'repair53'");
    view = finder.findRequiredView(source, R.id.repair_54, "field 'repair54'");
    target.repair54 = finder.castView(view, R.id.repair_54, "field 'repair54'");
    view = finder.findRequiredView(source, R.id.repair_55, "field 'repair55'");
    target.repair55 = finder.castView(view, R.id.repair_55, "field 'repair55'");
    view = finder.findRequiredView(source, R.id.repair_56, "field 'repair56'");
    target.repair56 = finder.castView(view, R.id.repair_56, "field 'repair56'");
    view = finder.findRequiredView(source, R.id.repair_57, "field 'repair57'");
    target.repair57 = finder.castView(view, R.id.repair_57, "field 'repair57'");
    view = finder.findRequiredView(source, R.id.repair_58, "field 'repair58'");
    target.repair58 = finder.castView(view, R.id.repair_58, "field 'repair58'");
    view = finder.findRequiredView(source, R.id.repair_59, "field 'repair59'");
    target.repair59 = finder.castView(view, R.id.repair_59, "field 'repair59'");
    view = finder.findRequiredView(source, R.id.repair_60, "field 'repair60'");
    target.repair60 = finder.castView(view, R.id.repair_60, "field 'repair60'");
    view = finder.findRequiredView(source, R.id.repair_61, "field 'repair61'");
    target.repair61 = finder.castView(view, R.id.repair_61, "field 'repair61'");
    view = finder.findRequiredView(source, R.id.repair_62, "field 'repair62'");
    target.repair62 = finder.castView(view, R.id.repair_62, "field 'repair62'");
    view = finder.findRequiredView(source, R.id.repair_63, "field 'repair63'");
    target.repair63 = finder.castView(view, R.id.repair_63, "field 'repair63'");
    view = finder.findRequiredView(source, R.id.repair_64, "field 'repair64'");
    target.repair64 = finder.castView(view, R.id.repair_64, "field 'repair64'");
    view = finder.findRequiredView(source, R.id.repair_65, "field 'repair65'");
    target.repair65 = finder.castView(view, R.id.repair_65, "field 'repair65'");
    view = finder.findRequiredView(source, R.id.repair_66, "field 'repair66'");
    target.repair66 = finder.castView(view, R.id.repair_66, "field 'repair66'");
    view = finder.findRequiredView(source, R.id.repair_67, "field 'repair67'");
    target.repair67 = finder.castView(view, R.id.repair_67, "field 'repair67'");
    view = finder.findRequiredView(source, R.id.repair_68, "field 'repair68'");
    target.repair68 = finder.castView(view, R.id.repair_68, "field 'repair68'");
    view = finder.findRequiredView(source, R.id.repair_69, "field 'repair69'");
    target.repair69 = finder.castView(view, R.id.repair_69, "field 'repair69'");
    view = finder.findRequiredView(source, R.id.repair_70, "field 'repair70'");
    target.repair70 = finder.castView(view, R.id.repair_70, "field 'repair70'");
    view = finder.findRequiredView(source, R.id.repair_71, "field 'repair71'");
    target.repair71 = finder.castView(view, R.id.repair_71, "field 'repair71'");
    view = finder.findRequiredView(source, R.id.repair_72, "field 'repair72'");
    target.repair72 = finder.castView(view, R.id.repair_72, "field 'repair72'");
    view = finder.findRequiredView(source, R.id.repair_73, "field 'repair73'");
    target.repair73 = finder.castView(view, R.id.repair_73, "field 'repair73'");
    view = finder.findRequiredView(source, R.id.repair_74, "field 'repair74'");
    target.repair74 = finder.castView(view, R.id.repair_74, "field 'repair74'");
    view = finder.findRequiredView(source, R.id.repair_75, "field 'repair75'");
    target.repair75 = finder.castView(view, R.id.repair_75, "field 'repair75'");
    view = finder.findRequiredView(source, R.id.repair_76, "field 'repair76'");
    target.repair76 = finder.castView(view, R.id.repair_76, "field 'repair76'");
    view = finder.findRequiredView(source, R.id.repair_77, "field 'repair77'");
    target.repair77 = finder.castView(view, R.id.repair_77, "field 'repair77'");
    view = finder.findRequiredView(source, R.id.repair_78, "field 'repair78'");
    target.repair78 = finder.castView(view, R.id.repair_78, "field 'repair78'");
    view = finder.findRequiredView(source, R.id.repair_79, "field 'repair79'");
    target.repair79 = finder.castView(view, R.id.repair_79, "field 'repair79'");
    view = finder.findRequiredView(source, R.id.repair_80, "field 'repair80'");
    target.repair80 = finder.castView(view, R.id.repair_80, "field 'repair80'");
    view = finder.findRequiredView(source, R.id.repair_81, "field 'repair81'");
    target.repair81 = finder.castView(view, R.id.repair_81, "field 'repair81'");
    view = finder.findRequiredView(source, R.id.repair_82, "field 'repair82'");
    target.repair82 = finder.castView(view, R.id.repair_82, "field 'repair82'");
    view = finder.findRequiredView(source, R.id.repair_83, "field 'repair83'");
    target.repair83 = finder.castView(view, R.id.repair_83, "field 'repair83'");
    view = finder.findRequiredView(source, R.id.repair_84, "field 'repair84'");
    target.repair84 = finder.castView(view, R.id.repair_84, "field 'repair84'");
    view = finder.findRequiredView(source, R.id.repair_85, "field 'repair85'");
    target.repair85 = finder.castView(view, R.id.repair_85, "field 'repair85'");
    view = finder.findRequiredView(source, R.id.repair_86, "field 'repair86'");
    target.repair86 = finder.castView(view, R.id.repair_86, "field 'repair86'");
    view = finder.findRequiredView(source, R.id.repair_87, "field 'repair87'");
    target.repair87 = finder.castView(view, R.id.repair_87, "field 'repair87'");
    view = finder.findRequiredView(source, R.id.repair_88, "field 'repair88'");
    target.repair88 = finder.castView(view, R.id.repair_88, "field 'repair88'");
    view = finder.findRequiredView(source, R.id.repair_89, "field 'repair89'");
    target.repair89 = finder.castView(view, R.id.repair_89, "field 'repair89'");
    view = finder.findRequiredView(source, R.id.repair_90, "field 'repair90'");
    target.repair90 = finder.castView(view, R.id.repair_90, "field 'repair90'");
    view = finder.findRequiredView(source, R.id.repair_91, "field 'repair91'");
    target.repair91 = finder.castView(view, R.id.repair_91, "field 'repair91'");
    view = finder.findRequiredView(source, R.id.repair_92, "field 'repair92'");
    target.repair92 = finder.castView(view, R.id.repair_92, "field 'repair92'");
    view = finder.findRequiredView(source, R.id.repair_93, "field 'repair93'");
    target.repair93 = finder.castView(view, R.id.repair_93, "field 'repair93'");
    view = finder.findRequiredView(source, R.id.repair_94, "field 'repair94'");
    target.repair94 = finder.castView(view, R.id.repair_94, "field 'repair94'");
    view = finder.findRequiredView(source, R.id.repair_95, "field 'repair95'");
    target.repair95 = finder.castView(view, R.id.repair_95, "field 'repair95'");
    view = finder.findRequiredView(source, R.id.repair_96, "field 'repair96'");
    target.repair96 = finder.castView(view, R.id.repair_96, "field 'repair96'");
    view = finder.findRequiredView(source, R.id.repair_97, "field 'repair97'");
    target.repair97 = finder.castView(view, R.id.repair_97, "field 'repair97'");
    view = finder.findRequiredView(source, R.id.repair_98, "field 'repair98'");
    target.repair98 = finder.castView(view, R.id.repair_98, "field 'repair98'");
    view = finder.findRequiredView(source, R.id.repair_99, "field 'repair99'");
    target.repair99 = finder.castView(view, R.id.repair_99, "field 'repair99'");
    // From repair_100 on, the ids and field names gain a third digit, but the rule pairing repairN
    // with repair_N is unchanged. A mismatched number in either the id or the field name would
    // bind a field to another view without any error, as long as the view's type fits the field.
    view = finder.findRequiredView(source, R.id.repair_100, "field 'repair100'");
    target.repair100 = finder.castView(view, R.id.repair_100, "field 'repair100'");
    view = finder.findRequiredView(source, R.id.repair_101, "field 'repair101'");
    target.repair101 = finder.castView(view, R.id.repair_101, "field 'repair101'");
    view = finder.findRequiredView(source, R.id.repair_102, "field 'repair102'");
    target.repair102 = finder.castView(view, R.id.repair_102, "field 'repair102'");
    view = finder.findRequiredView(source, R.id.repair_103, "field 'repair103'");
    target.repair103 = finder.castView(view, R.id.repair_103, "field 'repair103'");
    view = finder.findRequiredView(source, R.id.repair_104, "field 'repair104'");
    target.repair104 = finder.castView(view, R.id.repair_104, "field 'repair104'");
    view = finder.findRequiredView(source, R.id.repair_105, "field 'repair105'");
    target.repair105 = finder.castView(view, R.id.repair_105, "field 'repair105'");
    view = finder.findRequiredView(source, R.id.repair_106, "field 'repair106'");
    target.repair106 = finder.castView(view, R.id.repair_106, "field 'repair106'");
    view = finder.findRequiredView(source, R.id.repair_107, "field 'repair107'");
    target.repair107 = finder.castView(view, R.id.repair_107, "field 'repair107'");
    view = finder.findRequiredView(source, R.id.repair_108, "field 'repair108'");
    target.repair108 = finder.castView(view, R.id.repair_108, "field 'repair108'");
    view = finder.findRequiredView(source, R.id.repair_109, "field 'repair109'");
    target.repair109 = finder.castView(view, R.id.repair_109, "field 'repair109'");
    view = finder.findRequiredView(source, R.id.repair_110, "field 'repair110'");
    target.repair110 = finder.castView(view, R.id.repair_110, "field 'repair110'");
    view = finder.findRequiredView(source, R.id.repair_111, "field 'repair111'");
    target.repair111 = finder.castView(view, R.id.repair_111, "field 'repair111'");
    view = finder.findRequiredView(source, R.id.repair_112, "field 'repair112'");
    target.repair112 = finder.castView(view, R.id.repair_112, "field 'repair112'");
    view = finder.findRequiredView(source, R.id.repair_113, "field 'repair113'");
    target.repair113 = finder.castView(view, R.id.repair_113, "field 'repair113'");
    view = finder.findRequiredView(source, R.id.repair_114, "field 'repair114'");
    target.repair114 = finder.castView(view, R.id.repair_114, "field 'repair114'");
    view = finder.findRequiredView(source, R.id.repair_115, "field 'repair115'");
    target.repair115 = finder.castView(view, R.id.repair_115, "field 'repair115'");
    view = finder.findRequiredView(source, R.id.repair_116, "field 'repair116'");
    target.repair116 = finder.castView(view, R.id.repair_116, "field 'repair116'");
    view = finder.findRequiredView(source, R.id.repair_117, "field 'repair117'");
    target.repair117 = finder.castView(view, R.id.repair_117, "field 'repair117'");
    view = finder.findRequiredView(source, R.id.repair_118, "field 'repair118'");
    target.repair118 = finder.castView(view, R.id.repair_118, "field 'repair118'");
    view = finder.findRequiredView(source, R.id.repair_119, "field 'repair119'");
    target.repair119 = finder.castView(view, R.id.repair_119, "field 'repair119'");
    view = finder.findRequiredView(source, R.id.repair_120, "field 'repair120'");
    target.repair120 = finder.castView(view, R.id.repair_120, "field 'repair120'");
    view = finder.findRequiredView(source, R.id.repair_121, "field 'repair121'");
    target.repair121 = finder.castView(view, R.id.repair_121, "field 'repair121'");
    view = finder.findRequiredView(source, R.id.repair_122, "field 'repair122'");
    target.repair122 = finder.castView(view, R.id.repair_122, "field 'repair122'");
    view = finder.findRequiredView(source, R.id.repair_123, "field 'repair123'");
    target.repair123 = finder.castView(view, R.id.repair_123, "field 'repair123'");
    view = finder.findRequiredView(source, R.id.repair_124, "field 'repair124'");
    target.repair124 = finder.castView(view, R.id.repair_124, "field 'repair124'");
    view = finder.findRequiredView(source, R.id.repair_125, "field 'repair125'");
    target.repair125 = finder.castView(view, R.id.repair_125, "field 'repair125'");
    view = finder.findRequiredView(source, R.id.repair_126, "field 'repair126'");
    target.repair126 = finder.castView(view, R.id.repair_126, "field 'repair126'");
    view = finder.findRequiredView(source, R.id.repair_127, "field 'repair127'");
    target.repair127 = finder.castView(view, R.id.repair_127, "field 'repair127'");
    view = finder.findRequiredView(source, R.id.repair_128, "field 'repair128'");
    target.repair128 = finder.castView(view, R.id.repair_128, "field 'repair128'");
    view = finder.findRequiredView(source, R.id.repair_129, "field 'repair129'");
    target.repair129 = finder.castView(view, R.id.repair_129, "field 'repair129'");
    view = finder.findRequiredView(source, R.id.repair_130, "field 'repair130'");
    target.repair130 = finder.castView(view, R.id.repair_130, "field 'repair130'");
    // repair131 is the last numbered view. The count of 131 is written out here and in reset
    // rather than computed, so it has to be kept in step with the layout by hand.
    view = finder.findRequiredView(source, R.id.repair_131, "field 'repair131'");
    target.repair131 = finder.castView(view, R.id.repair_131, "field 'repair131'");
    // startRepairButton is bound only after all the repair views. A missing or mistyped
    // start_repair_button is therefore reported only once every repair view has been found and
    // cast.
    view = finder.findRequiredView(source, R.id.start_repair_button, "field 'startRepairButton'");
    target.startRepairButton = finder.castView(view, R.id.start_repair_button, "field 'startRepairButton'");
    // The field adBanner takes the view whose id is banner. The description uses the field name,
    // so an error here mentions adBanner even though the layout id differs. Its declared field
    // type decides what castView accepts. This is the last required view, so when inject returns
    // normally, all 138 fields have been set.
    view = finder.findRequiredView(source, R.id.banner, "field 'adBanner'");
    target.adBanner = finder.castView(view, R.id.banner, "field 'adBanner'");
  }

  /**
   * Undoes inject by setting every field that inject assigns to null, in the same order, and
   * touches nothing else on target. It takes no finder or source and does no lookups, so it works
   * whether or not the layout is still around, and also after an inject that stopped partway.
   * After it returns, fragment code that reads these fields gets null until inject runs again.
   */
  @Override public void reset(T target) {
    // Dropping these references means the fragment no longer keeps the views, or anything they
    // hold, reachable. This matters because a fragment object can outlive the layout it was bound
    // to.
    target.locationButton = null;
    target.wifiButton = null;
    target.dataButton = null;
    target.bluetoothButton = null;
    target.heatpointButton = null;
    // The repair fields are cleared in the same 1 to 131 sequence that inject uses, so the two
    // methods can be checked line by line against each other. A field left out here would still
    // point at its old view after reset.
    target.repair1 = null;
    target.repair2 = null;
    target.repair3 = null;
    target.repair4 = null;
    target.repair5 = null;
    target.repair6 = null;
    target.repair7 = null;
    target.repair8 = null;
    target.repair9 = null;
    target.repair10 = null;
    target.repair11 = null;
    target.repair12 = null;
    target.repair13 = null;
    target.repair14 = null;
    target.repair15 = null;
    target.repair16 = null;
    target.repair17 = null;
    target.repair18 = null;
    target.repair19 = null;
    target.repair20 = null;
    target.repair21 = null;
    target.repair22 = null;
    target.repair23 = null;
    target.repair24 = null;
    target.repair25 = null;
    target.repair26 = null;
    target.repair27 = null;
    target.repair28 = null;
    target.repair29 = null;
    target.repair30 = null;
    target.repair31 = null;
    target.repair32 = null;
    target.repair33 = null;
    target.repair34 = null;
    target.repair35 = null;
    target.repair36 = null;
    target.repair37 = null;
    target.repair38 = null;
    target.repair39 = null;
    target.repair40 = null;
    target.repair41 = null;
    target.repair42 = null;
    target.repair43 = null;
    target.repair44 = null;
    target.repair45 = null;
    target.repair46 = null;
    target.repair47 = null;
    target.repair48 = null;
    target.repair49 = null;
    target.repair50 = null;
    target.repair51 = null;
    target.repair52 = null;
    target.repair53 = null;
    target.repair54 = null;
    target.repair55 = null;
    target.repair56 = null;
    target.repair57 = null;
    target.repair58 = null;
    target.repair59 = null;
    target.repair60 = null;
    target.repair61 = null;
    target.repair62 = null;
    target.repair63 = null;
    target.repair64 = null;
    target.repair65 = null;
    target.repair66 = null;
    target.repair67 = null;
    target.repair68 = null;
    target.repair69 = null;
    target.repair70 = null;
    target.repair71 = null;
    target.repair72 = null;
    target.repair73 = null;
    target.repair74 = null;
    target.repair75 = null;
    target.repair76 = null;
    target.repair77 = null;
    target.repair78 = null;
    target.repair79 = null;
    target.repair80 = null;
    target.repair81 = null;
    target.repair82 = null;
    target.repair83 = null;
    target.repair84 = null;
    target.repair85 = null;
    target.repair86 = null;
    target.repair87 = null;
    target.repair88 = null;
    target.repair89 = null;
    target.repair90 = null;
    target.repair91 = null;
    target.repair92 = null;
    target.repair93 = null;
    target.repair94 = null;
    target.repair95 = null;
    target.repair96 = null;
    target.repair97 = null;
    target.repair98 = null;
    target.repair99 = null;
    target.repair100 = null;
    target.repair101 = null;
    target.repair102 = null;
    target.repair103 = null;
    target.repair104 = null;
    target.repair105 = null;
    target.repair106 = null;
    target.repair107 = null;
    target.repair108 = null;
    target.repair109 = null;
    target.repair110 = null;
    target.repair111 = null;
    target.repair112 = null;
    target.repair113 = null;
    target.repair114 = null;
    target.repair115 = null;
    target.repair116 = null;
    target.repair117 = null;
    target.repair118 = null;
    target.repair119 = null;
    target.repair120 = null;
    target.repair121 = null;
    target.repair122 = null;
    target.repair123 = null;
    target.repair124 = null;
    target.repair125 = null;
    target.repair126 = null;
    target.repair127 = null;
    target.repair128 = null;
    target.repair129 = null;
    target.repair130 = null;
    target.repair131 = null;
    // The two single views bound last in inject are cleared last here as well. After this line,
    // the buttons, the repair views and the banner are all unreachable through the fragment's
    // fields.
    target.startRepairButton = null;
    target.adBanner = null;
  }
}
