/*
 * Holds named int identifiers for strings as public static fields. The values rise strictly from
 * top to bottom, so no two share a value, and all of them lie above every value in DimenIds.
 */
package app.resources;

/**
 * As in DimenIds, the class is final with a private constructor, and its fields are not final.
 * They are therefore not compile-time constants and may be reassigned.
 */
public final class StringIds {
  /**
   * First run: 27 fields count up by one from 2131689472 to 2131689498.
   */
  public static int abc_action_bar_home_description = 2131689472;
  public static int abc_action_bar_up_description = 2131689473;
  public static int abc_action_menu_overflow_description = 2131689474;
  public static int abc_action_mode_done = 2131689475;
  public static int abc_activity_chooser_view_see_all = 2131689476;
  public static int abc_activitychooserview_choose_application = 2131689477;
  public static int abc_capital_off = 2131689478;
  public static int abc_capital_on = 2131689479;
  public static int abc_menu_alt_shortcut_label = 2131689480;
  public static int abc_menu_ctrl_shortcut_label = 2131689481;
  public static int abc_menu_delete_shortcut_label = 2131689482;
  public static int abc_menu_enter_shortcut_label = 2131689483;
  public static int abc_menu_function_shortcut_label = 2131689484;
  public static int abc_menu_meta_shortcut_label = 2131689485;
  public static int abc_menu_shift_shortcut_label = 2131689486;
  public static int abc_menu_space_shortcut_label = 2131689487;
  public static int abc_menu_sym_shortcut_label = 2131689488;
  public static int abc_prepend_shortcut_label = 2131689489;
  public static int abc_search_hint = 2131689490;
  public static int abc_searchview_description_clear = 2131689491;
  public static int abc_searchview_description_query = 2131689492;
  public static int abc_searchview_description_search = 2131689493;
  public static int abc_searchview_description_submit = 2131689494;
  public static int abc_searchview_description_voice = 2131689495;
  public static int abc_shareactionprovider_share_with = 2131689496;
  public static int abc_shareactionprovider_share_with_application = 2131689497;
  public static int abc_toolbar_collapse_description = 2131689498;
  /**
   * Forty numbers, 2131689499 to 2131689538, are unused before this run of three, which takes
   * 2131689539 to 2131689541.
   */
  public static int permission_not_available_message = 2131689539;
  public static int permission_not_available_open_settings_option = 2131689540;
  public static int permission_not_available_title = 2131689541;
  /**
   * 2131689542 is skipped, and the last two fields take 2131689543 and 2131689544.
   */
  public static int search_menu_title = 2131689543;
  public static int status_bar_notification_info_overflow = 2131689544;

  private StringIds() {
  }
}
