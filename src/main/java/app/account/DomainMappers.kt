/*
 * Extension functions that map network models and database entities onto the app's domain types.
 * Each is a direct constructor call or a delegation to ModelMappers, UserMapper or AppPrefs.
 * Nullable nested parts stay null in the result instead of failing, and lists are mapped item by
 * item in their original order.
 */
package app.account

import mappers.ModelMappers
import app.db.entity.HistoryEntity
import app.db.entity.UserEntity
import app.model.AccountList
import app.model.AdminReply
import app.model.BindAccount
import app.model.ConfigPair
import app.model.CostBook
import app.model.CostDetail
import app.model.FeedItem
import app.model.HistoryOp
import app.model.Message
import app.model.MessageData
import app.model.MessageTypeList
import app.model.NewMessage
import app.model.User
import app.model.UserBadge
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.MessageDataModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import mapper.UserMapper
import prefs.AppPrefs

/* The repositories' server-model to domain-model conversions. */

internal fun MessageModel.toDomain(): Message = AppPrefs.toMessage(this)

internal fun UserEntity.toDomain(): User = UserMapper.toDomain(this)

/** One coin or premium spending on a chapter (is_batch 1 marks a batch unlock). */
/** A spent-on book of the unlock records (a missing cover stays null). */
internal fun CostBookModel.toDomain(): CostBook = CostBook(
    coin, premium, costNum, bookId, bookName, authorName, isDiscount, bookCover?.let(AppPrefs::toImage), entireSubscription,
    costTime, section
)

/**
 * Only a batch value of exactly 1 gives true; 0 or any other value gives false.
 */
internal fun CostDetailModel.toDomain(): CostDetail =
    CostDetail(id, bookId, chapterId, coin, premium, costTime, discountCoin, chapterTitle, batch == 1)

/** A history_op row as the reading-history change to upload (a row not yet saved has id 0). */
internal fun HistoryEntity.toHistoryOp(): HistoryOp = HistoryOp(id ?: 0L, bookId, chapterId, readTime)

internal fun UserModel.toDomain(): User = UserMapper.toDomain(UserMapper.toEntity(this, null))

internal fun UserFeedModel.toDomain(): FeedItem = ModelMappers.toFeedItem(this)

/** A feedback with the staff reply; no reply yet is null. */
internal fun FeedDetailModel.toDomain(): ConfigPair = ConfigPair(
    reply?.let { AdminReply(it.nickName, it.content, "", it.time, it.images) },
    feed?.let { ModelMappers.toFeedItem(it) }
)

/**
 * Both lists are copied field for field in the server's order, so an empty list maps to an empty
 * list.
 */
internal fun MessageDataModel.toDomain(): MessageData = MessageData(
    typeList.map { MessageTypeList(it.id, it.title, it.show, it.unreadNum, it.platform) },
    list.map { NewMessage(it.id, it.title, it.content, it.statusCode, it.platform, it.addTime, it.type, it.status, it.eventId, it.groupId) }
)

/**
 * Each bound account keeps only its nick and site.
 */
internal fun BindAccountModel.toDomain(): BindAccount = BindAccount(accounts.map { AccountList(it.nick, it.site) })

/**
 * Each of the six badge slots maps on its own; a slot the server leaves null stays null in
 * UserBadge.
 */
internal fun UserBadgeModel.toDomain(): UserBadge = UserBadge(
    pay?.let(ModelMappers::toBadgeItem), feedback?.let(ModelMappers::toBadgeItem), taskDaily?.let(ModelMappers::toBadgeItem), messageCenter?.let(ModelMappers::toBadgeItem),
    eventCenter?.let(ModelMappers::toBadgeItem), prizeCenter?.let(ModelMappers::toBadgeItem)
)
