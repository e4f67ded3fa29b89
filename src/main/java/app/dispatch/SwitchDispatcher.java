/*
 * Turns network, database and UI values into app models for RxJava chains, with one shared
 * instance per kind in the CASE constants. apply picks a mapping by kind, such as benefits, users
 * or errors, and reads a VIP owner model for every kind that has no case of its own. test keeps
 * only page refresh actions for kind 2 and otherwise passes only holders with a non-null value.
 * kind is the only state, so one constant can serve any number of streams.
 */
package app.dispatch;

import com.lorsania.app.fragments.history.HistoryAction;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.BenefitsListModel;
import com.elritix.data.network.model.BenefitsModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.LinkBannerModel;
import com.elritix.data.network.model.PurchaseProductModel;
import com.elritix.data.network.model.ReadLogItemModel;
import com.elritix.data.network.model.ShareInfoModel;
import com.elritix.data.network.model.UserVipOwnerModel;

import app.db.entity.UserEntity;
import app.model.BenefitItem;
import app.model.Benefits;
import app.model.LinkBanner;
import app.model.ShareInfo;
import app.navigation.RequestDeduplicator;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import mapper.UserMapper;
import resource.Resource;
import resource.ResourceStatus;

import java.util.ArrayList;

/**
 * One class serves many single-method interfaces, and `kind` picks the branch each method runs.
 * The library code that R8 had merged in here (the transport event store's cursor and SQL steps,
 * Firebase's message encoder, ExoPlayer's DRM, rating bundles and extractors, Crashlytics' JSON
 * parsers) is the served libraries' own again; the catalog's span size stands in
 * CatalogController's own callbacks.
 */
public final class SwitchDispatcher implements Function<Object, Object>, Predicate<Object> {
  /**
   * Shared instances, each fixed to one kind; since nothing else is stored, reusing them keeps no
   * data between calls.
   */
  public static final SwitchDispatcher CASE_0 = new SwitchDispatcher(0);
  public static final SwitchDispatcher CASE_1 = new SwitchDispatcher(1);
  public static final SwitchDispatcher CASE_2 = new SwitchDispatcher(2);
  public static final SwitchDispatcher CASE_3 = new SwitchDispatcher(3);
  public static final SwitchDispatcher CASE_4 = new SwitchDispatcher(4);
  public static final SwitchDispatcher CASE_5 = new SwitchDispatcher(5);
  public static final SwitchDispatcher CASE_6 = new SwitchDispatcher(6);
  public static final SwitchDispatcher CASE_7 = new SwitchDispatcher(7);
  public static final SwitchDispatcher CASE_8 = new SwitchDispatcher(8);
  public static final SwitchDispatcher CASE_9 = new SwitchDispatcher(9);
  public static final SwitchDispatcher CASE_10 = new SwitchDispatcher(10);
  public static final SwitchDispatcher CASE_11 = new SwitchDispatcher(11);
  public static final SwitchDispatcher CASE_13 = new SwitchDispatcher(13);
  public static final SwitchDispatcher CASE_15 = new SwitchDispatcher(15);
  public static final SwitchDispatcher CASE_16 = new SwitchDispatcher(16);
  public static final SwitchDispatcher CASE_18 = new SwitchDispatcher(18);
  public static final SwitchDispatcher CASE_19 = new SwitchDispatcher(19);
  public static final SwitchDispatcher CASE_20 = new SwitchDispatcher(20);
  public static final SwitchDispatcher CASE_21 = new SwitchDispatcher(21);
  public static final SwitchDispatcher CASE_22 = new SwitchDispatcher(22);
  public static final SwitchDispatcher CASE_23 = new SwitchDispatcher(23);
  public static final SwitchDispatcher CASE_24 = new SwitchDispatcher(24);
  public static final SwitchDispatcher CASE_25 = new SwitchDispatcher(25);
  public static final SwitchDispatcher CASE_26 = new SwitchDispatcher(26);
  public static final SwitchDispatcher CASE_27 = new SwitchDispatcher(27);
  public static final SwitchDispatcher CASE_28 = new SwitchDispatcher(28);
  public static final SwitchDispatcher CASE_29 = new SwitchDispatcher(29);

  /**
   * Selects the branch in both apply and test; a kind with no case in a method takes that method's
   * default.
   */
  public final int kind;

  public SwitchDispatcher(int kind) { this.kind = kind; }

  @java.lang.Override
  public java.lang.Object apply(java.lang.Object input) {
    switch (kind) {
    // Maps the welfare and once lists item by item, keeping their order; the banner becomes a
    // LinkBanner only when present, else null. Example: two welfare items, one once item and no
    // banner give Benefits with lists of sizes 2 and 1 and a null banner.
    case 23: {
        BenefitsModel model = (BenefitsModel) input;
        Intrinsics.checkNotNullParameter(model, "it");
        Iterable welfare = model.getWelfareList();
        // collectionSizeOrDefault only presizes the list: the real size for a Collection, 10
        // otherwise.
        ArrayList<BenefitItem> welfareItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(welfare, 10));
        for (BenefitsListModel item : (Iterable<BenefitsListModel>) welfare) welfareItems.add(mappers.ModelMappers.toBenefitItem(item));
        Iterable once = model.getOnceList();
        ArrayList<BenefitItem> onceItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(once, 10));
        for (BenefitsListModel item : (Iterable<BenefitsListModel>) once) onceItems.add(mappers.ModelMappers.toBenefitItem(item));
        LinkBannerModel banner = model.getBanner();
        LinkBanner linkBanner = banner != null ? new LinkBanner(banner.getUrl(), banner.getImage(), banner.getFloatImage()) : null;
        return new Benefits(welfareItems, onceItems, linkBanner);
    }
    // Every kind without its own case ends here and has its input read as a VIP owner model.
    default: {
        UserVipOwnerModel model = (UserVipOwnerModel) input;
        Intrinsics.checkNotNullParameter(model, "it");
        return mappers.ModelMappers.toUserVipOwner(model);
    }
    case 28: {
        UserEntity entity = (UserEntity) input;
        Intrinsics.checkNotNullParameter(entity, "it");
        return UserMapper.toDomain(entity);
    }
    case 27: {
        PurchaseProductModel model = (PurchaseProductModel) input;
        Intrinsics.checkNotNullParameter(model, "it");
        return mappers.ModelMappers.toPurchaseProduct(model);
    }
    case 26: {
        ShareInfoModel model = (ShareInfoModel) input;
        Intrinsics.checkNotNullParameter(model, "it");
        return new ShareInfo(model.getContent(), model.getImg(), model.getLink(), model.getTitle());
    }
    case 25: {
        PaginationModel model = (PaginationModel) input;
        Intrinsics.checkNotNullParameter(model, "model");
        // Only getData is read; the result is a plain list of read log items in the same order.
        Iterable data = model.getData();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (ReadLogItemModel item : (Iterable<ReadLogItemModel>) data) list.add(mappers.ModelMappers.toReadLogItem(item));
        return list;
    }
    case 24: {
        ChapterDetailNewModel model = (ChapterDetailNewModel) input;
        Intrinsics.checkNotNullParameter(model, "it");
        return mappers.ModelMappers.toChapterUnlock(model);
    }
    case 22: {
        ActOperationListModel model = (ActOperationListModel) input;
        Intrinsics.checkNotNullParameter(model, "it");
        return mappers.ModelMappers.toActOperationList(model);
    }
    case 5: {
        // Code and desc come from separate errorModel calls on the same error; a null desc stops
        // at the check below, before any Failure is built.
        Throwable error = (Throwable) input;
        Intrinsics.checkNotNullParameter(error, "it");
        int code = mappers.ModelMappers.errorModel(error).getCode();
        String desc = mappers.ModelMappers.errorModel(error).getDesc();
        Intrinsics.checkNotNullParameter(desc, "desc");
        return new Resource<>(new ResourceStatus.Failure(code, desc));
    }
    case 3: {
        HistoryAction action = (HistoryAction) input;
        Intrinsics.checkNotNullParameter(action, "it");
        // A plain cast: any action that is not a RemoveItem throws ClassCastException here.
        return (HistoryAction.RemoveItem) action;
    }
  }
  }

  @java.lang.Override
  public boolean test(java.lang.Object input) {
    switch (kind) {
    case 2: {
        HistoryAction action = (HistoryAction) input;
        Intrinsics.checkNotNullParameter(action, "it");
        // True only for RefreshPage; every other history action gives false.
        return action instanceof HistoryAction.RefreshPage;
    }
    default: {
        // Every kind but 2 tests a deduplicator value holder: true exactly when its value is
        // non-null.
        RequestDeduplicator.ValueHolder holder = (RequestDeduplicator.ValueHolder) input;
        Intrinsics.checkNotNullParameter(holder, "it");
        return !(holder.getValue() == null);
    }
  }
  }
}
