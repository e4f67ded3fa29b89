/*
 * Binds a layout whose top view is a CoordinatorLayout. bind walks a fixed list of 44 child ids in
 * order and stops at the first one with no matching descendant. Otherwise it passes the root and
 * 29 of the found views to the constructor, which only stores them. The fields are final and set
 * once, so a MineBinding stays tied to the tree it was bound to, and a new tree needs a new call
 * to bind. Callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsania.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import elritix.io.component.widget.BannerView;

/**
 * Several fields have names that differ from the ids used to find them, so trace a view through
 * bind by its id, not by the field name.
 */
public final class MineBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  /**
   * Found under account_center_header_avatar. It is declared as ImageView, so any ImageView
   * subclass at that id is accepted.
   */
  @NonNull
  public final ImageView accountAvatar;

  /**
   * Found under account_center_header_id.
   */
  @NonNull
  public final TextView accountId;

  /**
   * Found under account_center_header_nick.
   */
  @NonNull
  public final TextView accountNick;

  @NonNull
  public final AppCompatImageView adClose;

  /**
   * Filled from ad_container_root. The separate ad_container view is checked for presence by bind
   * but is not kept here.
   */
  @NonNull
  public final FrameLayout adContainerRoot;

  /**
   * Found under bg_login_method.
   */
  @NonNull
  public final AppCompatImageView loginMethodBg;

  /**
   * Found under cl_sign_in.
   */
  @NonNull
  public final ConstraintLayout signIn;

  /**
   * Found under clickRecharge. walletClick likewise comes from clickWallet.
   */
  @NonNull
  public final ConstraintLayout rechargeClick;

  @NonNull
  public final ConstraintLayout walletClick;

  @NonNull
  public final ConstraintLayout helpCenter;

  @NonNull
  public final TextView helpCenterText;

  /**
   * This receives the child whose id comes from R.id.message, not from the app's own
   * R.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Found under mine_recommend_banner, and recommendBannerWrap comes from
   * mine_recommend_banner_wrap.
   */
  @NonNull
  public final BannerView recommendBanner;

  @NonNull
  public final CardView recommendBannerWrap;

  /**
   * motionMenuDown and motionMenuUp share a type, so exchanging them in the constructor call would
   * compile and quietly switch the two lists.
   */
  @NonNull
  public final RecyclerView motionMenuDown;

  @NonNull
  public final RecyclerView motionMenuUp;

  @NonNull
  public final ConstraintLayout myUnlocked;

  @NonNull
  public final ConstraintLayout rating;

  /**
   * Found under recharge_title_percent. The recharge_title view beside it must exist but is not
   * kept.
   */
  @NonNull
  public final AppCompatTextView rechargeTitlePercent;

  @NonNull
  public final ConstraintLayout setting;

  @NonNull
  public final ConstraintLayout share;

  /**
   * This is the androidx.appcompat Toolbar, so a platform Toolbar under the toolbar id would fail
   * the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up by the topPanel id.
   */
  @NonNull
  public final AppBarLayout topPanel;

  /**
   * Filled from vip_card_view, not from vip_card_cl, which bind checks but does not store.
   */
  @NonNull
  public final ConstraintLayout vipCardView;

  /**
   * Receives the view found at vip_des_text.
   */
  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ShapeableImageView vipIcon;

  @NonNull
  public final AppCompatTextView vipJoinBtn;

  @NonNull
  public final TextView vipNameText;

  /**
   * Parameters are positional, and ten are ConstraintLayout and six are TextView. Their order must
   * match the assignments below, because a swap between same-typed arguments compiles but binds
   * the wrong view.
   */
  public MineBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView accountAvatar,
      @NonNull TextView accountId, @NonNull TextView accountNick,
      @NonNull AppCompatImageView adClose, @NonNull FrameLayout adContainerRoot,
      @NonNull AppCompatImageView loginMethodBg, @NonNull ConstraintLayout signIn,
      @NonNull ConstraintLayout rechargeClick, @NonNull ConstraintLayout walletClick,
      @NonNull ConstraintLayout helpCenter, @NonNull TextView helpCenterText,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageText,
      @NonNull BannerView recommendBanner, @NonNull CardView recommendBannerWrap,
      @NonNull RecyclerView motionMenuDown, @NonNull RecyclerView motionMenuUp,
      @NonNull ConstraintLayout myUnlocked, @NonNull ConstraintLayout rating,
      @NonNull AppCompatTextView rechargeTitlePercent, @NonNull ConstraintLayout setting,
      @NonNull ConstraintLayout share, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout topPanel, @NonNull ConstraintLayout vipCardView,
      @NonNull TextView vipDesc, @NonNull ShapeableImageView vipIcon,
      @NonNull AppCompatTextView vipJoinBtn, @NonNull TextView vipNameText) {
    // coordinatorRoot is the very view passed to bind, not a descendant found by id.
    this.coordinatorRoot = rootView;
    this.accountAvatar = accountAvatar;
    this.accountId = accountId;
    this.accountNick = accountNick;
    this.adClose = adClose;
    this.adContainerRoot = adContainerRoot;
    this.loginMethodBg = loginMethodBg;
    this.signIn = signIn;
    this.rechargeClick = rechargeClick;
    this.walletClick = walletClick;
    this.helpCenter = helpCenter;
    this.helpCenterText = helpCenterText;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.recommendBanner = recommendBanner;
    this.recommendBannerWrap = recommendBannerWrap;
    this.motionMenuDown = motionMenuDown;
    this.motionMenuUp = motionMenuUp;
    this.myUnlocked = myUnlocked;
    this.rating = rating;
    this.rechargeTitlePercent = rechargeTitlePercent;
    this.setting = setting;
    this.share = share;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.vipCardView = vipCardView;
    this.vipDesc = vipDesc;
    this.vipIcon = vipIcon;
    this.vipJoinBtn = vipJoinBtn;
    this.vipNameText = vipNameText;
  }

  /**
   * Returns coordinatorRoot, so callers attach or measure the whole bound tree through it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return coordinatorRoot;
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After a break it still holds the id that failed, and the code
    // after the block turns it into the error message.
    int id;
    // The labeled block gives every lookup one way out: a break skips the return and falls through
    // to the throw. Getting past all the checks returns the new binding.
    missingId: {
      id = R.id.account_center_header_avatar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast to the declared type, so a view of another
      // class under this id throws ClassCastException rather than taking the break.
      ImageView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.account_center_header_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_center_header_nick;
      TextView accountNick = ViewBindings.findChildViewById(rootView, id);
      if (accountNick == null) {
        break missingId;
      }

      id = R.id.account_center_out;
      // Views such as accountCenterOut are required like the rest: a null here ends binding even
      // though the view is never passed to the constructor.
      ConstraintLayout accountCenterOut = ViewBindings.findChildViewById(rootView, id);
      if (accountCenterOut == null) {
        break missingId;
      }

      id = R.id.ad_close;
      AppCompatImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_root;
      FrameLayout adContainerRoot = ViewBindings.findChildViewById(rootView, id);
      if (adContainerRoot == null) {
        break missingId;
      }

      id = R.id.bg_login_method;
      AppCompatImageView loginMethodBg = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodBg == null) {
        break missingId;
      }

      id = R.id.cl_sign_in;
      ConstraintLayout signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.clickRecharge;
      ConstraintLayout rechargeClick = ViewBindings.findChildViewById(rootView, id);
      if (rechargeClick == null) {
        break missingId;
      }

      id = R.id.clickWallet;
      ConstraintLayout walletClick = ViewBindings.findChildViewById(rootView, id);
      if (walletClick == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.help_center;
      ConstraintLayout helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.help_center_icon;
      AppCompatImageView helpCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterIcon == null) {
        break missingId;
      }

      id = R.id.help_center_text;
      TextView helpCenterText = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterText == null) {
        break missingId;
      }

      // The view found under the message id is stored as messageLayout.
      id = R.id.message;
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_icon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.mine_actionbar_bottom;
      ConstraintLayout mineActionbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (mineActionbarBottom == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner;
      BannerView recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner_wrap;
      CardView recommendBannerWrap = ViewBindings.findChildViewById(rootView, id);
      if (recommendBannerWrap == null) {
        break missingId;
      }

      id = R.id.mineTopView;
      AppCompatImageView mineTopView = ViewBindings.findChildViewById(rootView, id);
      if (mineTopView == null) {
        break missingId;
      }

      id = R.id.motion_menu_down;
      RecyclerView motionMenuDown = ViewBindings.findChildViewById(rootView, id);
      if (motionMenuDown == null) {
        break missingId;
      }

      id = R.id.motion_menu_up;
      RecyclerView motionMenuUp = ViewBindings.findChildViewById(rootView, id);
      if (motionMenuUp == null) {
        break missingId;
      }

      id = R.id.myUnlocked;
      ConstraintLayout myUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (myUnlocked == null) {
        break missingId;
      }

      id = R.id.rating;
      ConstraintLayout rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_icon;
      AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.recharge_icon;
      AppCompatImageView rechargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIcon == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      AppCompatTextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      id = R.id.recharge_title_percent;
      AppCompatTextView rechargeTitlePercent = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitlePercent == null) {
        break missingId;
      }

      id = R.id.root;
      // This LinearLayout is a descendant carrying the root id. It is a different view from
      // rootView, the CoordinatorLayout that getRoot returns.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.setting;
      ConstraintLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.unlocked_icon;
      AppCompatImageView unlockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockedIcon == null) {
        break missingId;
      }

      id = R.id.vip_card_cl;
      ConstraintLayout vipCardCl = ViewBindings.findChildViewById(rootView, id);
      if (vipCardCl == null) {
        break missingId;
      }

      id = R.id.vip_card_view;
      ConstraintLayout vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      id = R.id.vip_des_text;
      // Held locally as vipDesText but passed into the vipDesc parameter and field.
      TextView vipDesText = ViewBindings.findChildViewById(rootView, id);
      if (vipDesText == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ShapeableImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_join_btn;
      AppCompatTextView vipJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipJoinBtn == null) {
        break missingId;
      }

      id = R.id.vip_name_text;
      TextView vipNameText = ViewBindings.findChildViewById(rootView, id);
      if (vipNameText == null) {
        break missingId;
      }

      // The cast requires the bound tree's top view to be a CoordinatorLayout. Any other root type
      // throws ClassCastException, and only after all 44 lookups have succeeded.
      return new MineBinding((CoordinatorLayout) rootView, accountAvatar, accountId, accountNick,
          adClose, adContainerRoot, loginMethodBg, signIn, rechargeClick, walletClick,
          helpCenter, helpCenterText, message, messageText, recommendBanner,
          recommendBannerWrap, motionMenuDown, motionMenuUp, myUnlocked, rating,
          rechargeTitlePercent, setting, share, toolbar, topPanel, vipCardView, vipDesText,
          vipIcon, vipJoinBtn, vipNameText);
    }
    // Example: if ad_close and toolbar were both absent, the ad_close check runs first and breaks,
    // so the message names ad_close only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
