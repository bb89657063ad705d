/*
 * Maps each layout resource of this UI module to the binding class that wraps an inflated view of
 * it, and translates tags, binding-variable ids and layout ids for the Android data binding
 * library. A call to getDataBinder first converts the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag names the same layout before
 * constructing the matching BindingImpl. getLayoutId runs the other way, from a root tag string to
 * the resource id, through InnerLayoutIdLookup. convertBrIdToString turns a numeric variable id
 * into its name through InnerBrLookup. All three tables are static, filled once when their class
 * is initialized and only read afterwards, and collectDependencies names one further mapper from
 * the androidx base adapters library.
 */
package com.dalvatra.foodlens.sdk.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityCameraBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityCoachingDetailBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityDateChangeBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityFoodEditBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityFoodInfoBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityMyfoodAddBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityNutritionFactsResultBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityNutritionInfoBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityNutritionScanBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivitySearchBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomAddFoodOptionsBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomFoodinfoNutritionBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomMyfoodMoreBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomNoFoodRetryBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomQuantityBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomQuantityInputBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomSimpleNutritionInfoBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomTotalQuantityBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensDialogNutrientMissingBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensFragmentMyFoodBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensFragmentRecommendBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensFragmentSearchBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemAmountTagBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemCustomTagBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemEditFoodNameBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemFoodInfoBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemNutritionInfoFoodBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemRecentSearchBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemRecentSearchNewBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensNutritionBarChartBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensNutritionRingChartBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAlertDialogBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewCustomSnackbarBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewFoodtypeDialogBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewKeyNutrientsBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewRatioBarBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewSelectQuantityBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTotalIntakeBindingImpl;
import com.dalvatra.foodlens.sdk.ui.databinding.NutritionBarSmallChartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper, which is asked for bindings by layout
 * resource id. Each of the 42 layouts appears in four places that must agree: a LAYOUT_ constant,
 * a put into INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag string in the single-view
 * getDataBinder, and an entry in InnerLayoutIdLookup. Leaving one of them out makes that layout
 * return null or throw at bind time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 42 with no gaps. None may be 0, because getDataBinder
   * treats 0 from INTERNAL_LAYOUT_ID_LOOKUP as a layout this mapper does not handle.
   */
  private static final int LAYOUT_FOODLENSACTIVITYCAMERA = 1;

  private static final int LAYOUT_FOODLENSACTIVITYCOACHINGDETAIL = 2;

  private static final int LAYOUT_FOODLENSACTIVITYDATECHANGE = 3;

  private static final int LAYOUT_FOODLENSACTIVITYFOODEDIT = 4;

  private static final int LAYOUT_FOODLENSACTIVITYFOODINFO = 5;

  private static final int LAYOUT_FOODLENSACTIVITYMYFOODADD = 6;

  private static final int LAYOUT_FOODLENSACTIVITYNUTRITIONFACTSRESULT = 7;

  private static final int LAYOUT_FOODLENSACTIVITYNUTRITIONINFO = 8;

  private static final int LAYOUT_FOODLENSACTIVITYNUTRITIONSCAN = 9;

  private static final int LAYOUT_FOODLENSACTIVITYSEARCH = 10;

  private static final int LAYOUT_FOODLENSBOTTOMADDFOODOPTIONS = 11;

  private static final int LAYOUT_FOODLENSBOTTOMFOODINFONUTRITION = 12;

  private static final int LAYOUT_FOODLENSBOTTOMMYFOODMORE = 13;

  private static final int LAYOUT_FOODLENSBOTTOMNOFOODRETRY = 14;

  private static final int LAYOUT_FOODLENSBOTTOMQUANTITY = 15;

  private static final int LAYOUT_FOODLENSBOTTOMQUANTITYINPUT = 16;

  private static final int LAYOUT_FOODLENSBOTTOMSIMPLENUTRITIONINFO = 17;

  private static final int LAYOUT_FOODLENSBOTTOMTOTALQUANTITY = 18;

  private static final int LAYOUT_FOODLENSDIALOGNUTRIENTMISSING = 19;

  private static final int LAYOUT_FOODLENSFRAGMENTMYFOOD = 20;

  private static final int LAYOUT_FOODLENSFRAGMENTRECOMMEND = 21;

  private static final int LAYOUT_FOODLENSFRAGMENTSEARCH = 22;

  private static final int LAYOUT_FOODLENSITEMAMOUNTTAG = 23;

  private static final int LAYOUT_FOODLENSITEMCUSTOMTAG = 24;

  private static final int LAYOUT_FOODLENSITEMEDITFOODNAME = 25;

  private static final int LAYOUT_FOODLENSITEMFOODINFO = 26;

  private static final int LAYOUT_FOODLENSITEMNUTRITIONINFOFOOD = 27;

  private static final int LAYOUT_FOODLENSITEMRECENTSEARCH = 28;

  private static final int LAYOUT_FOODLENSITEMRECENTSEARCHNEW = 29;

  private static final int LAYOUT_FOODLENSNUTRITIONBARCHART = 30;

  private static final int LAYOUT_FOODLENSNUTRITIONRINGCHART = 31;

  private static final int LAYOUT_FOODLENSVIEWAICOACHING = 32;

  private static final int LAYOUT_FOODLENSVIEWALERTDIALOG = 33;

  private static final int LAYOUT_FOODLENSVIEWCUSTOMSNACKBAR = 34;

  private static final int LAYOUT_FOODLENSVIEWFOODTYPEDIALOG = 35;

  private static final int LAYOUT_FOODLENSVIEWKEYNUTRIENTS = 36;

  private static final int LAYOUT_FOODLENSVIEWMYFOOD = 37;

  private static final int LAYOUT_FOODLENSVIEWRATIOBAR = 38;

  private static final int LAYOUT_FOODLENSVIEWSELECTQUANTITY = 39;

  private static final int LAYOUT_FOODLENSVIEWTITLEBAR = 40;

  private static final int LAYOUT_FOODLENSVIEWTOTALINTAKE = 41;

  /**
   * Highest local number. It equals the count of layouts and the capacity hints given to both
   * layout tables.
   */
  private static final int LAYOUT_NUTRITIONBARSMALLCHART = 42;

  /**
   * Maps a layout resource id to its local number. SparseIntArray.get returns 0 for an absent key,
   * which is why the local numbers start at 1. The 42 is only an initial capacity, so adding
   * layouts still works, with a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. R
    // here is this package's resource class, the same one InnerLayoutIdLookup names by its full
    // path. A second put with the same resource id would replace the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_camera, LAYOUT_FOODLENSACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_coaching_detail, LAYOUT_FOODLENSACTIVITYCOACHINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_date_change, LAYOUT_FOODLENSACTIVITYDATECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_food_edit, LAYOUT_FOODLENSACTIVITYFOODEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_food_info, LAYOUT_FOODLENSACTIVITYFOODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_myfood_add, LAYOUT_FOODLENSACTIVITYMYFOODADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_nutrition_facts_result, LAYOUT_FOODLENSACTIVITYNUTRITIONFACTSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_nutrition_info, LAYOUT_FOODLENSACTIVITYNUTRITIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_nutrition_scan, LAYOUT_FOODLENSACTIVITYNUTRITIONSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_activity_search, LAYOUT_FOODLENSACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_bottom_add_food_options, LAYOUT_FOODLENSBOTTOMADDFOODOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_bottom_foodinfo_nutrition, LAYOUT_FOODLENSBOTTOMFOODINFONUTRITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_bottom_myfood_more, LAYOUT_FOODLENSBOTTOMMYFOODMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_bottom_no_food_retry, LAYOUT_FOODLENSBOTTOMNOFOODRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_bottom_quantity, LAYOUT_FOODLENSBOTTOMQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_bottom_quantity_input, LAYOUT_FOODLENSBOTTOMQUANTITYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_bottom_simple_nutrition_info, LAYOUT_FOODLENSBOTTOMSIMPLENUTRITIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_bottom_total_quantity, LAYOUT_FOODLENSBOTTOMTOTALQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_dialog_nutrient_missing, LAYOUT_FOODLENSDIALOGNUTRIENTMISSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_fragment_my_food, LAYOUT_FOODLENSFRAGMENTMYFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_fragment_recommend, LAYOUT_FOODLENSFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_fragment_search, LAYOUT_FOODLENSFRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_item_amount_tag, LAYOUT_FOODLENSITEMAMOUNTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_item_custom_tag, LAYOUT_FOODLENSITEMCUSTOMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_item_edit_food_name, LAYOUT_FOODLENSITEMEDITFOODNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_item_food_info, LAYOUT_FOODLENSITEMFOODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_item_nutrition_info_food, LAYOUT_FOODLENSITEMNUTRITIONINFOFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_item_recent_search, LAYOUT_FOODLENSITEMRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_item_recent_search_new, LAYOUT_FOODLENSITEMRECENTSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_nutrition_bar_chart, LAYOUT_FOODLENSNUTRITIONBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_nutrition_ring_chart, LAYOUT_FOODLENSNUTRITIONRINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_ai_coaching, LAYOUT_FOODLENSVIEWAICOACHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_alert_dialog, LAYOUT_FOODLENSVIEWALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_custom_snackbar, LAYOUT_FOODLENSVIEWCUSTOMSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_foodtype_dialog, LAYOUT_FOODLENSVIEWFOODTYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_key_nutrients, LAYOUT_FOODLENSVIEWKEYNUTRIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_my_food, LAYOUT_FOODLENSVIEWMYFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_ratio_bar, LAYOUT_FOODLENSVIEWRATIOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_select_quantity, LAYOUT_FOODLENSVIEWSELECTQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_title_bar, LAYOUT_FOODLENSVIEWTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodlens_view_total_intake, LAYOUT_FOODLENSVIEWTOTALINTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutrition_bar_small_chart, LAYOUT_NUTRITIONBARSMALLCHART);
  }

  /**
   * Builds the binding for a single inflated root view. Example: for
   * R.layout.foodlens_activity_search the lookup gives 10, and the switch lands on
   * LAYOUT_FOODLENSACTIVITYSEARCH. If the view's tag is exactly
   * "layout/foodlens_activity_search_0", a new FoodlensActivitySearchBindingImpl is returned. A
   * resource id that is not in the table yields null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the id is not one of this module's layouts. Any positive value is one of the LAYOUT_
    // constants.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts are never inspected
      // here.
      final Object tag = view.getTag();
      // A null tag is rejected here with a plain RuntimeException. This is separate from the
      // IllegalArgumentException that a non-null but mismatched tag raises inside the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal the string "layout/<layout name>_0"
      // exactly. The literal's equals is called, so a tag that is not a String simply fails the
      // match. A mismatch throws IllegalArgumentException quoting the received tag. Each case
      // block returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_FOODLENSACTIVITYCAMERA: {
          // This literal must stay identical to the key that InnerLayoutIdLookup maps back to the
          // same layout. The two are edited together.
          if ("layout/foodlens_activity_camera_0".equals(tag)) {
            return new FoodlensActivityCameraBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root view carries another tag. For
          // example, a view tagged "layout/foodlens_activity_search_0" passed with the camera
          // layout id ends here.
          throw new IllegalArgumentException("The tag for foodlens_activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSACTIVITYCOACHINGDETAIL: {
          if ("layout/foodlens_activity_coaching_detail_0".equals(tag)) {
            return new FoodlensActivityCoachingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_coaching_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSACTIVITYDATECHANGE: {
          if ("layout/foodlens_activity_date_change_0".equals(tag)) {
            return new FoodlensActivityDateChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_date_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSACTIVITYFOODEDIT: {
          if ("layout/foodlens_activity_food_edit_0".equals(tag)) {
            return new FoodlensActivityFoodEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_food_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSACTIVITYFOODINFO: {
          if ("layout/foodlens_activity_food_info_0".equals(tag)) {
            return new FoodlensActivityFoodInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_food_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSACTIVITYMYFOODADD: {
          if ("layout/foodlens_activity_myfood_add_0".equals(tag)) {
            return new FoodlensActivityMyfoodAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_myfood_add is invalid. Received: " + tag);
        }
        // The full tag is compared, not a prefix, so
        // "layout/foodlens_activity_nutrition_facts_result_1" would also be rejected.
        case  LAYOUT_FOODLENSACTIVITYNUTRITIONFACTSRESULT: {
          if ("layout/foodlens_activity_nutrition_facts_result_0".equals(tag)) {
            return new FoodlensActivityNutritionFactsResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_nutrition_facts_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSACTIVITYNUTRITIONINFO: {
          if ("layout/foodlens_activity_nutrition_info_0".equals(tag)) {
            return new FoodlensActivityNutritionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_nutrition_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSACTIVITYNUTRITIONSCAN: {
          if ("layout/foodlens_activity_nutrition_scan_0".equals(tag)) {
            return new FoodlensActivityNutritionScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_nutrition_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSACTIVITYSEARCH: {
          if ("layout/foodlens_activity_search_0".equals(tag)) {
            return new FoodlensActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSBOTTOMADDFOODOPTIONS: {
          if ("layout/foodlens_bottom_add_food_options_0".equals(tag)) {
            return new FoodlensBottomAddFoodOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_bottom_add_food_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSBOTTOMFOODINFONUTRITION: {
          if ("layout/foodlens_bottom_foodinfo_nutrition_0".equals(tag)) {
            return new FoodlensBottomFoodinfoNutritionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_bottom_foodinfo_nutrition is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSBOTTOMMYFOODMORE: {
          if ("layout/foodlens_bottom_myfood_more_0".equals(tag)) {
            return new FoodlensBottomMyfoodMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_bottom_myfood_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSBOTTOMNOFOODRETRY: {
          if ("layout/foodlens_bottom_no_food_retry_0".equals(tag)) {
            return new FoodlensBottomNoFoodRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_bottom_no_food_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSBOTTOMQUANTITY: {
          if ("layout/foodlens_bottom_quantity_0".equals(tag)) {
            return new FoodlensBottomQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_bottom_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSBOTTOMQUANTITYINPUT: {
          if ("layout/foodlens_bottom_quantity_input_0".equals(tag)) {
            return new FoodlensBottomQuantityInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_bottom_quantity_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSBOTTOMSIMPLENUTRITIONINFO: {
          if ("layout/foodlens_bottom_simple_nutrition_info_0".equals(tag)) {
            return new FoodlensBottomSimpleNutritionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_bottom_simple_nutrition_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSBOTTOMTOTALQUANTITY: {
          if ("layout/foodlens_bottom_total_quantity_0".equals(tag)) {
            return new FoodlensBottomTotalQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_bottom_total_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSDIALOGNUTRIENTMISSING: {
          if ("layout/foodlens_dialog_nutrient_missing_0".equals(tag)) {
            return new FoodlensDialogNutrientMissingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_dialog_nutrient_missing is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSFRAGMENTMYFOOD: {
          if ("layout/foodlens_fragment_my_food_0".equals(tag)) {
            return new FoodlensFragmentMyFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_fragment_my_food is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSFRAGMENTRECOMMEND: {
          if ("layout/foodlens_fragment_recommend_0".equals(tag)) {
            return new FoodlensFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSFRAGMENTSEARCH: {
          if ("layout/foodlens_fragment_search_0".equals(tag)) {
            return new FoodlensFragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_fragment_search is invalid. Received: " + tag);
        }
        // Item layouts are matched the same way as activity, fragment and bottom-sheet layouts.
        // The kind of layout makes no difference to the mapping.
        case  LAYOUT_FOODLENSITEMAMOUNTTAG: {
          if ("layout/foodlens_item_amount_tag_0".equals(tag)) {
            return new FoodlensItemAmountTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_item_amount_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSITEMCUSTOMTAG: {
          if ("layout/foodlens_item_custom_tag_0".equals(tag)) {
            return new FoodlensItemCustomTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_item_custom_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSITEMEDITFOODNAME: {
          if ("layout/foodlens_item_edit_food_name_0".equals(tag)) {
            return new FoodlensItemEditFoodNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_item_edit_food_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSITEMFOODINFO: {
          if ("layout/foodlens_item_food_info_0".equals(tag)) {
            return new FoodlensItemFoodInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_item_food_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSITEMNUTRITIONINFOFOOD: {
          if ("layout/foodlens_item_nutrition_info_food_0".equals(tag)) {
            return new FoodlensItemNutritionInfoFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_item_nutrition_info_food is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSITEMRECENTSEARCH: {
          if ("layout/foodlens_item_recent_search_0".equals(tag)) {
            return new FoodlensItemRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_item_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSITEMRECENTSEARCHNEW: {
          if ("layout/foodlens_item_recent_search_new_0".equals(tag)) {
            return new FoodlensItemRecentSearchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_item_recent_search_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSNUTRITIONBARCHART: {
          if ("layout/foodlens_nutrition_bar_chart_0".equals(tag)) {
            return new FoodlensNutritionBarChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_nutrition_bar_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSNUTRITIONRINGCHART: {
          if ("layout/foodlens_nutrition_ring_chart_0".equals(tag)) {
            return new FoodlensNutritionRingChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_nutrition_ring_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWAICOACHING: {
          if ("layout/foodlens_view_ai_coaching_0".equals(tag)) {
            return new FoodlensViewAiCoachingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_ai_coaching is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWALERTDIALOG: {
          if ("layout/foodlens_view_alert_dialog_0".equals(tag)) {
            return new FoodlensViewAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWCUSTOMSNACKBAR: {
          if ("layout/foodlens_view_custom_snackbar_0".equals(tag)) {
            return new FoodlensViewCustomSnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_custom_snackbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWFOODTYPEDIALOG: {
          if ("layout/foodlens_view_foodtype_dialog_0".equals(tag)) {
            return new FoodlensViewFoodtypeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_foodtype_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWKEYNUTRIENTS: {
          if ("layout/foodlens_view_key_nutrients_0".equals(tag)) {
            return new FoodlensViewKeyNutrientsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_key_nutrients is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWMYFOOD: {
          if ("layout/foodlens_view_my_food_0".equals(tag)) {
            return new FoodlensViewMyFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_my_food is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWRATIOBAR: {
          if ("layout/foodlens_view_ratio_bar_0".equals(tag)) {
            return new FoodlensViewRatioBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_ratio_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWSELECTQUANTITY: {
          if ("layout/foodlens_view_select_quantity_0".equals(tag)) {
            return new FoodlensViewSelectQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_select_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWTITLEBAR: {
          if ("layout/foodlens_view_title_bar_0".equals(tag)) {
            return new FoodlensViewTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODLENSVIEWTOTALINTAKE: {
          if ("layout/foodlens_view_total_intake_0".equals(tag)) {
            return new FoodlensViewTotalIntakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodlens_view_total_intake is invalid. Received: " + tag);
        }
        // The only layout whose name lacks the foodlens_ prefix. Its constant, tag literal and
        // lookup key all follow the bare name nutrition_bar_small_chart.
        case  LAYOUT_NUTRITIONBARSMALLCHART: {
          if ("layout/nutrition_bar_small_chart_0".equals(tag)) {
            return new NutritionBarSmallChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nutrition_bar_small_chart is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Every matched case returns or throws before this
    // point.
    return null;
  }

  /**
   * Overload for a layout whose root is given as an array of views. It returns null when the array
   * is null or empty. For a known layout it checks only that the first view has a tag, and throws
   * if not. No binding is constructed on any path, so every call that passes the tag check still
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a null array and against an index out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-number lookup as the single-view overload. 0 again means a layout that is not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned alike for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Turns a root view tag such as "layout/foodlens_view_title_bar_0" into the resource id
   * R.layout.foodlens_view_title_bar. A null tag, or a tag that is not in InnerLayoutIdLookup,
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly. The map holds no null key, so a lookup would give the same
    // result.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map. The tag table is therefore built on the first getLayoutId call, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing tag. That null is mapped to 0 here instead of being
    // unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding id: for example, 6 gives "model" and 10 gives
   * "viewModel". Ids outside 0 to 10 are absent from the SparseArray, whose get then returns null,
   * so callers receive null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table, like the lazy tag table used
    // by getLayoutId.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to be used together with this one. Here there is exactly one, from the
   * androidx base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call. It is fully qualified because its simple name,
    // DataBinderMapperImpl, is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding variable id to variable name, read only by convertBrIdToString. As a
   * nested class it is initialized on first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 11 fits ids 0 through 10 exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all". The other ten names are stored in alphabetical order under ids 1 to 10. A
      // lookup for any id returns exactly the string put here.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "dot");
      sKeys.put(3, "input");
      sKeys.put(4, "isModify");
      sKeys.put(5, "isNumber");
      sKeys.put(6, "model");
      sKeys.put(7, "nutritionType");
      sKeys.put(8, "required");
      sKeys.put(9, "view");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * The inverse of the tag check in getDataBinder: it maps each root tag string to its layout
   * resource id. It is read only by getLayoutId and initialized on that method's first call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 42 up to 64 buckets. With the default load factor, that holds
     * all 42 tags below without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the same literal that the matching case in getDataBinder compares against. The
      // values name the same R class as the static block of the outer class, written with its full
      // path.
      sKeys.put("layout/foodlens_activity_camera_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_camera);
      sKeys.put("layout/foodlens_activity_coaching_detail_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_coaching_detail);
      sKeys.put("layout/foodlens_activity_date_change_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_date_change);
      sKeys.put("layout/foodlens_activity_food_edit_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_food_edit);
      sKeys.put("layout/foodlens_activity_food_info_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_food_info);
      sKeys.put("layout/foodlens_activity_myfood_add_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_myfood_add);
      sKeys.put("layout/foodlens_activity_nutrition_facts_result_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_nutrition_facts_result);
      sKeys.put("layout/foodlens_activity_nutrition_info_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_nutrition_info);
      sKeys.put("layout/foodlens_activity_nutrition_scan_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_nutrition_scan);
      sKeys.put("layout/foodlens_activity_search_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_activity_search);
      sKeys.put("layout/foodlens_bottom_add_food_options_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_bottom_add_food_options);
      sKeys.put("layout/foodlens_bottom_foodinfo_nutrition_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_bottom_foodinfo_nutrition);
      sKeys.put("layout/foodlens_bottom_myfood_more_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_bottom_myfood_more);
      sKeys.put("layout/foodlens_bottom_no_food_retry_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_bottom_no_food_retry);
      sKeys.put("layout/foodlens_bottom_quantity_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_bottom_quantity);
      sKeys.put("layout/foodlens_bottom_quantity_input_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_bottom_quantity_input);
      sKeys.put("layout/foodlens_bottom_simple_nutrition_info_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_bottom_simple_nutrition_info);
      sKeys.put("layout/foodlens_bottom_total_quantity_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_bottom_total_quantity);
      sKeys.put("layout/foodlens_dialog_nutrient_missing_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_dialog_nutrient_missing);
      sKeys.put("layout/foodlens_fragment_my_food_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_fragment_my_food);
      sKeys.put("layout/foodlens_fragment_recommend_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_fragment_recommend);
      sKeys.put("layout/foodlens_fragment_search_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_fragment_search);
      sKeys.put("layout/foodlens_item_amount_tag_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_item_amount_tag);
      sKeys.put("layout/foodlens_item_custom_tag_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_item_custom_tag);
      sKeys.put("layout/foodlens_item_edit_food_name_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_item_edit_food_name);
      sKeys.put("layout/foodlens_item_food_info_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_item_food_info);
      sKeys.put("layout/foodlens_item_nutrition_info_food_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_item_nutrition_info_food);
      sKeys.put("layout/foodlens_item_recent_search_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_item_recent_search);
      sKeys.put("layout/foodlens_item_recent_search_new_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_item_recent_search_new);
      sKeys.put("layout/foodlens_nutrition_bar_chart_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_nutrition_bar_chart);
      sKeys.put("layout/foodlens_nutrition_ring_chart_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_nutrition_ring_chart);
      sKeys.put("layout/foodlens_view_ai_coaching_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_ai_coaching);
      sKeys.put("layout/foodlens_view_alert_dialog_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_alert_dialog);
      sKeys.put("layout/foodlens_view_custom_snackbar_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_custom_snackbar);
      sKeys.put("layout/foodlens_view_foodtype_dialog_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_foodtype_dialog);
      sKeys.put("layout/foodlens_view_key_nutrients_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_key_nutrients);
      sKeys.put("layout/foodlens_view_my_food_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food);
      sKeys.put("layout/foodlens_view_ratio_bar_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_ratio_bar);
      sKeys.put("layout/foodlens_view_select_quantity_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_select_quantity);
      sKeys.put("layout/foodlens_view_title_bar_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_title_bar);
      sKeys.put("layout/foodlens_view_total_intake_0", com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_total_intake);
      // Last of the 42 tags, one for each local layout number. A new layout needs a line here as
      // well as its constant, its INTERNAL_LAYOUT_ID_LOOKUP entry and its switch case.
      sKeys.put("layout/nutrition_bar_small_chart_0", com.dalvatra.foodlens.sdk.ui.R.layout.nutrition_bar_small_chart);
    }
  }
}
