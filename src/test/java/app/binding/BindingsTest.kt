/*
 * Inflates every layout listed for each view binding class, calls the class's static bind through
 * reflection and checks that the binding's root is the inflated view. A second test removes a
 * required view and checks that the error names its id. The layouts table is parsed from
 * whitespace-separated tokens of the form Name:layout1,layout2; trim keeps split from producing an
 * empty first token. For example, "ChannelItem:channel_item,payment_item_channel" becomes
 * ChannelItem mapped to [channel_item, payment_item_channel]. The final count check catches a
 * layout that was skipped silently.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each binding binds every layout that it is used with, finding all the views it requires. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    /**
     * Material component views need a Material theme at inflation. Config swaps in a plain
     * Application, so the app's own application class is not created.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)

    /** Binding (less a final "Binding") to the layouts it binds. */
    private val layouts = """
        AccountCenter:profile_frag AccountLinkSettings:account_link_settings
        ActionDialog:dialog_user_action_type4 BookCard:item_user_action_dialog_book
        BookItem:store_item_book_list CatalogPage:video_index_frag
        ChannelItem:channel_item,payment_item_channel ChapterItem:chapter_item
        CheckinItem:item_checkin CoinPrice:item_payment_user_coin
        CompactBookItem:store_item_book_list_lite ContinueRead:home_float_continue_read
        Dialog:dialog_content ExchangeMission:exchange_mission FeedBack:feed_back_frag
        FeedDetail:feed_back_detail_frag FeedbackActivity:activity_feed_back
        GpSkuTip:item_google_play_tips HistoryBookItem:history_book_item
        HistoryList:fragment_history_screen HomeBookItem:item_home_more_book
        HomeMore:home_more_list_frag HomePage:home_page HomeRecommend:home_recommend_banner
        JoinPrime:payment_join_prime_title LeaveDialog:dialog_retain_confirm
        LibraryEmpty:library_library_empty LibraryHistoryItem:library_history_item
        LibraryItem:item_player_view LibraryItemBinding2:library_library_item
        LibraryItemTitle:library_item_title LibraryList:frag_library_screen
        LoadFailed:base_load_failed Login:login_frag Main:main_frag MessageCenter:notification_header
        MessageList:fragment_notification_layout MissionList:rewards_frag
        NestedRecycler:recommend_home_channels NoMoreContent:base_no_more
        NotificationItem:notification_list_item PaymentActBanner:item_google_play_header_new
        PaymentPage:payment_frag PhotoView:photo_view PlayerPage:fragment_video_player_screen
        PremiumList:premium_list_frag PrimeContent:prime_success_dialog
        PrimeTitle:payment_video_share PrivacyDialog:dialog_privacy_agreement
        ProductList:product_list ProductPurchase:dialog_fragment_payment_layout
        ProductSku:product_sku ProductSkuItem:item_google_play_sku PromptDialog:dialog_nomal
        PurchaseStatus:purchase_status RatingPrompt:dialog_rating RecordList:subscribe_record_frag
        ReportDialog:dialog_web_report_error RewardItemMission:item_mission
        RewardRecommend:item_reward_recommend_title
        RightsBenefit:exchange_fragment_item2,rights_benefit RulesDialog:normal_rules_dialog
        SettingsAbout:settings_about ShareDialog:dialog_share SimpleDialog:dia_update_version
        SingleText:payment_item_channel_title,ui_single_line_text_w_one_line
        SkuItem:video_item_google_play_sku SplashActive:fragment_splash_recommend_screen
        StartPurchase:item_fuel_bag_sku StoreBookGridItem:store_item_book_grid
        StoreBookItem:store_item_book_like StoreBookItemBinding2:store_item_book_list_small
        StoreItemTitle:item_home_recommend_title_like
        StoreTopicItem:home_store_type_topic_streamer_new TextPair:text_pair
        UpDescItem:payment_item_sku_list_title,up_desc_item UserAction:dialog_user_action_type2
        UserActionCard:dialog_user_action_type1 UserActionCover:dialog_user_action_type3
        UserActionDialog:dialog_user_action_type5 UserFeed:user_feed_back_frag
        ViewAllHeader:item_payment_dialog_bottom_tips VipPrice:video_unlock_layout
        VoucherPurchase:dialog_retain Wallet:fragment_wallet_layout
        WebMenuDialog:external_web_menu_dialog WebViewActivity:external_web_frag
    """.trim().split(Regex("\\s+")).associate { it.substringBefore(':') to it.substringAfter(':').split(',') }

    @Test
    fun everyBindingBindsItsLayouts() {
        var bound = 0
        for ((name, names) in layouts) {
            // A name that already contains Binding is used as it stands, so LibraryItemBinding2
            // becomes app.binding.LibraryItemBinding2, while Login becomes LoginBinding. An
            // unknown class throws and fails the test.
            val type = Class.forName("app.binding." + if ("Binding" in name) name else name + "Binding")
            for (layout in names) {
                // getIdentifier returns 0 for an unknown name, and inflating 0 throws, so a
                // misspelled layout fails here.
                val id = context.resources.getIdentifier(layout, "layout", context.packageName)
                val root = LayoutInflater.from(context).inflate(id, null, false)
                // bind is static, hence the null receiver; a missing required view makes it throw.
                val binding = type.getMethod("bind", View::class.java).invoke(null, root) as ViewBinding
                // The layout name is the assertion message, so a failure names the layout.
                assertSame(layout, root, binding.root)
                bound++
            }
        }
        // The count must equal the number of layout names, where ChannelItem alone contributes 2.
        assertEquals(layouts.values.sumOf { it.size }, bound)
    }

    @Test
    fun aMissingViewIsReportedByItsId() {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_nomal, null, false)
        (root as android.view.ViewGroup).removeView(root.findViewById(R.id.positive))
        // runCatching yields null if bind succeeds, and the null message would then fail the
        // equality.
        val e = kotlin.runCatching { PromptDialogBinding.bind(root) }.exceptionOrNull()
        // The message names the id by its full resource name, package:id/name.
        assertEquals("Missing required view with ID: com.lorsania.app:id/positive", e?.message)
    }
}
