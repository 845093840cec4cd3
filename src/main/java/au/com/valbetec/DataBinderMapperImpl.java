/*
 * Maps Android layout resource ids to binding objects built around an already inflated root view.
 * A static table first turns each of 169 layout ids into a local index from 1 to 169.
 * getDataBinder then picks one binding class by that index. The root view's tag must exactly equal
 * that layout's "layout/<name>_0" literal, otherwise an IllegalArgumentException names the layout
 * and the tag it received. Indices 1 to 100 are resolved inline, and higher ones go to two static
 * helpers chosen by integer division. collectDependencies hands back nine further mapper
 * instances. The View[] overload only checks the first view's tag.
 */
package au.com.valbetec;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;


/**
 * Holds no instance fields; the only state is the static table, which every instance and both
 * static helpers share, so all instances resolve layouts the same way.
 */
public class DataBinderMapperImpl extends v4.DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local indices 1..169. Zero is never stored because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this mapper". Each stored value must match a case label in getDataBinder or a helper,
   * otherwise that layout's tagged views fail the check in whichever case they reach.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // The initial capacity of 169 equals the number of put calls below, so the table is filled
    // without regrowing its backing arrays.
    layoutIdToIndex = new SparseIntArray(169);
    // Example: R.layout.activity_main becomes index 1, and getDataBinder's case 1 builds a
    // LottieErrorBinding when the root tag is "layout/activity_main_0". If two R.layout constants
    // ever shared a value, the later put would replace the earlier index, and the earlier layout
    // would be resolved by the later one's case.
    layoutIdToIndex.put(R.layout.activity_main, 1);
    layoutIdToIndex.put(R.layout.blank_fragment, 2);
    layoutIdToIndex.put(R.layout.cashout_limit_explaination, 3);
    layoutIdToIndex.put(R.layout.component_bullet, 4);
    layoutIdToIndex.put(R.layout.dialog_bank_connection_consent, 5);
    layoutIdToIndex.put(R.layout.dialog_bank_linking_error, 6);
    layoutIdToIndex.put(R.layout.dialog_cash_out_feedback, 7);
    layoutIdToIndex.put(R.layout.dialog_webview_container, 8);
    layoutIdToIndex.put(R.layout.eligibility_container_fragment, 9);
    layoutIdToIndex.put(R.layout.form_verification_fragment, 10);
    layoutIdToIndex.put(R.layout.fragment_app_account_blocker_policyupdate, 11);
    layoutIdToIndex.put(R.layout.fragment_evreto_send_code, 12);
    layoutIdToIndex.put(R.layout.fragment_evreto_verify_code, 13);
    layoutIdToIndex.put(R.layout.fragment_bank_linking_cdr_disclaimer, 14);
    layoutIdToIndex.put(R.layout.fragment_bank_linking_connect_securely, 15);
    layoutIdToIndex.put(R.layout.fragment_bank_linking_credential, 16);
    layoutIdToIndex.put(R.layout.fragment_bank_linking_credential_old, 17);
    layoutIdToIndex.put(R.layout.fragment_bank_linking_learn_more, 18);
    layoutIdToIndex.put(R.layout.fragment_bank_linking_waiting_room, 19);
    layoutIdToIndex.put(R.layout.fragment_bank_linking_webview, 20);
    layoutIdToIndex.put(R.layout.fragment_bank_linking_welcome_screen, 21);
    layoutIdToIndex.put(R.layout.fragment_bank_mfa_question, 22);
    layoutIdToIndex.put(R.layout.fragment_bank_mfa_token, 23);
    layoutIdToIndex.put(R.layout.fragment_banks_list, 24);
    layoutIdToIndex.put(R.layout.fragment_blocker_page, 25);
    layoutIdToIndex.put(R.layout.fragment_blog_container, 26);
    layoutIdToIndex.put(R.layout.fragment_budget, 27);
    layoutIdToIndex.put(R.layout.fragment_budget_categories_setup, 28);
    layoutIdToIndex.put(R.layout.fragment_budget_setup, 29);
    layoutIdToIndex.put(R.layout.fragment_budget_setup_container, 30);
    layoutIdToIndex.put(R.layout.fragment_cash_out_container, 31);
    layoutIdToIndex.put(R.layout.fragment_cash_out_repayments, 32);
    layoutIdToIndex.put(R.layout.fragment_cash_out_splash, 33);
    layoutIdToIndex.put(R.layout.fragment_cash_out_splash_container, 34);
    layoutIdToIndex.put(R.layout.fragment_cash_out_summary, 35);
    layoutIdToIndex.put(R.layout.fragment_cash_out_summary_short, 36);
    layoutIdToIndex.put(R.layout.fragment_cash_out_summary_tra, 37);
    layoutIdToIndex.put(R.layout.fragment_compare_save_list, 38);
    layoutIdToIndex.put(R.layout.fragment_delete_my_account_screen, 39);
    layoutIdToIndex.put(R.layout.fragment_driver_licence_detail, 40);
    layoutIdToIndex.put(R.layout.fragment_driver_licence_state, 41);
    layoutIdToIndex.put(R.layout.fragment_eligibility_employment_details, 42);
    layoutIdToIndex.put(R.layout.fragment_eligibility_kyc_document_selection, 43);
    layoutIdToIndex.put(R.layout.fragment_eligibility_kyc_loading, 44);
    layoutIdToIndex.put(R.layout.fragment_eligibility_landing, 45);
    layoutIdToIndex.put(R.layout.fragment_enter_promo_code, 46);
    layoutIdToIndex.put(R.layout.fragment_generic_feedback, 47);
    layoutIdToIndex.put(R.layout.fragment_home_container, 48);
    layoutIdToIndex.put(R.layout.fragment_how_long_been_living, 49);
    layoutIdToIndex.put(R.layout.fragment_how_referral_works, 50);
    layoutIdToIndex.put(R.layout.fragment_insight, 51);
    layoutIdToIndex.put(R.layout.fragment_insight_details_list, 52);
    layoutIdToIndex.put(R.layout.fragment_invite_your_friends, 53);
    layoutIdToIndex.put(R.layout.fragment_kyc_address, 54);
    layoutIdToIndex.put(R.layout.fragment_kyc_bank_details, 55);
    layoutIdToIndex.put(R.layout.fragment_kyc_bank_details_new, 56);
    layoutIdToIndex.put(R.layout.fragment_kyc_personal_details, 57);
    layoutIdToIndex.put(R.layout.fragment_kyc_summary, 58);
    layoutIdToIndex.put(R.layout.fragment_landing, 59);
    layoutIdToIndex.put(R.layout.fragment_lending_activities, 60);
    layoutIdToIndex.put(R.layout.fragment_lending_dashboard, 61);
    layoutIdToIndex.put(R.layout.fragment_lending_eligibility, 62);
    layoutIdToIndex.put(R.layout.fragment_lending_history_details, 63);
    layoutIdToIndex.put(R.layout.fragment_make_it_rein, 64);
    layoutIdToIndex.put(R.layout.fragment_manage_account, 65);
    layoutIdToIndex.put(R.layout.fragment_medicare_details, 66);
    layoutIdToIndex.put(R.layout.fragment_more_information_lending, 67);
    layoutIdToIndex.put(R.layout.fragment_passport_details, 68);
    layoutIdToIndex.put(R.layout.fragment_brivizo_account, 69);
    layoutIdToIndex.put(R.layout.fragment_brivizo_container, 70);
    layoutIdToIndex.put(R.layout.fragment_brivizo_frequency, 71);
    layoutIdToIndex.put(R.layout.fragment_brivizo_last_payment, 72);
    layoutIdToIndex.put(R.layout.fragment_payid_information, 73);
    layoutIdToIndex.put(R.layout.fragment_payid_information_new, 74);
    layoutIdToIndex.put(R.layout.fragment_payto_info_agreement_activated, 75);
    layoutIdToIndex.put(R.layout.fragment_payto_info_promo_screen, 76);
    layoutIdToIndex.put(R.layout.fragment_payto_info_review_agreement, 77);
    layoutIdToIndex.put(R.layout.fragment_payto_info_setup_screen, 78);
    layoutIdToIndex.put(R.layout.fragment_payto_into_bank_instructions, 79);
    layoutIdToIndex.put(R.layout.fragment_profile_container, 80);
    layoutIdToIndex.put(R.layout.fragment_promotion_list, 81);
    layoutIdToIndex.put(R.layout.fragment_share_bp_app, 82);
    layoutIdToIndex.put(R.layout.fragment_slide_show_content, 83);
    layoutIdToIndex.put(R.layout.fragment_slide_show_tutorial, 84);
    layoutIdToIndex.put(R.layout.fragment_snooze_repayment, 85);
    layoutIdToIndex.put(R.layout.fragment_transactions_details, 86);
    layoutIdToIndex.put(R.layout.fragment_user_profile, 87);
    layoutIdToIndex.put(R.layout.generic_error_dialog, 88);
    layoutIdToIndex.put(R.layout.layout_bank_account_row, 89);
    layoutIdToIndex.put(R.layout.layout_bank_row, 90);
    layoutIdToIndex.put(R.layout.layout_bill_row, 91);
    layoutIdToIndex.put(R.layout.layout_cash_out_info, 92);
    layoutIdToIndex.put(R.layout.layout_cashout_dialog_success, 93);
    layoutIdToIndex.put(R.layout.layout_categories_card, 94);
    layoutIdToIndex.put(R.layout.layout_categories_details_card, 95);
    layoutIdToIndex.put(R.layout.layout_chart, 96);
    layoutIdToIndex.put(R.layout.layout_compare_save_item, 97);
    layoutIdToIndex.put(R.layout.layout_compare_save_list_item, 98);
    layoutIdToIndex.put(R.layout.layout_custom_message_payto, 99);
    // Index 100 is the last one resolved inside getDataBinder's own switch. Every index after it
    // leaves that switch unmatched and is forwarded by group number.
    layoutIdToIndex.put(R.layout.layout_dashboard_horizontal_list_row, 100);
    // Index 101 opens the first forwarded range: (101 - 1) / 50 = 2, so getDataBinder hands it to
    // createBinding101To150.
    layoutIdToIndex.put(R.layout.layout_employment_on_demand_row, 101);
    layoutIdToIndex.put(R.layout.layout_emptype_row, 102);
    layoutIdToIndex.put(R.layout.layout_guideline, 103);
    layoutIdToIndex.put(R.layout.layout_info_invite, 104);
    layoutIdToIndex.put(R.layout.layout_kyc_document_type_row, 105);
    layoutIdToIndex.put(R.layout.layout_l4l_card, 106);
    layoutIdToIndex.put(R.layout.layout_list_state, 107);
    layoutIdToIndex.put(R.layout.layout_make_it_rein_banner, 108);
    layoutIdToIndex.put(R.layout.layout_notification_banner, 109);
    layoutIdToIndex.put(R.layout.layout_notification_permission_soft_ask, 110);
    layoutIdToIndex.put(R.layout.layout_overdue_payment_card, 111);
    layoutIdToIndex.put(R.layout.layout_brivizo_item_row, 112);
    layoutIdToIndex.put(R.layout.layout_privacy_policy_item, 113);
    layoutIdToIndex.put(R.layout.layout_referred_user, 114);
    layoutIdToIndex.put(R.layout.layout_request_here, 115);
    layoutIdToIndex.put(R.layout.layout_setup_budget, 116);
    layoutIdToIndex.put(R.layout.layout_spending_compare_save, 117);
    layoutIdToIndex.put(R.layout.layout_spending_overview_element, 118);
    layoutIdToIndex.put(R.layout.layout_spending_promotion, 119);
    layoutIdToIndex.put(R.layout.layout_spending_row_date, 120);
    layoutIdToIndex.put(R.layout.layout_spending_row_item, 121);
    layoutIdToIndex.put(R.layout.layout_stats_category_row_item, 122);
    layoutIdToIndex.put(R.layout.layout_sync_error, 123);
    layoutIdToIndex.put(R.layout.layout_tra_cashout_success_custom_dialog, 124);
    layoutIdToIndex.put(R.layout.layout_user_detail, 125);
    layoutIdToIndex.put(R.layout.layout_user_navigation, 126);
    layoutIdToIndex.put(R.layout.payid_amount_section, 127);
    layoutIdToIndex.put(R.layout.payid_bank_trasfer_section, 128);
    layoutIdToIndex.put(R.layout.payid_footer_section, 129);
    layoutIdToIndex.put(R.layout.payid_section, 130);
    layoutIdToIndex.put(R.layout.profile_content_check_email, 131);
    layoutIdToIndex.put(R.layout.profile_content_fragment, 132);
    layoutIdToIndex.put(R.layout.repayment_summary, 133);
    layoutIdToIndex.put(R.layout.row_budget_card, 134);
    layoutIdToIndex.put(R.layout.row_bullet_with_image, 135);
    layoutIdToIndex.put(R.layout.row_card_header, 136);
    layoutIdToIndex.put(R.layout.row_cash_out_agreement, 137);
    layoutIdToIndex.put(R.layout.row_cash_out_amount, 138);
    layoutIdToIndex.put(R.layout.row_cash_out_empty_item, 139);
    layoutIdToIndex.put(R.layout.row_cash_out_installment, 140);
    layoutIdToIndex.put(R.layout.row_cash_out_repayment_option, 141);
    layoutIdToIndex.put(R.layout.row_cash_out_snippet, 142);
    layoutIdToIndex.put(R.layout.row_category_budgeting, 143);
    layoutIdToIndex.put(R.layout.row_cdr_disclaimer_example, 144);
    layoutIdToIndex.put(R.layout.row_kyc_overview_steps, 145);
    layoutIdToIndex.put(R.layout.row_lending_control, 146);
    layoutIdToIndex.put(R.layout.row_lending_decline, 147);
    layoutIdToIndex.put(R.layout.row_lending_history, 148);
    layoutIdToIndex.put(R.layout.row_lending_repayments_container, 149);
    // Index 150 is the top of group 2 because (150 - 1) / 50 = 2. That keeps it in
    // createBinding101To150, which is the only helper with a case for 150.
    layoutIdToIndex.put(R.layout.row_lending_upcoming_repayments, 150);
    // (151 - 1) / 50 = 3, so index 151 and every entry after it are sent to createBinding151To169.
    layoutIdToIndex.put(R.layout.row_make_it_rein_deer, 151);
    layoutIdToIndex.put(R.layout.row_payto_active_agreement_card, 152);
    layoutIdToIndex.put(R.layout.row_payto_agreement_no_status_card, 153);
    layoutIdToIndex.put(R.layout.row_payto_agreement_pending_card, 154);
    layoutIdToIndex.put(R.layout.row_payto_initialisation_card, 155);
    layoutIdToIndex.put(R.layout.row_payto_reinitiate_agreement_card, 156);
    layoutIdToIndex.put(R.layout.row_product_cash_out_control, 157);
    layoutIdToIndex.put(R.layout.row_product_cash_out_control_container, 158);
    layoutIdToIndex.put(R.layout.row_product_cash_out_initial, 159);
    layoutIdToIndex.put(R.layout.row_promotion_card, 160);
    layoutIdToIndex.put(R.layout.row_spinner, 161);
    layoutIdToIndex.put(R.layout.row_stats_budgeting, 162);
    layoutIdToIndex.put(R.layout.row_stats_budgeting_container, 163);
    layoutIdToIndex.put(R.layout.row_tra_installment, 164);
    layoutIdToIndex.put(R.layout.row_tra_repayment, 165);
    layoutIdToIndex.put(R.layout.row_tra_repayment_installment, 166);
    layoutIdToIndex.put(R.layout.tra_information, 167);
    layoutIdToIndex.put(R.layout.tra_information_detail, 168);
    // 169 is the highest index in the table. A new entry numbered 170 to 200 would still compute
    // group 3 and reach createBinding151To169, where it returns null through the default branch
    // until a matching case is added there.
    layoutIdToIndex.put(R.layout.tra_repayments, 169);
  }

  /**
   * Builds the binding for local indices 101 to 150. getDataBinder calls it only after rejecting a
   * null tag, but the method is public and static and can be called directly. A direct call with a
   * null tag fails every equals check and throws with "Received: null". An index outside 101..150
   * reaches the default branch and returns null rather than throwing.
   */
  public static androidx.databinding.ViewDataBinding createBinding101To150(View view, int localizedLayoutId, Object tag) {
    // The switch is on the local index, not the resource id, so callers must translate through
    // layoutIdToIndex first. Passing a raw R.layout value here would almost never hit a case and
    // would return null.
    switch(localizedLayoutId) {
      // Each case block ends in either a return or a throw, so none falls through to the next
      // label and no break is needed.
      case 101: {
        // The string literal is the receiver of equals. A tag of any other type, such as an
        // Integer, simply fails the match and reaches the throw below instead of causing a
        // ClassCastException.
        if ("layout/layout_employment_on_demand_row_0".equals(tag)) {
          // The binding receives only the root view. The tag match just above is the only check,
          // before construction, that the view belongs to this layout.
          return new app.databinding2.SingleButtonBinding(view);
        }
        // String concatenation converts the tag with String.valueOf, so a non-String tag appears
        // through its toString. For a tag "layout/layout_guideline_0" arriving at this case, the
        // message ends with "Received: layout/layout_guideline_0".
        throw new IllegalArgumentException("The tag for layout_employment_on_demand_row is invalid. Received: " + tag);
      }
      // Index 102 only ever stands for R.layout.layout_emptype_row, as fixed by the static table.
      // This method never sees the resource id itself.
      case 102: {
        // The comparison is exact and case-sensitive: "layout/Layout_emptype_row_0", or the right
        // text with a trailing space, does not match and throws below.
        if ("layout/layout_emptype_row_0".equals(tag)) {
          return new app.databinding2.EmploymentTypeBinding(view);
        }
        // Throwing here instead of returning null means a known layout with a wrong tag is always
        // reported. It is never silently treated as unknown.
        throw new IllegalArgumentException("The tag for layout_emptype_row is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/layout_guideline_0".equals(tag)) {
          return new app.databinding2.StepCountBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_guideline is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/layout_info_invite_0".equals(tag)) {
          return new app.databinding2.DetailsRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_info_invite is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/layout_kyc_document_type_row_0".equals(tag)) {
          return new app.databinding2.KycDocumentTypeBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_kyc_document_type_row is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/layout_l4l_card_0".equals(tag)) {
          return new app.databinding2.PersonalLoanStepBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_l4l_card is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/layout_list_state_0".equals(tag)) {
          return new app.databinding2.ButtonBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_list_state is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/layout_make_it_rein_banner_0".equals(tag)) {
          return new app.databinding2.SingleImageBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_make_it_rein_banner is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/layout_notification_banner_0".equals(tag)) {
          return new app.databinding2.CategoryCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_banner is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/layout_notification_permission_soft_ask_0".equals(tag)) {
          return new app.databinding2.RepaymentLimitBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_permission_soft_ask is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/layout_overdue_payment_card_0".equals(tag)) {
          return new app.databinding2.CardTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_overdue_payment_card is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/layout_brivizo_item_row_0".equals(tag)) {
          return new app.databinding2.SingleTextBinding2(view);
        }
        throw new IllegalArgumentException("The tag for layout_brivizo_item_row is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/layout_privacy_policy_item_0".equals(tag)) {
          return new app.databinding2.PrivacyPolicyItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_privacy_policy_item is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/layout_referred_user_0".equals(tag)) {
          return new app.databinding2.ReferralStatusBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_referred_user is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/layout_request_here_0".equals(tag)) {
          return new app.databinding2.MaterialButtonBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_request_here is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/layout_setup_budget_0".equals(tag)) {
          return new app.databinding2.BudgetSetupBinding2(view);
        }
        throw new IllegalArgumentException("The tag for layout_setup_budget is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/layout_spending_compare_save_0".equals(tag)) {
          return new app.databinding2.CompareSaveItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_spending_compare_save is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/layout_spending_overview_element_0".equals(tag)) {
          return new app.databinding2.ShimmerTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_spending_overview_element is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/layout_spending_promotion_0".equals(tag)) {
          return new app.databinding2.TitleMessageBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_spending_promotion is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/layout_spending_row_date_0".equals(tag)) {
          return new app.databinding2.TextViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_spending_row_date is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/layout_spending_row_item_0".equals(tag)) {
          return new app.databinding2.TransactionItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_spending_row_item is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/layout_stats_category_row_item_0".equals(tag)) {
          return new app.databinding2.CategorySpendingBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_stats_category_row_item is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/layout_sync_error_0".equals(tag)) {
          return new app.databinding2.SyncErrorBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_sync_error is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/layout_tra_cashout_success_custom_dialog_0".equals(tag)) {
          return new app.databinding2.CelebrationBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_tra_cashout_success_custom_dialog is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/layout_user_detail_0".equals(tag)) {
          return new app.databinding2.VerificationItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_user_detail is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/layout_user_navigation_0".equals(tag)) {
          return new app.databinding2.LogoTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_user_navigation is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/payid_amount_section_0".equals(tag)) {
          return new app.databinding2.AmountRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for payid_amount_section is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/payid_bank_trasfer_section_0".equals(tag)) {
          return new app.databinding2.BankTransferDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for payid_bank_trasfer_section is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/payid_footer_section_0".equals(tag)) {
          return new app.databinding2.HighlightedMessageBinding(view);
        }
        throw new IllegalArgumentException("The tag for payid_footer_section is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/payid_section_0".equals(tag)) {
          return new app.databinding2.PayIdBulletsBinding(view);
        }
        throw new IllegalArgumentException("The tag for payid_section is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/profile_content_check_email_0".equals(tag)) {
          return new app.databinding2.LogoTitleBinding2(view);
        }
        throw new IllegalArgumentException("The tag for profile_content_check_email is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/profile_content_fragment_0".equals(tag)) {
          return new app.databinding2.InputDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for profile_content_fragment is invalid. Received: " + tag);
      }
      // Renaming the repayment_summary layout means changing three places together: the put entry
      // in the static block, this tag literal and the message text. If only the resource changes,
      // tagged views of the renamed layout throw here.
      case 133: {
        if ("layout/repayment_summary_0".equals(tag)) {
          return new app.databinding2.OutstandingBalanceBinding(view);
        }
        throw new IllegalArgumentException("The tag for repayment_summary is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/row_budget_card_0".equals(tag)) {
          return new app.databinding2.BudgetProgressBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_budget_card is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/row_bullet_with_image_0".equals(tag)) {
          return new app.databinding2.ImageTextItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_bullet_with_image is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/row_card_header_0".equals(tag)) {
          return new app.databinding2.TextImageButtonBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_card_header is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/row_cash_out_agreement_0".equals(tag)) {
          return new app.databinding2.WebViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_cash_out_agreement is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/row_cash_out_amount_0".equals(tag)) {
          return new app.databinding2.CashedOutBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_cash_out_amount is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/row_cash_out_empty_item_0".equals(tag)) {
          return new app.databinding2.ContentViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_cash_out_empty_item is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/row_cash_out_installment_0".equals(tag)) {
          return new app.databinding2.ImageInfoItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_cash_out_installment is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/row_cash_out_repayment_option_0".equals(tag)) {
          return new app.databinding2.CashOutInstallmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_cash_out_repayment_option is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/row_cash_out_snippet_0".equals(tag)) {
          return new app.databinding2.CashedOutBinding2(view);
        }
        throw new IllegalArgumentException("The tag for row_cash_out_snippet is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/row_category_budgeting_0".equals(tag)) {
          return new app.databinding2.BudgetCategoryItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_category_budgeting is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/row_cdr_disclaimer_example_0".equals(tag)) {
          return new app.databinding2.CheckboxCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_cdr_disclaimer_example is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/row_kyc_overview_steps_0".equals(tag)) {
          return new app.databinding2.ListItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_kyc_overview_steps is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/row_lending_control_0".equals(tag)) {
          return new app.databinding2.CashOutBinding4(view);
        }
        throw new IllegalArgumentException("The tag for row_lending_control is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/row_lending_decline_0".equals(tag)) {
          return new app.databinding2.DialogMessageBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_lending_decline is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/row_lending_history_0".equals(tag)) {
          return new app.databinding2.TransactionItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for row_lending_history is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/row_lending_repayments_container_0".equals(tag)) {
          return new app.databinding2.RecyclerListBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_lending_repayments_container is invalid. Received: " + tag);
      }
      // Last index in this helper. getDataBinder reaches it because (150 - 1) / 50 = 2 rather than
      // 3.
      case 150: {
        if ("layout/row_lending_upcoming_repayments_0".equals(tag)) {
          return new app.databinding2.TransactionItemBinding3(view);
        }
        throw new IllegalArgumentException("The tag for row_lending_upcoming_repayments is invalid. Received: " + tag);
      }
      // Indices outside 101..150 end here, including indices 1..100 when the method is called
      // directly, and the null goes straight back to the caller.
      default:
        return null;
    }
  }

  /**
   * Works like createBinding101To150 for indices 151 to 169: an exact tag match builds the
   * binding, a mismatch throws IllegalArgumentException, and any unlisted index returns null.
   * getDataBinder reaches it for group 3, which covers indices 151 through 200, of which the table
   * uses only 151..169.
   */
  public static androidx.databinding.ViewDataBinding createBinding151To169(View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: R.layout.row_make_it_rein_deer maps to 151, (151 - 1) / 50 = 3, getDataBinder
      // forwards it here, and a root tagged "layout/row_make_it_rein_deer_0" yields a new
      // GuessedNameBinding.
      case 151: {
        // A null tag can only reach this check through a direct call, because getDataBinder throws
        // RuntimeException for null first. Here it fails equals and leads to the
        // IllegalArgumentException below.
        if ("layout/row_make_it_rein_deer_0".equals(tag)) {
          return new app.databinding2.GuessedNameBinding(view);
        }
        // The layout name in the message is the part of the tag literal between "layout/" and
        // "_0". Keeping the two identical makes the exception point at the layout whose tag
        // failed.
        throw new IllegalArgumentException("The tag for row_make_it_rein_deer is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/row_payto_active_agreement_card_0".equals(tag)) {
          return new app.databinding2.PayToAgreementBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_payto_active_agreement_card is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/row_payto_agreement_no_status_card_0".equals(tag)) {
          return new app.databinding2.AgreementBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_payto_agreement_no_status_card is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/row_payto_agreement_pending_card_0".equals(tag)) {
          return new app.databinding2.AgreementPendingBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_payto_agreement_pending_card is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/row_payto_initialisation_card_0".equals(tag)) {
          return new app.databinding2.PayToInitiateBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_payto_initialisation_card is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/row_payto_reinitiate_agreement_card_0".equals(tag)) {
          return new app.databinding2.PayToStartBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_payto_reinitiate_agreement_card is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/row_product_cash_out_control_0".equals(tag)) {
          return new app.databinding2.CashOutBinding3(view);
        }
        throw new IllegalArgumentException("The tag for row_product_cash_out_control is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/row_product_cash_out_control_container_0".equals(tag)) {
          return new app.databinding2.DotsListBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_product_cash_out_control_container is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/row_product_cash_out_initial_0".equals(tag)) {
          return new app.databinding2.CelebrationBinding3(view);
        }
        throw new IllegalArgumentException("The tag for row_product_cash_out_initial is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/row_promotion_card_0".equals(tag)) {
          return new app.databinding2.PromotionBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_promotion_card is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/row_spinner_0".equals(tag)) {
          return new app.databinding2.SingleTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_spinner is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/row_stats_budgeting_0".equals(tag)) {
          return new app.databinding2.BudgetCategoryBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_stats_budgeting is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/row_stats_budgeting_container_0".equals(tag)) {
          return new app.databinding2.RecyclerBinding2(view);
        }
        throw new IllegalArgumentException("The tag for row_stats_budgeting_container is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/row_tra_installment_0".equals(tag)) {
          return new app.databinding2.ImageAmountFeesBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_tra_installment is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/row_tra_repayment_0".equals(tag)) {
          return new app.databinding2.RepaymentOptionsBinding(view);
        }
        throw new IllegalArgumentException("The tag for row_tra_repayment is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/row_tra_repayment_installment_0".equals(tag)) {
          return new app.databinding2.TransactionRowBinding2(view);
        }
        throw new IllegalArgumentException("The tag for row_tra_repayment_installment is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/tra_information_0".equals(tag)) {
          return new app.databinding2.HintCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for tra_information is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/tra_information_detail_0".equals(tag)) {
          return new app.databinding2.MessageDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for tra_information_detail is invalid. Received: " + tag);
      }
      // Highest index in the table, so no case follows. A new layout with index 170 would need its
      // own case before the default branch.
      case 169: {
        if ("layout/tra_repayments_0".equals(tag)) {
          return new app.databinding2.RepaymentScheduleBinding(view);
        }
        throw new IllegalArgumentException("The tag for tra_repayments is invalid. Received: " + tag);
      }
      // Catches indices 170..200 forwarded from getDataBinder's group 3, plus any index passed in
      // directly. It yields neither a binding nor an exception.
      default:
        return null;
    }
  }

  /**
   * Builds a new list holding nine new mapper instances on every call; nothing is cached between
   * calls. The androidx base-adapters mapper is added first, then one mapper per package under
   * au.com.valbetec. Layouts that belong to those packages are absent from this class's table, so
   * getDataBinder here returns null for them.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // An initial capacity of 9 equals the number of add calls below, so the list never resizes
    // while it is filled. A changed count would only cost a resize, not change the result.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
    // The list keeps insertion order, so callers iterating the returned list meet the
    // base-adapters mapper first and the view-package mapper last.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.com.valbetec.archandroid.DataBinderMapperImpl());
    result.add(new au.com.valbetec.commonviews.DataBinderMapperImpl());
    result.add(new au.com.valbetec.data.DataBinderMapperImpl());
    result.add(new au.com.valbetec.debug.DataBinderMapperImpl());
    result.add(new au.com.valbetec.loggedout.DataBinderMapperImpl());
    result.add(new au.com.valbetec.network.DataBinderMapperImpl());
    result.add(new au.com.valbetec.security.DataBinderMapperImpl());
    // Each entry is a separate class that shares this simple name in another package. Only the
    // fully qualified name tells them apart, so imports cannot replace these qualified
    // constructors.
    result.add(new au.com.valbetec.view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout id in three steps: table lookup, a null check on the tag, then dispatch by
   * local index. An id missing from the table returns null without reading the tag, so views of
   * other layouts never need one. A known id with a null tag throws RuntimeException, and a known
   * id with a non-matching tag throws IllegalArgumentException from its case or helper.
   */
  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(View view, int layoutId) {
    // Example: an id not among the 169 put calls yields 0, the test below fails, and the method
    // ends at its final return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // The table stores only 1..169, so this test is true exactly for the layouts registered in the
    // static block.
    if(localizedLayoutId > 0) {
      // The tag is read once, after the id is known to be registered, and the same value is
      // compared by whichever case or helper runs.
      final Object tag = view.getTag();
      // A missing tag makes matching impossible. Rejecting it here gives a distinct
      // RuntimeException before any case runs, separate from the IllegalArgumentException raised
      // when a tag is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles indices 1..100 inline. Each case here returns or throws, so control passes beyond
      // the switch only for indices 101 and above, which have no label in this switch.
      switch(localizedLayoutId) {
        // Example: a root tagged "layout/activity_main_0" yields a new LottieErrorBinding. The
        // same root tagged "layout/blank_fragment_0" throws, with a message naming activity_main
        // and showing the received tag.
        case 1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new app.databinding2.LottieErrorBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/blank_fragment_0".equals(tag)) {
            return new app.databinding2.LoaderContainerBinding(view);
          }
          throw new IllegalArgumentException("The tag for blank_fragment is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/cashout_limit_explaination_0".equals(tag)) {
            return new app.databinding2.CashoutLimitDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for cashout_limit_explaination is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/component_bullet_0".equals(tag)) {
            return new app.databinding2.FrameTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for component_bullet is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/dialog_bank_connection_consent_0".equals(tag)) {
            return new app.databinding2.CardMessageBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_bank_connection_consent is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/dialog_bank_linking_error_0".equals(tag)) {
            return new app.databinding2.SecurityInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_bank_linking_error is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/dialog_cash_out_feedback_0".equals(tag)) {
            return new app.databinding2.RatingDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_cash_out_feedback is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/dialog_webview_container_0".equals(tag)) {
            return new app.databinding2.WebButtonBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_webview_container is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/eligibility_container_fragment_0".equals(tag)) {
            return new app.databinding2.ProgressFlowBinding(view);
          }
          throw new IllegalArgumentException("The tag for eligibility_container_fragment is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/form_verification_fragment_0".equals(tag)) {
            return new app.databinding2.PayAgreementFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for form_verification_fragment is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/fragment_app_account_blocker_policyupdate_0".equals(tag)) {
            return new app.databinding2.PrivacyPolicyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_account_blocker_policyupdate is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/fragment_evreto_send_code_0".equals(tag)) {
            return new app.databinding2.SendCodeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_evreto_send_code is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/fragment_evreto_verify_code_0".equals(tag)) {
            return new app.databinding2.VerifyCodeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_evreto_verify_code is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/fragment_bank_linking_cdr_disclaimer_0".equals(tag)) {
            return new app.databinding2.ReviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_cdr_disclaimer is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/fragment_bank_linking_connect_securely_0".equals(tag)) {
            return new app.databinding2.SecureBankSetupBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_connect_securely is invalid. Received: " + tag);
        }
        // Matching is whole-string, not by prefix. A view tagged
        // "layout/fragment_bank_linking_credential_old_0" arrives at case 17 through its own
        // index, and would throw here if it were ever checked against this case's literal.
        case 16: {
          if ("layout/fragment_bank_linking_credential_0".equals(tag)) {
            return new app.databinding2.BankCredentialsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_credential is invalid. Received: " + tag);
        }
        // The "_old" layout has its own resource id, index 17, tag literal and binding class, so
        // it is resolved independently of case 16.
        case 17: {
          if ("layout/fragment_bank_linking_credential_old_0".equals(tag)) {
            return new app.databinding2.BankConnectBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_credential_old is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/fragment_bank_linking_learn_more_0".equals(tag)) {
            return new app.databinding2.InfoDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_learn_more is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/fragment_bank_linking_waiting_room_0".equals(tag)) {
            return new app.databinding2.NotifyMeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_waiting_room is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/fragment_bank_linking_webview_0".equals(tag)) {
            return new app.databinding2.WebViewBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_webview is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/fragment_bank_linking_welcome_screen_0".equals(tag)) {
            return new app.databinding2.ConnectPromptBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_welcome_screen is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/fragment_bank_mfa_question_0".equals(tag)) {
            return new app.databinding2.BankCredentialsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_mfa_question is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/fragment_bank_mfa_token_0".equals(tag)) {
            return new app.databinding2.BankCredentialsBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_mfa_token is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/fragment_banks_list_0".equals(tag)) {
            return new app.databinding2.BankSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_banks_list is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/fragment_blocker_page_0".equals(tag)) {
            return new app.databinding2.ErrorStepsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_blocker_page is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/fragment_blog_container_0".equals(tag)) {
            return new app.databinding2.WebViewBinding4(view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_container is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/fragment_budget_0".equals(tag)) {
            return new app.databinding2.SetupBudgetBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_budget is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/fragment_budget_categories_setup_0".equals(tag)) {
            return new app.databinding2.BudgetConfirmBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_budget_categories_setup is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/fragment_budget_setup_0".equals(tag)) {
            return new app.databinding2.BudgetPeriodBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_budget_setup is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/fragment_budget_setup_container_0".equals(tag)) {
            return new app.databinding2.BudgetNavBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_budget_setup_container is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/fragment_cash_out_container_0".equals(tag)) {
            return new app.databinding2.CashOutBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_out_container is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/fragment_cash_out_repayments_0".equals(tag)) {
            return new app.databinding2.ListScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_out_repayments is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/fragment_cash_out_splash_0".equals(tag)) {
            return new app.databinding2.CashOutBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_out_splash is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_cash_out_splash_container_0".equals(tag)) {
            return new app.databinding2.OnboardingPagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_out_splash_container is invalid. Received: " + tag);
        }
        // Cases 35, 36 and 37 share the fragment_cash_out_summary prefix but each compares against
        // its complete literal. A view from one of them is only ever checked against its own case,
        // selected by its index.
        case 35: {
          if ("layout/fragment_cash_out_summary_0".equals(tag)) {
            return new app.databinding2.PendingListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_out_summary is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_cash_out_summary_short_0".equals(tag)) {
            return new app.databinding2.SwipeAgreementBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_out_summary_short is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_cash_out_summary_tra_0".equals(tag)) {
            return new app.databinding2.SwipeAcceptListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_out_summary_tra is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_compare_save_list_0".equals(tag)) {
            return new app.databinding2.BanksListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_compare_save_list is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_delete_my_account_screen_0".equals(tag)) {
            return new app.databinding2.DeleteAccountBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_my_account_screen is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/fragment_driver_licence_detail_0".equals(tag)) {
            return new app.databinding2.LicenceDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_licence_detail is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_driver_licence_state_0".equals(tag)) {
            return new app.databinding2.StatesListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_licence_state is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/fragment_eligibility_employment_details_0".equals(tag)) {
            return new app.databinding2.EmploymentDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_eligibility_employment_details is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/fragment_eligibility_kyc_document_selection_0".equals(tag)) {
            return new app.databinding2.KycDocumentSelectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_eligibility_kyc_document_selection is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_eligibility_kyc_loading_0".equals(tag)) {
            return new app.databinding2.ScrollInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_eligibility_kyc_loading is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_eligibility_landing_0".equals(tag)) {
            return new app.databinding2.ActionBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_eligibility_landing is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_enter_promo_code_0".equals(tag)) {
            return new app.databinding2.PromoCodeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_promo_code is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/fragment_generic_feedback_0".equals(tag)) {
            return new app.databinding2.FeedbackScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_feedback is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/fragment_home_container_0".equals(tag)) {
            return new app.databinding2.HomeNavigationBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/fragment_how_long_been_living_0".equals(tag)) {
            return new app.databinding2.ActionButtonsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_long_been_living is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/fragment_how_referral_works_0".equals(tag)) {
            return new app.databinding2.DetailsDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_referral_works is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/fragment_insight_0".equals(tag)) {
            return new app.databinding2.SwipeRefreshRecyclerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_insight is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/fragment_insight_details_list_0".equals(tag)) {
            return new app.databinding2.RecyclerAppbarFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_insight_details_list is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/fragment_invite_your_friends_0".equals(tag)) {
            return new app.databinding2.ReferralBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_your_friends is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/fragment_kyc_address_0".equals(tag)) {
            return new app.databinding2.AddressEntryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_address is invalid. Received: " + tag);
        }
        // Cases 55 and 56 differ only by the "_new" suffix. A root tagged
        // "layout/fragment_kyc_bank_details_new_0" fails this equals and would throw if it arrived
        // with index 55.
        case 55: {
          if ("layout/fragment_kyc_bank_details_0".equals(tag)) {
            return new app.databinding2.BankAccountFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_bank_details is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/fragment_kyc_bank_details_new_0".equals(tag)) {
            return new app.databinding2.BankAccountDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_bank_details_new is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/fragment_kyc_personal_details_0".equals(tag)) {
            return new app.databinding2.PersonalDetailsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_personal_details is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/fragment_kyc_summary_0".equals(tag)) {
            return new app.databinding2.IdentityDocumentsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_summary is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/fragment_landing_0".equals(tag)) {
            return new app.databinding2.ExploreBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/fragment_lending_activities_0".equals(tag)) {
            return new app.databinding2.EnteredPromosBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_lending_activities is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/fragment_lending_dashboard_0".equals(tag)) {
            return new app.databinding2.CelebrationBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_lending_dashboard is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/fragment_lending_eligibility_0".equals(tag)) {
            return new app.databinding2.EligibilityBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_lending_eligibility is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/fragment_lending_history_details_0".equals(tag)) {
            return new app.databinding2.AgreementDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_lending_history_details is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/fragment_make_it_rein_0".equals(tag)) {
            return new app.databinding2.ListScreenBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_it_rein is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/fragment_manage_account_0".equals(tag)) {
            return new app.databinding2.BankStatusBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_account is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/fragment_medicare_details_0".equals(tag)) {
            return new app.databinding2.CardDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_medicare_details is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/fragment_more_information_lending_0".equals(tag)) {
            return new app.databinding2.EmploymentInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_information_lending is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/fragment_passport_details_0".equals(tag)) {
            return new app.databinding2.PassportDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_passport_details is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/fragment_brivizo_account_0".equals(tag)) {
            return new app.databinding2.BriviZoAccountsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_brivizo_account is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/fragment_brivizo_container_0".equals(tag)) {
            return new app.databinding2.BriviZoNavBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_brivizo_container is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/fragment_brivizo_frequency_0".equals(tag)) {
            return new app.databinding2.BriviZoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_brivizo_frequency is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/fragment_brivizo_last_payment_0".equals(tag)) {
            return new app.databinding2.AccountInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_brivizo_last_payment is invalid. Received: " + tag);
        }
        // As with the other "_new" pairs, index 73 and index 74 each accept only their own
        // literal. Swapping the two values in the static table would make every tagged view of
        // both layouts throw.
        case 73: {
          if ("layout/fragment_payid_information_0".equals(tag)) {
            return new app.databinding2.PayIdScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payid_information is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/fragment_payid_information_new_0".equals(tag)) {
            return new app.databinding2.PayIdBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payid_information_new is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/fragment_payto_info_agreement_activated_0".equals(tag)) {
            return new app.databinding2.PaymentAgreementBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payto_info_agreement_activated is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/fragment_payto_info_promo_screen_0".equals(tag)) {
            return new app.databinding2.PaymentComparisonBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payto_info_promo_screen is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/fragment_payto_info_review_agreement_0".equals(tag)) {
            return new app.databinding2.AgreementDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payto_info_review_agreement is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/fragment_payto_info_setup_screen_0".equals(tag)) {
            return new app.databinding2.PayToTimelineBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payto_info_setup_screen is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/fragment_payto_into_bank_instructions_0".equals(tag)) {
            return new app.databinding2.PaytoAgreementBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payto_into_bank_instructions is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/fragment_profile_container_0".equals(tag)) {
            return new app.databinding2.ProfileNavBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_container is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/fragment_promotion_list_0".equals(tag)) {
            return new app.databinding2.PromoListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_list is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/fragment_share_bp_app_0".equals(tag)) {
            return new app.databinding2.ShareAppBarBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_bp_app is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/fragment_slide_show_content_0".equals(tag)) {
            return new app.databinding2.ImageOnlyBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide_show_content is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/fragment_slide_show_tutorial_0".equals(tag)) {
            return new app.databinding2.StoryTimerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide_show_tutorial is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/fragment_snooze_repayment_0".equals(tag)) {
            return new app.databinding2.RepaymentDateBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_snooze_repayment is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/fragment_transactions_details_0".equals(tag)) {
            return new app.databinding2.TransactionDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_details is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new app.databinding2.NameListItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/generic_error_dialog_0".equals(tag)) {
            return new app.databinding2.GenericErrorBinding(view);
          }
          throw new IllegalArgumentException("The tag for generic_error_dialog is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/layout_bank_account_row_0".equals(tag)) {
            return new app.databinding2.BankAccountBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_account_row is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/layout_bank_row_0".equals(tag)) {
            return new app.databinding2.BankItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_row is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/layout_bill_row_0".equals(tag)) {
            return new app.databinding2.BillCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_bill_row is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/layout_cash_out_info_0".equals(tag)) {
            return new app.databinding2.CashOutInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_cash_out_info is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/layout_cashout_dialog_success_0".equals(tag)) {
            return new app.databinding2.BannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_cashout_dialog_success is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/layout_categories_card_0".equals(tag)) {
            return new app.databinding2.CategoriesBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_categories_card is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/layout_categories_details_card_0".equals(tag)) {
            return new app.databinding2.SpendingCategoryListBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_categories_details_card is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/layout_chart_0".equals(tag)) {
            return new app.databinding2.ChartBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_chart is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/layout_compare_save_item_0".equals(tag)) {
            return new app.databinding2.CustomerServiceCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_compare_save_item is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/layout_compare_save_list_item_0".equals(tag)) {
            return new app.databinding2.ContextItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_compare_save_list_item is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/layout_custom_message_payto_0".equals(tag)) {
            return new app.databinding2.PayToStatusBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_message_payto is invalid. Received: " + tag);
        }
        // Last inline index. Index 101 would find no label here and continue past the switch to
        // the group computation.
        case 100: {
          if ("layout/layout_dashboard_horizontal_list_row_0".equals(tag)) {
            return new app.databinding2.DashboardRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_dashboard_horizontal_list_row is invalid. Received: " + tag);
        }
      }
      // Layout indices above 100 are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Integer division maps 101..150 to group 2 and 151..200 to group 3: 150 gives 149 / 50 = 2,
      // and 151 gives 150 / 50 = 3. Without subtracting 1, index 150 would give 3 and be sent to
      // createBinding151To169, whose default would return null instead of building its binding.
      if (group == 2) {
        // The helper repeats the tag check for the exact index, so a wrong tag in this range still
        // throws instead of returning null.
        return createBinding101To150(view, localizedLayoutId, tag);
      }
      if (group == 3) {
        // Indices 151..169 land here. Since the table holds nothing above 169, an index from 170
        // to 200 would reach the helper's default branch and come back as null.
        return createBinding151To169(view, localizedLayoutId, tag);
      }
    }
    // Reached for ids absent from the table and for any group other than 2 or 3. With the current
    // table only the first case occurs, because indices 1..100 return or throw inside the switch
    // and 101..169 are all forwarded.
    return null;
  }

  /**
   * Multi-root form of the lookup. It applies the same table lookup and the same null-tag rule,
   * but to the first view only. Every path that does not throw ends at the final return null, so
   * no binding object is created by this overload for any input.
   */
  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // Checking the length first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an unregistered layout, which skips the tag
    // check entirely.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the remaining views are never read, so a null tag
      // there does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for an empty array, for an unregistered layout, and for a registered layout whose
    // first view has a tag.
    return null;
  }
}
