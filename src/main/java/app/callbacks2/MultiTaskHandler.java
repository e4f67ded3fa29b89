/*
 * Wraps many small callbacks in one class whose behaviour is picked by an integer kind that is
 * fixed when an instance is built. The shared constants below each carry one kind. The methods
 * fromBundle, invoke, createExtractors and apply switch on that kind to choose a branch:
 * rebuilding player objects from Bundles, notifying player listeners, supplying extractors, or
 * mapping network and database models to app models. The methods accept, test, extract, getScore
 * and parse do the same thing for every kind. Any throwable inside accept or apply leaves as the
 * same object through sneakyThrow.
 */
package app.callbacks2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import mappers.ModelMappers;

import analytics.EventLogger;
import analytics.SensorsAnalytics;

import basicextractor.BasicExtractor;

import mapper.BookInfoMapper;

import kotlin.collections.CollectionsKt;

import com.appsflyer.AppsFlyerLib;
import com.lorsania.app.fragments.MainScreen;
import com.lorsania.app.fragments.history.HistoryAction2;
import com.lorsania.app.fragments.history.HistoryCallbacks;
import com.lorsania.app.fragments.history.HistoryAction2;
import com.lorsania.app.fragments.video.VideoPlayerScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.squareup.moshi.Moshi;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.BookCoverModel;
import com.elritix.data.network.model.BookEndRelationModel;
import com.elritix.data.network.model.FeedDetailModel;
import com.elritix.data.network.model.FeedDetailReplyModel;
import com.elritix.data.network.model.FirstBuyModel;
import com.elritix.data.network.model.MemberPrivilegeModel;
import com.elritix.data.network.model.PremiumBookModel;
import com.elritix.data.network.model.PremiumModel;
import com.elritix.data.network.model.PrivilegeInfoModel;
import com.elritix.data.network.model.UserFeedModel;
import com.elritix.data.network.model.UserVIPInfoDetailModel;
import com.elritix.data.network.model.UserVIPRechargeModel;
import com.elritix.data.network.model.VideoInfoModel;
import com.elritix.data.network.model.VideoInfoModelJsonAdapter;

import androidx.core.os.BundleKt;

import app.crash2.CrashGuard;

import app.model.AdminReply;
import app.model.BookCover;
import app.model.BookEndRelation;
import app.model.ChapterDetail;
import app.model.ChapterUnlock;
import app.model.ConfigPair;
import app.model.FirstBuy;
import app.model.MemberPrivilege;
import app.model.PremiumBook;
import app.model.PremiumDetail;
import app.model.PrivilegeInfo;
import app.model.FeedItem;
import app.model.UserVIPInfoDetail;
import app.model.UserVIPRecharge;

import com.google.android.datatransport.Encoding;

import app.db.entity.BookInfo;

import app.error.CodedException;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import extractor.ExtractorDefaults;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppEventsLogger;

import fallbackextractor.FallbackExtractor;

import flagextractor.FlagExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import prefs.AppPrefs;

import app.navigation.NetworkErrorHandler;

import org.json.JSONObject;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import player.PlayerException;
import player.PlayerImpl;
import player.RequestMetadata;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Timeline;

import playerutil.BundleUtil;
import com.google.android.exoplayer2.util.ListenerSet;

import primitives.Ints;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import reportjson.ReportJsonTransform;

import source.TrackGroup;
import source.TrackGroupArray;

import io.reactivex.Single;

import app.push.AnalyticsProvider;

import trackselection.TrackSelectionOverride;

import transport.EventStore;

import kotlin.Pair;

import video.ColorInfo;

import items.VideoEntryItem;

/**
 * The branch a caller gets depends on which constant it passes, not on the interface it calls
 * through, so a constant must be used only with the methods whose switch lists its kind or whose
 * default it is meant to reach.
 */
public final class MultiTaskHandler implements Predicate<Object>, Function<Object, Object>, Consumer<Object>, ListenerSet.Event<Object>, Bundleable.Creator<Bundleable>, ExtractorsFactory, LibraryVersionComponent.VersionExtractor<Object> {
	/**
	 * Shared instances hold no state besides kind. Any kind that matches no case in a method falls
	 * to that method's default branch, so ZERO_INSTANCE used as a Function maps a
	 * UserVIPInfoDetailModel.
	 */
	public static final MultiTaskHandler ZERO_INSTANCE = new MultiTaskHandler(0);
	public static final MultiTaskHandler ONE_INSTANCE = new MultiTaskHandler(1);
	public static final MultiTaskHandler TWO_INSTANCE = new MultiTaskHandler(2);
	public static final MultiTaskHandler THREE_INSTANCE = new MultiTaskHandler(3);
	public static final MultiTaskHandler FIVE_INSTANCE = new MultiTaskHandler(5);
	public static final MultiTaskHandler SIX_INSTANCE = new MultiTaskHandler(6);
	public static final MultiTaskHandler SEVEN_INSTANCE = new MultiTaskHandler(7);
	public static final MultiTaskHandler EIGHT_INSTANCE = new MultiTaskHandler(8);
	public static final MultiTaskHandler TEN_INSTANCE = new MultiTaskHandler(10);
	public static final MultiTaskHandler ELEVEN_INSTANCE = new MultiTaskHandler(11);
	public static final MultiTaskHandler TWELVE_INSTANCE = new MultiTaskHandler(12);
	public static final MultiTaskHandler THIRTEEN_INSTANCE = new MultiTaskHandler(13);
	public static final MultiTaskHandler FOURTEEN_INSTANCE = new MultiTaskHandler(14);
	public static final MultiTaskHandler FIFTEEN_INSTANCE = new MultiTaskHandler(15);
	public static final MultiTaskHandler SIXTEEN_INSTANCE = new MultiTaskHandler(16);
	public static final MultiTaskHandler SEVENTEEN_INSTANCE = new MultiTaskHandler(17);
	public static final MultiTaskHandler EIGHTEEN_INSTANCE = new MultiTaskHandler(18);
	public static final MultiTaskHandler NINETEEN_INSTANCE = new MultiTaskHandler(19);
	public static final MultiTaskHandler TWENTY_INSTANCE = new MultiTaskHandler(20);
	public static final MultiTaskHandler TWENTY_ONE_INSTANCE = new MultiTaskHandler(21);
	public static final MultiTaskHandler TWENTY_TWO_INSTANCE = new MultiTaskHandler(22);
	public static final MultiTaskHandler TWENTY_THREE_INSTANCE = new MultiTaskHandler(23);
	public static final MultiTaskHandler TWENTY_FOUR_INSTANCE = new MultiTaskHandler(24);
	public static final MultiTaskHandler TWENTY_FIVE_INSTANCE = new MultiTaskHandler(25);
	public static final MultiTaskHandler TWENTY_SIX_INSTANCE = new MultiTaskHandler(26);
	public static final MultiTaskHandler TWENTY_SEVEN_INSTANCE = new MultiTaskHandler(27);
	public static final MultiTaskHandler TWENTY_EIGHT_INSTANCE = new MultiTaskHandler(28);
	public static final MultiTaskHandler TWENTY_NINE_INSTANCE = new MultiTaskHandler(29);

	@Override
	public final void accept(Object o) {
		// The try covers the whole body, so a JSONException from put or a missing logger leaves
		// through sneakyThrow unchanged.
		try {
            /**
             *  param : VideoEntryItem: save unlock videoItem params for report;
             * */
            VideoEntryItem item = (VideoEntryItem) o;
            int initialPosition = VideoPlayerScreen.DEFAULT_INDEX;
            String bookId = item.bookId;
            // Both the chapter and the price come from the item, so a null chapter fails with a
            // NullPointerException before any event is sent.
            ChapterDetail chapterDetail = item.chapter;
            // First locked chapter: this one is locked and the previous one is missing or unlocked.
            boolean firstLocked;
            // Example: a chapter with vip 1 and no previous chapter counts as first locked.
            // If the previous chapter has any vip other than 0, it does not.
            if (chapterDetail.getVip() == 1) {
                ChapterDetail previous = chapterDetail.getPrevChapter();
                if (previous == null || previous.getVip() == 0) {
                    firstLocked = true;
                } else {
                    firstLocked = false;
                }
            } else {
                firstLocked = false;
            }
            // A chapter with no next chapter is reported as the last one.
            boolean lastChapter = chapterDetail.getNextChapter() == null;
            int chapterCode = chapterDetail.getChapterCode();
            // The numeric chapter id is sent as a string. String.valueOf never returns null, so
            // the check on chapterId below cannot fail.
            String chapterId = String.valueOf(chapterDetail.getId());
            int price = item.price;
            SensorsAnalytics sensors = SensorsAnalytics.INSTANCE;
            // A null bookId throws here, before any of the four events is sent.
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            // This path always reports a first-time, non-batch unlock, since those two values are
            // constants rather than read from the item.
            JSONObject properties = new JSONObject();
            properties.put("book_id", bookId);
            properties.put("is_first_locked", firstLocked);
            properties.put("is_last_chapter", lastChapter);
            properties.put("chapter_code", chapterCode);
            properties.put("chapter_id", chapterId);
            properties.put("$is_first_time", true);
            properties.put("is_batch", false);
            properties.put("price", price);
            // The Sensors event is skipped silently when the API is not set. The three loggers
            // below instead throw when their field is null, and by that point the Sensors event
            // has already been tracked.
            SensorsDataAPI sensorsApi = SensorsAnalytics.sensorsApi;
            if (sensorsApi != null) {
                sensorsApi.track("unlock_content", properties);
            }
            AppEventsLogger fbLogger = EventLogger.mFbLogger;
            if (fbLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                throw null;
            }
            AppEventsLogger logger = fbLogger;
            // A logger that CrashGuard marks as ignored is skipped. A failure inside the Facebook
            // call is reported to CrashGuard and swallowed, so the analytics and AppsFlyer events
            // still fire.
            if (!CrashGuard.INSTANCE.isIgnored(logger)) {
                try {
                    logger.logEvent("fb_mobile_spent_credits", 1.0, null);
                } catch (Throwable e) {
                    CrashGuard.INSTANCE.report(e, logger);
                }
            }
            AnalyticsProvider analyticsTracker = EventLogger.mAnalytics;
            if (analyticsTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                throw null;
            }
            // The Bundle carries two entries: the currency name "Coins" and an integer value of 1,
            // matching the 1.0 sent to Facebook above.
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("virtual_currency_name", "Coins");
            Integer value = 1;
            pairs[1] = new Pair<>("value", value);
            analyticsTracker.logEvent("spend_virtual_currency", BundleKt.bundleOf(pairs));
            // AppsFlyer needs the context stored in EventLogger. A null context throws only after
            // the Sensors, Facebook and analytics events have gone out.
            AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
            Context context = EventLogger.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            appsFlyer.logEvent(context, "af_spent_credits", null);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Reports the device form factor.
	@Override
	public final String extract(Object o) {
		// Checks run in a fixed order, so the first match wins. A device reporting both television
		// and watch returns "tv". Automotive is tested only from API 23 and embedded only from API
		// 26. A phone gets the empty string.
		Context context = (Context) o;
		int sdkInt = Build.VERSION.SDK_INT;
		return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
				: context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
				: sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
				: sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
				: "";
	}

	// Prefers the software codecs. (MediaCodecUtil's ScoreProvider is package-private in ExoPlayer, so this is a plain method.)
	public final int getScore(Object o) {
		// Only the name prefix is compared. "OMX.google.h264.decoder" scores 1, while any codec
		// whose name lacks the prefix scores 0, so sorting by this score puts the matching codecs
		// first.
		MediaCodecInfo codecInfo = (MediaCodecInfo) o;
		return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
	}

	// Crashlytics' report-JSON ObjectParser is private to that SDK, so this is a plain method.
	public final Object parse(JsonReader reader) {
			// Reading is delegated entirely to ReportJsonTransform.parseEntry, so the reader is
			// left wherever that method leaves it.
			return ReportJsonTransform.parseEntry(reader);
	}

	@Override
	public final Bundleable fromBundle(Bundle bundle)
	{
		// Kinds 8, 9, 10, 16 and 17 each rebuild their own type. Every other kind builds a
		// ColorInfo.
		switch (kind)
		{

        case 8:
            {
                RequestMetadata.Builder builder = new RequestMetadata.Builder();
                // The keys come from RequestMetadata.keyForField for fields 0 to 2. A missing key
                // leaves that builder field null, because the Bundle getters return null for
                // absent keys.
                builder.mediaUri = (Uri) bundle.getParcelable(RequestMetadata.keyForField(0));
                builder.searchQuery = bundle.getString(RequestMetadata.keyForField(1));
                builder.extras = bundle.getBundle(RequestMetadata.keyForField(2));
                return new RequestMetadata(builder);
            }
        case 9:
            {
                // Keys are field indices written in base 36, so 0 becomes "0" and 1 becomes "1". A
                // Bundle without them yields speed 1.0 and pitch 1.0.
                float speed = bundle.getFloat(Integer.toString(0, 36), 1.0F);
                float pitch = bundle.getFloat(Integer.toString(1, 36), 1.0F);
                return new PlaybackParameters(speed, pitch);
            }
        case 10:
            {
                Bundle mediaItemBundle = bundle.getBundle(Integer.toString(1, 36));
                // The media item is optional. When its nested Bundle is absent, the window is set
                // with a null media item.
                MediaItem mediaItem = mediaItemBundle != null ? MediaItem.CREATOR.fromBundle(mediaItemBundle) : null;
                // Absent time fields default to C.TIME_UNSET. The
                // default position and the offset into the first period default to 0.
                long presentationStartTimeMs = bundle.getLong(Integer.toString(2, 36), C.TIME_UNSET);
                long windowStartTimeMs = bundle.getLong(Integer.toString(3, 36), C.TIME_UNSET);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Integer.toString(4, 36), C.TIME_UNSET);
                // Flags missing from the Bundle read as false.
                boolean isSeekable = bundle.getBoolean(Integer.toString(5, 36), false);
                boolean isDynamic = bundle.getBoolean(Integer.toString(6, 36), false);
                Bundle liveConfigurationBundle = bundle.getBundle(Integer.toString(7, 36));
                MediaItem.LiveConfiguration liveConfiguration = liveConfigurationBundle != null ? MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle) : null;
                boolean isPlaceholder = bundle.getBoolean(Integer.toString(8, 36), false);
                long defaultPositionUs = bundle.getLong(Integer.toString(9, 36), 0L);
                long durationUs = bundle.getLong(Integer.toString(10, 36), C.TIME_UNSET);
                // In base 36, indices 10 to 13 become the keys "a", "b", "c" and "d". For example,
                // the first period index is stored under "b".
                int firstPeriodIndex = bundle.getInt(Integer.toString(11, 36), 0);
                int lastPeriodIndex = bundle.getInt(Integer.toString(12, 36), 0);
                long positionInFirstPeriodUs = bundle.getLong(Integer.toString(13, 36), 0L);
                Timeline.Window window = new Timeline.Window();
                // The uid is always SINGLE_WINDOW_UID and the manifest is null, so neither
                // survives the round trip. isPlaceholder is assigned after set(), which resets
                // that flag, so the restored value is the one that remains.
                window.set(Timeline.Window.SINGLE_WINDOW_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                window.isPlaceholder = isPlaceholder;
                return window;
            }
        case 16:
            {
                TrackGroupArray empty = TrackGroupArray.EMPTY;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A missing list gives an empty TrackGroupArray. Otherwise each stored Bundle
                // becomes a TrackGroup, in list order.
                return parcelableArrayList == null ? new TrackGroupArray()
                        : new TrackGroupArray((TrackGroup[]) BundleUtil.fromBundleList(TrackGroup.CREATOR, parcelableArrayList).toArray(new TrackGroup[0]));
            }
        case 17:
            {
                Bundle trackGroupBundle = bundle.getBundle(TrackSelectionOverride.keyForField(0));
                // Both the group and the index array are required. If either key is missing,
                // requireNonNull throws a NullPointerException, which is not caught here.
                Objects.requireNonNull(trackGroupBundle);
                TrackGroup trackGroup = TrackGroup.CREATOR.fromBundle(trackGroupBundle);
                int[] trackIndices = bundle.getIntArray(TrackSelectionOverride.keyForField(1));
                Objects.requireNonNull(trackIndices);
                // An empty index array becomes an empty list. A non-empty one is wrapped as a list
                // view over the same int array.
                return new TrackSelectionOverride(trackGroup, trackIndices.length == 0 ? Collections.emptyList() : new Ints.IntArrayAsList(trackIndices));
            }
			default:
				// The three int fields default to -1 when absent, and the byte array is null when
				// absent.
				return new ColorInfo(bundle.getInt(ColorInfo.keyForField(0), -1), bundle.getInt(ColorInfo.keyForField(1), -1),
						bundle.getInt(ColorInfo.keyForField(2), -1), bundle.getByteArray(ColorInfo.keyForField(3)));

		}
	}

	@Override
	public final void invoke(Object o) {
		// Kind 6 reports a player error built from a timeout exception with the fixed code 1003.
		// Every other kind only calls onSeekProcessed on the listener.
		switch (kind)
		{
		case 6:
			int eventFlags = PlayerImpl.eventFlags;
			((Player.Listener) o).onPlayerError(PlayerException.createForUnexpected(new ExoTimeoutException(1), 1003));
			break;
			default:
				((Player.Listener) o).onSeekProcessed();
				break;

		}
	}

	@Override
	public final Extractor[] createExtractors(Uri uri, Map map)
	{
		// Both branches only read the flags. The result comes from the no-argument overload, so
		// uri and map never affect which extractors are returned.
		switch (kind)
		{
		case 13:
			{
				int flags = ExtractorDefaults.flags;
				break;
			}
			default:
			{
				int flags = ExtractorDefaults.flags;
				break;
			}

		}
		return createExtractors();
	}

	@Override
	public final Object apply(Object o) {
		try {
		// Kinds 1, 2, 5 and 21 to 28 each have a case. All others build a UserVIPInfoDetail in the
		// default branch.
		switch (kind) {

			case 1: {
				HistoryAction2 action = (HistoryAction2) o;
				Intrinsics.checkNotNullParameter(action, "it");
				// The cast narrows to Loaded. Any other HistoryAction2 subtype throws a
				// ClassCastException, which is rethrown unchanged.
				return (HistoryAction2.Loaded) action;
			}
			case 2: {
				Throwable error = (Throwable) o;
				Intrinsics.checkNotNullParameter(error, "it");
				// The error is converted through ModelMappers, and only its code and description
				// reach the Failed action.
				com.elritix.common.exception.ErrorModel exception = ModelMappers.errorModel(error);
				int code = exception.getCode();
				String desc = exception.getDesc();
				return new HistoryAction2.Failed(code, desc);
			}
			case 5: {
				SQLiteDatabase database = (SQLiteDatabase) o;
				Encoding encoding = EventStore.PROTOBUF_ENCODING;
				// Transport contexts that still have pending events.
				return (List) EventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
						new String[0]), HistoryCallbacks.CONTEXT_READER);
			}
			case 22: {
				Iterable it = (List) o;
				Intrinsics.checkNotNullParameter(it, "list");
				// collectionSizeOrDefault gives the real size for a Collection and 10 otherwise.
				// It only sets the initial capacity.
				int size = CollectionsKt.collectionSizeOrDefault(it, 10);
				ArrayList premiumDetails = new ArrayList<>(size);
				for (PremiumModel premiumModel : (Iterable<PremiumModel>) it) {
					Intrinsics.checkNotNullParameter(premiumModel, "<this>");
					int id = premiumModel.getId();
					int coin = premiumModel.getCoin();
					int remain = premiumModel.getRemain();
					int createTime = premiumModel.getCreateTime();
					int endTime = premiumModel.getEndTime();
					String type = premiumModel.getType();
					int status = premiumModel.getStatus();
					String desc = premiumModel.getDesc();
					String buttonText = premiumModel.getButtonText();
					String action = premiumModel.getAction();
					String bookName = premiumModel.getBookName();
					// Each model is copied field for field, so the output keeps the input order
					// and length.
					premiumDetails.add(new PremiumDetail(id, coin, remain, createTime, endTime, type, status, desc, buttonText, action, bookName));
				}
				return premiumDetails;
			}
			case 26: {
				BookEndRelationModel it = (BookEndRelationModel)o;
				Intrinsics.checkNotNullParameter(it, "it");

				// Only the related book id and the deep link carry over.
				String relationBookId = it.getRelationBookId(), deepLink = it.getDeepLink();
				return new BookEndRelation(relationBookId, deepLink);
			}
			case 21: {
				Throwable e = (Throwable)o;
				NetworkErrorHandler handler = NetworkErrorHandler.instance;
				Intrinsics.checkNotNullParameter(e, "e");
				// The error becomes a Single that succeeds with the error model, so a downstream
				// subscriber receives a value rather than an error.
				return Single.just(NetworkErrorHandler.instance.toErrorModel(e));
			}
			case 23: {
				AuthModel it = (AuthModel)o;
				Intrinsics.checkNotNullParameter(it, "it");
				// Any non-null AuthModel maps to true; its contents are not inspected.
				return (Object)(true);
			}
			case 24: {
				MessageModel it = (MessageModel)o;
				Intrinsics.checkNotNullParameter(it, "it");
				// The conversion is done entirely by AppPrefs.toMessage.
				return AppPrefs.toMessage(it);
			}
			case 25: {
				ChapterUnlock it = (ChapterUnlock)o;
				Intrinsics.checkNotNullParameter(it, "it");

				// Only a successful unlock gets its videoInfo parsed from the chapter's content, and a
				// null parse result sets videoInfo to null. The same ChapterUnlock is returned,
				// changed in place.
				if (it.getSuccess()) {
					ChapterDetail chapter = it.getContent();
					Moshi.Builder builder = new Moshi.Builder();
					Moshi moshi = builder.build();
					// A new Moshi instance and adapter are built on every successful unlock.
					// Malformed content makes fromJson throw, and that error is rethrown through
					// sneakyThrow.
					VideoInfoModel videoInfo = new VideoInfoModelJsonAdapter(moshi).fromJson(it.getContent().getContent());
					chapter.setVideoInfo((videoInfo != null) ? ModelMappers.toVideoInfo(videoInfo) : null);
				}

				return it;
			}
			case 27: {
				BookInfo it = (BookInfo)o;
				Intrinsics.checkNotNullParameter(it, "it");
				// The database entity is converted by BookInfoMapper.
				return BookInfoMapper.toDomain(it);
			}
			case 28: {
				Iterable list = (List)o;
				Intrinsics.checkNotNullParameter(list, "it");
				int size = CollectionsKt.collectionSizeOrDefault(list, 10);
				ArrayList feedDetails = new ArrayList<>(size);
				for (FeedDetailModel feedModel : (Iterable<FeedDetailModel>) list) {
					Intrinsics.checkNotNullParameter(feedModel, "<this>");
					// A missing reply gives a null AdminReply and a missing feed gives a null
					// FeedItem. Each element still yields one ConfigPair, so the output has the
					// input's length.
					FeedDetailReplyModel replyModel = feedModel.reply;
					AdminReply adminReply;
					if (replyModel != null) {
						String id = replyModel.id;
						String content = replyModel.content;
						String nickName = replyModel.nickName;
						long time = replyModel.time;
						List<String> images = replyModel.images;
						adminReply = new AdminReply(id, content, nickName, time, images);
					} else {
						adminReply = null;
					}

					UserFeedModel userFeedModel = feedModel.feed;
					FeedItem userFeed = userFeedModel != null ? ModelMappers.toFeedItem(userFeedModel) : null;
					feedDetails.add(new ConfigPair(adminReply, userFeed));
				}

				return feedDetails;
			}
			default: {
				// The detail is built from four nested conversions in turn: recharge options,
				// first-buy entries, member privileges and premium books. The last three are read
				// from privilegeInfo, which must not be null or the check below throws.
				UserVIPInfoDetailModel it = (UserVIPInfoDetailModel)o;
				Intrinsics.checkNotNullParameter(it, "it");
				Iterable recharges = it.getRechargeList();
				int rechargeSize = CollectionsKt.collectionSizeOrDefault(recharges, 10);
				ArrayList<UserVIPRecharge> rechargeList = new ArrayList<>(rechargeSize);
				for (UserVIPRechargeModel rechargeModel : (Iterable<UserVIPRechargeModel>) recharges) {
					Intrinsics.checkNotNullParameter(rechargeModel, "<this>");
					String id = rechargeModel.id;
					String title = rechargeModel.title;
					String desc = rechargeModel.desc;
					String priceDesc = rechargeModel.priceDesc;
					String firstMonthPrice = rechargeModel.firstMonthPrice;
					boolean isFirstMonth = rechargeModel.isFirstMonth;
					boolean isOpen = rechargeModel.isOpen;
					String badgeText = rechargeModel.badgeText;
					String badgeColor = rechargeModel.badgeColor;
					String price = rechargeModel.price;
					String currency = rechargeModel.currency;
					int saveMoney = rechargeModel.saveMoney;
					int effectiveDays = rechargeModel.effectiveDays;
					String originPrice = rechargeModel.originPrice;
					// Fourteen fields are copied in constructor order. Swapping two String
					// arguments would still compile, so order matters here.
					rechargeList.add(new UserVIPRecharge(id, title, desc, priceDesc, firstMonthPrice, isFirstMonth, isOpen, badgeText, badgeColor, price, currency, saveMoney, effectiveDays, originPrice));
				}
				PrivilegeInfoModel privilegeModel = it.getPrivilegeInfo();
				Intrinsics.checkNotNullParameter(privilegeModel, "<this>");
				Iterable firstBuys = privilegeModel.getFirstBuy();
				int firstBuySize = CollectionsKt.collectionSizeOrDefault(firstBuys, 10);
				ArrayList<FirstBuy> firstBuyList = new ArrayList<>(firstBuySize);
				for (FirstBuyModel firstBuyModel : (Iterable<FirstBuyModel>) firstBuys) {
					Intrinsics.checkNotNullParameter(firstBuyModel, "<this>");
					String title = firstBuyModel.title;
					String icon = firstBuyModel.icon;
					String subscript = firstBuyModel.subscript;
					// Only title, icon and subscript are copied.
					firstBuyList.add(new FirstBuy(title, icon, subscript));
				}
				int firstBuyStatus = privilegeModel.getFirstBuyStatus();
				Iterable privileges = privilegeModel.getMemberPrivilege();
				int privilegeSize = CollectionsKt.collectionSizeOrDefault(privileges, 10);
				ArrayList<MemberPrivilege> privilegeList = new ArrayList<>(privilegeSize);
				for (MemberPrivilegeModel privilegeItem : (Iterable<MemberPrivilegeModel>) privileges) {
					Intrinsics.checkNotNullParameter(privilegeItem, "<this>");
					String desc = privilegeItem.getDesc();
					String icon = privilegeItem.getIcon();
					privilegeList.add(new MemberPrivilege(desc, icon));
				}
				Iterable books = privilegeModel.getPremiumBook();
				int bookSize = CollectionsKt.collectionSizeOrDefault(books, 10);
				ArrayList<PremiumBook> bookList = new ArrayList<>(bookSize);
				for (PremiumBookModel bookModel : (Iterable<PremiumBookModel>) books) {
					Intrinsics.checkNotNullParameter(bookModel, "<this>");
					BookCoverModel coverModel = bookModel.getBookCover();
					BookCover cover;
					// A book without a cover model gets a null cover. Otherwise only the vertical
					// cover field is kept.
					if (coverModel != null) {
						String vert = coverModel.getVert();
						cover = new BookCover(vert);
					} else {
						cover = null;
					}
					int bookId = bookModel.getBookId();
					String bookName = bookModel.getBookName();
					int premium = bookModel.getPremium();
					int status = bookModel.getStatus();
					bookList.add(new PremiumBook(cover, bookId, bookName, premium, status));
				}
				String premiumBookH5 = privilegeModel.getPremiumBookH5();
				String dedicatedPremium = privilegeModel.getDedicatedPremium();
				String monthDedicatedPremium = privilegeModel.getMonthDedicatedPremium();
				// PrivilegeInfo is assembled only after all three lists are filled, and the three
				// string fields are passed through unchanged.
				PrivilegeInfo privilegeInfo = new PrivilegeInfo(firstBuyList, firstBuyStatus, privilegeList, bookList, premiumBookH5, dedicatedPremium, monthDedicatedPremium);
				boolean isOpen = it.isOpen();
				long expiryTime = it.getExpiryTime();
				// The open flag and expiry time come straight from the model beside the two
				// converted parts.
				return new UserVIPInfoDetail(rechargeList, privilegeInfo, isOpen, expiryTime);
			}
		}
		} catch (Throwable thrown) {
			// Rethrows the original throwable unchanged, so a ClassCastException from a wrong-kind
			// input keeps its type.
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Any int is accepted. A value that no switch lists reaches each method's default branch.
	 */
	public MultiTaskHandler(int kind) {
		this.kind = kind;
    }


	/**
	 * Kind 11 returns an empty array, 12 returns a BasicExtractor, 13 returns a FlagExtractor
	 * built with 0, and any other kind returns a FallbackExtractor. Each call creates new
	 * extractor objects, so separate calls never share one.
	 */
	public final Extractor[] createExtractors() {
		switch (kind)
		{
		case 11:
			{
				int flags = ExtractorDefaults.flags;
				return new Extractor[0];
			}
		case 12:
			return new Extractor[] {new BasicExtractor()};
		case 13:
			return new Extractor[] {new FlagExtractor(0)};
			default:
				return new Extractor[] {new FallbackExtractor()};

		}
	}

	@Override
	public final boolean test(Object o) {
		// Only the value 1 passes: 0 and 2 both give false. A null Integer throws in the check
		// below.
		Integer it = (Integer)o;
		int value = MainScreen.INITIAL_INDEX;
		Intrinsics.checkNotNullParameter(it, "it");
		return it.intValue() == 1;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure, the cast to T is not checked at run time, so the throwable leaves
		// as-is without being wrapped. The declared return type lets callers write throw
		// sneakyThrow(x), which the compiler treats as ending the path.
		throw (T) thrown;
	}

	/**
	 * Set once in the constructor and read by every method that switches on it.
	 */
	public final int kind;

}
