/*
 * Converts values passing through Rx streams from network, database and error types into app
 * models, with one switch over a fixed kind picking the conversion. Each case casts its input to
 * the type it expects, passes it to x3.a_2.l with a label, then builds the result, and list cases
 * keep input order. The shared KIND_ constants hold no state beyond kind, so one instance can be
 * reused by every stream that needs that mapping.
 */
package app.dispatch;

import app.model.PaymentOrder;
import app.model.PurchaseDetail;
import app.model.PurchaseProduct;
import app.model.WelfareSign;
import app.model.WelfareSignItem;
import app.payment2.ProductSku;

import com.lorsania.app.fragments.history.HistoryAction2;
import com.elritix.common.exception.ErrorModel;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.PurchaseDetailModel;
import com.elritix.data.network.model.WelfareSignListModel;
import com.elritix.data.network.model.WelfareSignModel;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import app.db.entity.BookInfo;
import mapper.BookInfoMapper;
import prefs.AppPrefs;
import resource.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * One mapping function for many call sites; kind selects the branch, and kinds it does not list
 * fall to its default branch.
 * The library code that R8 had merged in here (the transport event store's SQL steps, kinds 0, 1
 * and 5; ExoPlayer's rating bundles, extractors and listener events; Crashlytics' report JSON;
 * Firebase's version and task callbacks) is the served libraries' own again, and the boxed-value
 * kind (23) named a holder type the tree does not hold.
 */
public final class DispatchHandler implements Function<Object, Object> {
  /**
   * Preset instances, one per kind; a constant whose number has no case below still maps through
   * the default branch.
   */
  public static final DispatchHandler KIND_0 = new DispatchHandler(0);
  public static final DispatchHandler KIND_1 = new DispatchHandler(1);
  public static final DispatchHandler KIND_2 = new DispatchHandler(2);
  public static final DispatchHandler KIND_3 = new DispatchHandler(3);
  public static final DispatchHandler KIND_4 = new DispatchHandler(4);
  public static final DispatchHandler KIND_5 = new DispatchHandler(5);
  public static final DispatchHandler KIND_6 = new DispatchHandler(6);
  public static final DispatchHandler KIND_7 = new DispatchHandler(7);
  public static final DispatchHandler KIND_8 = new DispatchHandler(8);
  public static final DispatchHandler KIND_10 = new DispatchHandler(10);
  public static final DispatchHandler KIND_14 = new DispatchHandler(14);
  public static final DispatchHandler KIND_15 = new DispatchHandler(15);
  public static final DispatchHandler KIND_16 = new DispatchHandler(16);
  public static final DispatchHandler KIND_18 = new DispatchHandler(18);
  public static final DispatchHandler KIND_19 = new DispatchHandler(19);
  public static final DispatchHandler KIND_20 = new DispatchHandler(20);
  public static final DispatchHandler KIND_21 = new DispatchHandler(21);
  public static final DispatchHandler KIND_22 = new DispatchHandler(22);
  public static final DispatchHandler KIND_23 = new DispatchHandler(23);
  public static final DispatchHandler KIND_24 = new DispatchHandler(24);
  public static final DispatchHandler KIND_25 = new DispatchHandler(25);
  public static final DispatchHandler KIND_26 = new DispatchHandler(26);
  public static final DispatchHandler KIND_27 = new DispatchHandler(27);
  public static final DispatchHandler KIND_28 = new DispatchHandler(28);
  public static final DispatchHandler KIND_29 = new DispatchHandler(29);
  /**
   * Set once at construction and read on every apply; it alone decides which branch runs.
   */
  public final int kind;

  public DispatchHandler(int kind){
    this.kind = kind;
  }

  /**
   * Returns a new object per call and changes no fields, so concurrent calls on one instance do
   * not interfere. Kinds 2, 3, 4, 24, 25, 26 and 27 have their own branches; any other kind takes
   * the default and expects a BookInfo.
   */
  @Override
  public final Object apply(Object input) {
    switch (kind){
      case 2:
      {
        Throwable it = (Throwable) input;
        x3.a_2.l(it,"it");
        // The Throwable is reduced to the code and description of its error model, which fill the
        // Failed history action.
        ErrorModel error = mappers.ModelMappers.errorModel(it);
        return new HistoryAction2.Failed(error.getCode(),error.getDesc());
      }
      case 3:
      {
        PaymentOrder paymentOrder = (PaymentOrder) input;
        x3.a_2.l(paymentOrder,"it");
        return new Resource<>(paymentOrder);
      }
      case 4:
      {
        List products = (List) input;
        x3.a_2.l(products,"products");
        Iterable source = products;
        // collectionSizeOrDefault gives the size of a Collection and 10 otherwise; a List is a
        // Collection, so the buffer is sized exactly, e.g. three products give capacity 3 and
        // three ProductSku results in the same order.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Iterator iterator = source.iterator(); iterator.hasNext(); ) {
          PurchaseProduct product = (PurchaseProduct) iterator.next();
          // Each SKU gets null as its second argument; an empty product list yields an empty list.
          destination.add(new ProductSku(product, null));
        }
        return destination;
      }
      case 24:
      {
        List list=(List) input;
        x3.a_2.l(list,"list");
        Iterable data=list;
        Collection dest=new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
        Iterator iterable=data.iterator();
        while (iterable.hasNext()){
          PurchaseDetailModel model=(PurchaseDetailModel) iterable.next();
          x3.a_2.l(model,"<this>");
          // The seven getters are passed positionally, so a reordering that keeps types compatible
          // would put values in the wrong fields without any error.
          PurchaseDetail detail = new PurchaseDetail(
                  model.getOrderFee(),
                  model.getOrderCoin(),
                  model.getOrderPremium(),
                  model.getOrderModify(),
                  model.getProductName(),
                  model.getChannelName(),
                  model.getCurrencyCode()
          );
          dest.add(detail);
        }
        return dest;
      }
      case 25:
      {
        AuthModel it2 = (AuthModel) input;
        x3.a_2.l(it2,"it");
        // The session token the sign-in answered with.
        return it2.getToken();
      }
      case 26:
      {
        WelfareSignModel model = (WelfareSignModel) input;
        x3.a_2.l(model,"it");
        Iterable items=model.getWelfareSignList();
        Collection itemList=new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator itemIterator=items.iterator();
        while (itemIterator.hasNext()){
          WelfareSignListModel signListModel=(WelfareSignListModel)itemIterator.next();
          x3.a_2.l(signListModel,"<this>");
          // Each sign list entry is copied field by field into a WelfareSignItem, keeping list
          // order, before the four header strings are read.
          WelfareSignItem signItem=new WelfareSignItem(
                  signListModel.signedDay,
                  signListModel.premium,
                  signListModel.finalPremium,
                  signListModel.status,
                  signListModel.iconUrl,
                  signListModel.inActivity,
                  signListModel.date
          );
          itemList.add(signItem);
        }
        String bgCover=model.getBgCover();
        String todayPremium=model.getTodayPremium();
        String tomorrowPremium=model.getTomorrowPremium();
        String todayDate=model.getTodayDate();
        // The item collection is an ArrayList, so the cast to List always succeeds.
        return new WelfareSign((List) itemList,bgCover,todayPremium,tomorrowPremium,todayDate);
      }
      case 27:
      {
        MessageModel it3=(MessageModel) input;
        x3.a_2.l(it3,"it");
        // The conversion to a message lives in AppPrefs.toMessage; this branch only casts and
        // labels the input.
        return AppPrefs.toMessage(it3);
      }
      default:
      {
        // The stored book (CachedBookCallable's kind 28), mapped as m3.c_2 kind 25 maps it.
        BookInfo entity = (BookInfo) input;
        x3.a_2.l(entity,"it");
        return BookInfoMapper.toDomain(entity);
      }
    }
  }
}
