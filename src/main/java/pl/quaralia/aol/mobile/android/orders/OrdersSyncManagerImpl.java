/*
 * Mirrors the server's order data into the local database: orders with their suborders, payments,
 * errors, coupons and items, client orders, upline orders, special items with pictures, and the
 * lookup tables they refer to. synchronizeOrders runs every step inside one database transaction,
 * in a fixed order. Each step downloads through downloadWithMoreOps, which times the call, logs it
 * and reports a progress weight, then turns API beans into local beans and inserts or updates them
 * by primary key. For the four order-like entities, a list of modification tuples is fetched first
 * by passing the newest local UPDATE_TIMESTAMP. Details are then requested only for the modified
 * ids, in batches. Local rows whose id is missing from that tuple list are deleted, and special
 * item pictures pass through a private temp directory between download and storage.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Context;
import android.database.Cursor;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.ObjectArrays;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCouponType;
import pl.quaralia.aol.api.orders.ApiClientOrder;
import pl.quaralia.aol.api.orders.ApiClientOrderData;
import pl.quaralia.aol.api.orders.ApiClientOrderItem;
import pl.quaralia.aol.api.orders.ApiClientOrderType;
import pl.quaralia.aol.api.orders.ApiClientUplineOrderStatus;
import pl.quaralia.aol.api.orders.ApiIncomingOrdersInOtherCountries;
import pl.quaralia.aol.api.orders.ApiOrder;
import pl.quaralia.aol.api.orders.ApiOrderData;
import pl.quaralia.aol.api.orders.ApiOrderError;
import pl.quaralia.aol.api.orders.ApiOrderGiftCoupon;
import pl.quaralia.aol.api.orders.ApiOrderItem;
import pl.quaralia.aol.api.orders.ApiOrderItemDisposition;
import pl.quaralia.aol.api.orders.ApiOrderPayment;
import pl.quaralia.aol.api.orders.ApiOrderStatus;
import pl.quaralia.aol.api.orders.ApiOrderType;
import pl.quaralia.aol.api.orders.ApiPaymentMethod;
import pl.quaralia.aol.api.orders.ApiSpecialItem;
import pl.quaralia.aol.api.orders.ApiSpecialItemType;
import pl.quaralia.aol.api.orders.ApiSuborder;
import pl.quaralia.aol.api.orders.ApiSuborderData;
import pl.quaralia.aol.api.orders.ApiUplineOrder;
import pl.quaralia.aol.api.orders.ApiUplineOrderData;
import pl.quaralia.aol.api.orders.ApiUplineOrderItem;
import pl.quaralia.aol.api.orders.ApiUplineOrderType;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.Timer;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.file_manager.FileManager;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.or.TimestampRowHandler;
import pl.quaralia.aol.mobile.android.sync.SyncManagerListener;
import pl.quaralia.aol.mobile.android.sync.SyncWeights;
import pl.quaralia.aol.mobile.or.ClientOrder;
import pl.quaralia.aol.mobile.or.ClientOrderDAO;
import pl.quaralia.aol.mobile.or.ClientOrderItem;
import pl.quaralia.aol.mobile.or.ClientOrderItemDAO;
import pl.quaralia.aol.mobile.or.ClientOrderType;
import pl.quaralia.aol.mobile.or.ClientOrderTypeDAO;
import pl.quaralia.aol.mobile.or.ClientUplineOrderStatus;
import pl.quaralia.aol.mobile.or.ClientUplineOrderStatusDAO;
import pl.quaralia.aol.mobile.or.GiftCouponType;
import pl.quaralia.aol.mobile.or.GiftCouponTypeDAO;
import pl.quaralia.aol.mobile.or.IncomingOrdersInOtherCountries;
import pl.quaralia.aol.mobile.or.IncomingOrdersInOtherCountriesDAO;
import pl.quaralia.aol.mobile.or.Order;
import pl.quaralia.aol.mobile.or.OrderDAO;
import pl.quaralia.aol.mobile.or.OrderError;
import pl.quaralia.aol.mobile.or.OrderErrorDAO;
import pl.quaralia.aol.mobile.or.OrderGiftCoupon;
import pl.quaralia.aol.mobile.or.OrderGiftCouponDAO;
import pl.quaralia.aol.mobile.or.OrderItem;
import pl.quaralia.aol.mobile.or.OrderItemDAO;
import pl.quaralia.aol.mobile.or.OrderItemDisposition;
import pl.quaralia.aol.mobile.or.OrderItemDispositionDAO;
import pl.quaralia.aol.mobile.or.OrderPayment;
import pl.quaralia.aol.mobile.or.OrderPaymentDAO;
import pl.quaralia.aol.mobile.or.OrderStatus;
import pl.quaralia.aol.mobile.or.OrderStatusDAO;
import pl.quaralia.aol.mobile.or.OrderType;
import pl.quaralia.aol.mobile.or.OrderTypeDAO;
import pl.quaralia.aol.mobile.or.PaymentMethod;
import pl.quaralia.aol.mobile.or.PaymentMethodDAO;
import pl.quaralia.aol.mobile.or.ProductDAO;
import pl.quaralia.aol.mobile.or.SpecialItem;
import pl.quaralia.aol.mobile.or.SpecialItemDAO;
import pl.quaralia.aol.mobile.or.SpecialItemType;
import pl.quaralia.aol.mobile.or.SpecialItemTypeDAO;
import pl.quaralia.aol.mobile.or.Suborder;
import pl.quaralia.aol.mobile.or.SuborderDAO;
import pl.quaralia.aol.mobile.or.UplineOrder;
import pl.quaralia.aol.mobile.or.UplineOrderDAO;
import pl.quaralia.aol.mobile.or.UplineOrderItem;
import pl.quaralia.aol.mobile.or.UplineOrderItemDAO;
import pl.quaralia.aol.mobile.or.UplineOrderType;
import pl.quaralia.aol.mobile.or.UplineOrderTypeDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;

/**
 * Sync steps share the DAO fields and the temp directory below. Each public entry point decides
 * whether the writes are wrapped in a transaction: synchronizeOrders wraps them, while the two
 * archive methods resync without one.
 */
public class OrdersSyncManagerImpl implements OrdersSyncManager {

    /**
     * Batch size for order detail requests. Only downloadOrdersDetails uses it, by overriding
     * getMaxItemsPerRequest, because each order bean carries suborders, items, payments, errors
     * and coupons.
     */
    private static final int MAX_ORDERS_PER_REQUEST = 20;

    /**
     * Default batch size for every DetailsDownloader that does not override getMaxItemsPerRequest:
     * client orders, upline orders and special items.
     */
    private static final int MAX_ITEMS_PER_REQUEST = 100;

    /**
     * The managers and DAOs below are looked up once, when the instance is built, through field
     * initializers that run in declaration order. daoManager must stay declared above every getDao
     * field, because a later declaration used by simple name in an earlier initializer does not
     * compile.
     */
    private DaoManager daoManager = AppController.getManager(DaoManager.class);

    private DbManager dbManager = AppController.getManager(DbManager.class);

    /**
     * Used for the special item pictures: downloaded images are written here during detail
     * download, then read back and removed once the rows exist.
     */
    private FileManager fileManager = AppController.getManager(FileManager.class);

    /**
     * Supplies the country code that selects which countries the incoming-orders query covers.
     */
    private PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);

    /**
     * DAOs for the client/upline side: the order type and status lookups, the orders and their
     * items. They are written by syncList and by the client and upline sync methods.
     */
    private UplineOrderTypeDAO uplineOrderTypeDAO = daoManager.getDao(UplineOrderTypeDAO.class);

    private UplineOrderDAO uplineOrderDAO = daoManager.getDao(UplineOrderDAO.class);

    private ClientUplineOrderStatusDAO clientUplineOrderStatusDAO = daoManager
            .getDao(ClientUplineOrderStatusDAO.class);

    private UplineOrderItemDAO uplineOrderItemDAO = daoManager.getDao(UplineOrderItemDAO.class);

    private ClientOrderTypeDAO clientOrderTypeDAO = daoManager.getDao(ClientOrderTypeDAO.class);

    private ClientOrderDAO clientOrderDAO = daoManager.getDao(ClientOrderDAO.class);

    private ClientOrderItemDAO clientOrderItemDAO = daoManager.getDao(ClientOrderItemDAO.class);

    private SpecialItemTypeDAO specialItemTypeDAO = daoManager.getDao(SpecialItemTypeDAO.class);

    private SpecialItemDAO specialItemDAO = daoManager.getDao(SpecialItemDAO.class);

    /**
     * Lookup-table DAOs, filled through syncList by reflection. Each must expose public
     * getByPK(Integer), insert and update methods, with insert and update taking the exact bean
     * class passed in.
     */
    private OrderTypeDAO orderTypeDAO = daoManager.getDao(OrderTypeDAO.class);

    private OrderStatusDAO orderStatusDAO = daoManager.getDao(OrderStatusDAO.class);

    private PaymentMethodDAO paymentMethodDAO = daoManager.getDao(PaymentMethodDAO.class);

    private OrderItemDispositionDAO orderItemDispositionDAO = daoManager.getDao(OrderItemDispositionDAO.class);

    /**
     * Order tree DAOs. synchronizeBravimexOrders writes them top-down, order then suborders then
     * coupons and items, while deleteOrder removes them bottom-up.
     */
    private OrderDAO orderDAO = daoManager.getDao(OrderDAO.class);

    private OrderPaymentDAO orderPaymentDAO = daoManager.getDao(OrderPaymentDAO.class);

    private OrderErrorDAO orderErrorDAO = daoManager.getDao(OrderErrorDAO.class);

    private SuborderDAO suborderDAO = daoManager.getDao(SuborderDAO.class);

    private GiftCouponTypeDAO giftCouponTypeDAO = daoManager.getDao(GiftCouponTypeDAO.class);

    private OrderGiftCouponDAO orderGiftCouponDAO = daoManager.getDao(OrderGiftCouponDAO.class);

    private OrderItemDAO orderItemDAO = daoManager.getDao(OrderItemDAO.class);

    /**
     * Read only through getExistingProductIds, so that item productIds pointing at no local
     * product can be stored as null.
     */
    private ProductDAO productDAO = daoManager.getDao(ProductDAO.class);

    /**
     * This table is not diffed. Each sync deletes every row and inserts the fresh list.
     */
    private IncomingOrdersInOtherCountriesDAO incomingOrdersInOtherCountriesDAO = daoManager
            .getDao(IncomingOrdersInOtherCountriesDAO.class);

    /**
     * Private directory name shared by two places: downloadSpecialItemsDetails saves images into
     * it, and synchronizeSpecialItems reads them back and removes each file.
     */
    public static final String MY_ORDERS_SYNC_TEMP_DIR = "tmp_orders_sync";

    /**
     * A single-call supplier. downloadWithMoreOps calls download() exactly once and wraps it with
     * timing, logging and progress reporting.
     */
    private interface Downloader<T> {
        T download();
    }

    /**
     * Template for detail downloads. Subclasses supply the tuple list and a per-batch API call,
     * and this class filters the ids and splits them into batches.
     */
    private abstract class DetailsDownloader<T> implements Downloader<List<T>> {
        /**
         * Collects the ids of modified tuples only. Unmodified ids still count as existing for the
         * deletion pass elsewhere, but their details are not fetched again.
         */
        @Override
        public List<T> download() {
            List<Integer> ids = new ArrayList<Integer>();
            for (ModificationTuple tuple : this.getModificationTuples()) {
                if (tuple.isModified()) {
                    ids.add(tuple.getId());
                }
            }
            // With no modified ids, no request is made and an empty list is returned, so the
            // caller writes nothing.
            List<T> orderBeans = new ArrayList<T>();
            if (!ids.isEmpty()) {
                // Guava partition cuts the id list into consecutive chunks of the batch size, with
                // the last chunk holding the remainder. For example, 45 ids with a batch size of
                // 20 make three requests of 20, 20 and 5 ids, and the results are appended in that
                // order.
                for (List<Integer> idsSublist : Lists.partition(ids, this.getMaxItemsPerRequest())) {
                    orderBeans.addAll(this.getDetailsPartly(idsSublist));
                }
            }
            return orderBeans;
        }

        /**
         * Subclasses may override this. The anonymous subclass for orders returns
         * MAX_ORDERS_PER_REQUEST (20) instead of 100.
         */
        protected int getMaxItemsPerRequest() {
            return OrdersSyncManagerImpl.MAX_ITEMS_PER_REQUEST;
        }

        /**
         * Called once per batch with at most getMaxItemsPerRequest ids. Its returned beans are
         * appended to the single result list.
         */
        protected abstract List<T> getDetailsPartly(List<Integer> idsSubList);

        /**
         * The full tuple list, including unmodified entries. download() filters out the unmodified
         * ones itself.
         */
        protected abstract List<ModificationTuple> getModificationTuples();
    }

    /**
     * The Context argument is not used. All collaborators come from the field initializers.
     */
    public OrdersSyncManagerImpl(Context context) {
    }

    /**
     * Runs the same full sync without progress reporting. publishProgress skips the null listener.
     */
    @Override
    public void synchronizeOrders(ApiClient apiClient) {
        this.synchronizeOrders(apiClient, null);
    }

    /**
     * All steps share one transaction. setTransactionSuccessful is reached only if every step
     * returns, so a throw from any download, reflection call or DAO write leaves endTransaction
     * running without the success mark.
     */
    @Override
    public void synchronizeOrders(ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {
        // Measures the whole transaction, network downloads included, because the downloads run
        // inside each step while the transaction is open.
        Timer transactionTimer = new Timer();
        dbManager.getCurrentDb().beginTransaction();
        try {
            // Each lookup table is synced before the orders that use it. Client order types and
            // client/upline statuses come before client orders, and upline order types before
            // upline orders. Gift coupon types, order types, special item types, statuses, payment
            // methods, dispositions and special items all come before synchronizeBravimexOrders,
            // which runs last.
            synchronizeIncomingOrdersInOtherCountries(apiClient, synchronizationManagerListener);
            synchronizeClientOrderTypes(apiClient, synchronizationManagerListener);
            synchronizeClientUplineOrderStatuses(apiClient, synchronizationManagerListener);
            synchronizeUplineOrderTypes(apiClient, synchronizationManagerListener);
            synchronizeClientOrders(apiClient, synchronizationManagerListener);
            synchronizeUplineOrders(apiClient, synchronizationManagerListener);
            synchronizeOrderGiftCouponTypes(apiClient, synchronizationManagerListener);
            synchronizeOrderTypes(apiClient, synchronizationManagerListener);
            synchronizeSpecialItemTypes(apiClient, synchronizationManagerListener);
            synchronizeOrderStatuses(apiClient, synchronizationManagerListener);
            synchronizePaymentMethods(apiClient, synchronizationManagerListener);
            synchronizeOrderItemDispositions(apiClient, synchronizationManagerListener);
            synchronizeSpecialItems(apiClient, synchronizationManagerListener);
            synchronizeBravimexOrders(apiClient, synchronizationManagerListener);

            // Reached only after the last step, synchronizeBravimexOrders, has returned. Any
            // exception skips it and goes straight to the finally block.
            dbManager.getCurrentDb().setTransactionSuccessful();

        } finally {
            dbManager.getCurrentDb().endTransaction();
        }
        // Published only when no exception escaped. The finally block rethrows, so a failed sync
        // never reports this weight or logs the transaction time.
        this.publishProgress(synchronizationManagerListener, SyncWeights.OrdersDbTransaction);
        transactionTimer.stop();
        AppLog.d(this, "SyncTime. My orders database transaction finished after: %s.", transactionTimer.prettyElapsed());
    }

    // special items
    private void synchronizeSpecialItems(ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {
        // Fetches tuples since the newest local SPECIAL_ITEM UPDATE_TIMESTAMP. The details
        // download then also stores each item's picture in the temp directory.
        List<ModificationTuple> specialItemsTuples = this.downloadSpecialItemsModificationTuples(apiClient,
                synchronizationManagerListener);
        List<ApiSpecialItem> apiSpecialItems = this.downloadSpecialItemsDetails(specialItemsTuples, apiClient,
                synchronizationManagerListener);
        // Unlike the order steps, this step never deletes. Special items disappear locally only
        // inside deleteOrder, when no remaining order item references them.
        List<SpecialItem> specialItems = new ArrayList<>();
        for (ApiSpecialItem apiSpecialItem : apiSpecialItems) {
            SpecialItem specialItem = new SpecialItem(apiSpecialItem.getId(), apiSpecialItem.getSpecialItemTypeId(),
                                                      apiSpecialItem.getSku(), apiSpecialItem.getName(),
                                                      apiSpecialItem.getPictureContentType(),
                                                      apiSpecialItem.getUpdateTimestamp());
            specialItems.add(specialItem);
        }
        // Inserts new ids and updates existing ones through reflection, one bean at a time. The
        // rows must exist before setPicture below can attach bytes to them.
        this.syncList(specialItems, specialItemDAO);

        //set pictures
        for (SpecialItem specialItem : specialItems) {
            if (specialItem.getPictureContentType() != null) {
                String filename = specialItemFileName(specialItem.getId());
                specialItemDAO.setPicture(specialItem.getId(),
                        fileManager.readAndRemoveFile(fileManager.getPrivateDir(MY_ORDERS_SYNC_TEMP_DIR), filename));
            }
        }
    }

    /**
     * Shared naming rule for the temp picture file, so the writer and the reader find the same
     * file. For example, special item 7 maps to "special_item_7".
     */
    private String specialItemFileName(Integer specialItemId) {
        return "special_item_" + specialItemId;
    }

    // client orders
    private void synchronizeClientOrders(ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {
        // The tuple list is treated as the full set of client order ids that still exist on the
        // server. Deletion below relies on that, while details are fetched only for tuples marked
        // modified.
        List<ModificationTuple> clientOrdersTuples = this.downloadClientModificationTuples(apiClient,
                synchronizationManagerListener);
        List<ApiClientOrderData> clientOrderBeans = this.downloadClientOrdersDetails(clientOrdersTuples, apiClient,
                synchronizationManagerListener);

        // deleting orders which no longer exist on server
        List<Integer> orderIds = new ArrayList<Integer>();
        // Any local client order whose id is absent from the tuples is removed with its items. For
        // example, local ids 1, 2, 3 against tuple ids 1 and 3 delete order 2.
        for (ModificationTuple tuple : clientOrdersTuples) {
            orderIds.add(tuple.getId());
        }
        List<ClientOrder> orders = clientOrderDAO.getClientOrderList();
        for (ClientOrder o : orders) {
            if (!orderIds.contains(o.getId())) {
                this.deleteClientOrder(o);
            }
        }

        // Only modified orders reach this loop. Each is inserted if its primary key is new,
        // otherwise overwritten with the server values.
        for (ApiClientOrderData clientOrderBean : clientOrderBeans) {
            ApiClientOrder apiClientOrder = clientOrderBean.getClientOrder();
            ClientOrder clientOrder = new ClientOrder(apiClientOrder.getId(),
                    apiClientOrder.getClientUplineOrderStatusId(), apiClientOrder.getClientOrderTypeId(),
                    apiClientOrder.getClientId(), apiClientOrder.getOrderDate(), apiClientOrder.getNotes(),
                    apiClientOrder.getPhone(), apiClientOrder.getUpdateTimestamp(), apiClientOrder.getSumMainPrice(),
                    apiClientOrder.getSumPv(), apiClientOrder.getSumBv(), apiClientOrder.getToArchive());
            if (clientOrderDAO.getByPK(apiClientOrder.getId()) == null) {
                clientOrderDAO.insert(clientOrder);
            } else {
                clientOrderDAO.update(clientOrder);
            }
            // The product id list is re-read for each order bean, before its items are written.
            List<Integer> existingProductIds = getExistingProductIds();
            for (ApiClientOrderItem apiClientOrderItem : clientOrderBean.getClientOrderItems()) {
                ClientOrderItem clientOrderItem = new ClientOrderItem(apiClientOrderItem.getId(),
                        apiClientOrderItem.getClientOrderId(), apiClientOrderItem.getSku(),
                        apiClientOrderItem.getQuantity(), apiClientOrderItem.getPv(), apiClientOrderItem.getBv(),
                        apiClientOrderItem.getDetailsPrice1(), apiClientOrderItem.getDetailsPrice2(),
                        apiClientOrderItem.getDetailsPrice3(), apiClientOrderItem.getDetailsPrice4(),
                        apiClientOrderItem.getMainPrice(), apiClientOrderItem.getProductId());
                // A productId with no matching local product row is stored as null. For example,
                // productId 55 with no product row 55 is saved as null. A null productId stays
                // null, because the list of read ids holds no null.
                if(!existingProductIds.contains(clientOrderItem.getProductId())) {
                    clientOrderItem.setProductId(null); // set null instead of wrong integer
                }
                // Items are matched by their own id, so an item moved between orders is updated in
                // place.
                if (clientOrderItemDAO.getByPK(clientOrderItem.getId()) == null) {
                    clientOrderItemDAO.insert(clientOrderItem);
                } else {
                    clientOrderItemDAO.update(clientOrderItem);
                }
            }
        }
    }

    // upline orders
    private void synchronizeUplineOrders(ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {
        // Same pattern as client orders, keyed on the newest UPLINE_ORDER UPDATE_TIMESTAMP. All
        // tuple ids count as existing, and only modified ones are fetched in detail.
        List<ModificationTuple> uplineOrdersTuples = this.downloadUplineModificationTuples(apiClient,
                synchronizationManagerListener);
        List<ApiUplineOrderData> uplineOrderBeans = this.downloadUplineOrdersDetails(uplineOrdersTuples, apiClient,
                synchronizationManagerListener);

        // deleting orders which no longer exist on server
        List<Integer> orderIds = new ArrayList<Integer>();
        // Local upline orders missing from the tuple list are deleted along with their items,
        // using deleteUplineOrder.
        for (ModificationTuple tuple : uplineOrdersTuples) {
            orderIds.add(tuple.getId());
        }
        List<UplineOrder> orders = uplineOrderDAO.getUplineOrderList();
        for (UplineOrder o : orders) {
            if (!orderIds.contains(o.getId())) {
                this.deleteUplineOrder(o);
            }
        }

        for (ApiUplineOrderData uplineOrderBean : uplineOrderBeans) {
            ApiUplineOrder apiUplineOrder = uplineOrderBean.getUplineOrder();
            // Copies sender and recipient totals separately, each with prices excluding and
            // including VAT plus PV and BV, as provided by the server.
            UplineOrder uplineOrder = new UplineOrder(apiUplineOrder.getId(), apiUplineOrder.getUplineOrderTypeId(),
                    apiUplineOrder.getClientUplineOrderStatusId(), apiUplineOrder.getOrderDate(),
                    apiUplineOrder.getPhone(), apiUplineOrder.getNotes(), apiUplineOrder.getUpdateTimestamp(),
                    apiUplineOrder.getOrderSenderNumber(), apiUplineOrder.getOrderSenderDisplayName(),
                    apiUplineOrder.getOrderRecipientNumber(), apiUplineOrder.getOrderRecipientDisplayName(),
                    apiUplineOrder.getSumSenPriceDistribExclVat(), apiUplineOrder.getSumSenPriceDistribInclVat(),
                    apiUplineOrder.getSumSenPv(), apiUplineOrder.getSumSenBv(),
                    apiUplineOrder.getSumRecPriceDistribExclVat(), apiUplineOrder.getSumRecPriceDistribInclVat(),
                    apiUplineOrder.getSumRecPv(), apiUplineOrder.getSumRecBv(), apiUplineOrder.getToArchive());
            if (uplineOrderDAO.getByPK(uplineOrder.getId()) == null) {
                uplineOrderDAO.insert(uplineOrder);
            } else {
                uplineOrderDAO.update(uplineOrder);
            }
            // Fetched fresh per upline order, so dangling product references are nulled against
            // the current product table.
            List<Integer> existingProductIds = getExistingProductIds();
            for (ApiUplineOrderItem apiUplineOrderItem : uplineOrderBean.getItems()) {
                UplineOrderItem uplineOrderItem = new UplineOrderItem(apiUplineOrderItem.getId(),
                        apiUplineOrderItem.getUplineOrderId(), apiUplineOrderItem.getSku(),
                        apiUplineOrderItem.getQuantity(), apiUplineOrderItem.getSenPriceDistribExclVat(),
                        apiUplineOrderItem.getSenPriceDistribInclVat(), apiUplineOrderItem.getSenPv(),
                        apiUplineOrderItem.getSenBv(), apiUplineOrderItem.getRecPriceDistribExclVat(),
                        apiUplineOrderItem.getRecPriceDistribInclVat(), apiUplineOrderItem.getRecPv(),
                        apiUplineOrderItem.getRecBv(), apiUplineOrderItem.getProductId());
                // Same rule as for client items: a productId that is unknown locally is stored as
                // null rather than kept.
                if(!existingProductIds.contains(uplineOrderItem.getProductId())) {
                    uplineOrderItem.setProductId(null);
                }
                if (uplineOrderItemDAO.getByPK(uplineOrderItem.getId()) == null) {
                    uplineOrderItemDAO.insert(uplineOrderItem);
                } else {
                    uplineOrderItemDAO.update(uplineOrderItem);
                }
            }
        }
    }

    // orders
    private void synchronizeBravimexOrders(ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {
        // Tuples for the main orders come from the 'ORDER' table's newest UPDATE_TIMESTAMP.
        // Details follow in batches of MAX_ORDERS_PER_REQUEST.
        List<ModificationTuple> ordersTuples = this.downloadModificationTuples(apiClient,
                synchronizationManagerListener);
        List<ApiOrderData> orderBeans = this.downloadOrdersDetails(ordersTuples, apiClient,
                synchronizationManagerListener);

        // Holds every server order id, modified or not. The block below deletes each local order
        // not in it.
        final List<Integer> orderIds = new ArrayList<Integer>();
        for (final ModificationTuple tuple : ordersTuples)
            orderIds.add(tuple.getId());

        // deleting orders which no longer exist on server
        {
            // deleteOrder removes the whole tree: payments, coupons, unshared special items,
            // items, suborders and finally the order row.
            final List<Order> orders = orderDAO.getOrderList();
            for (final Order o : orders)
                if (!orderIds.contains(o.getId()))
                    deleteOrder(o);
        }

        // Parents are written before children: the order, then its errors and payments, then each
        // suborder followed by that suborder's coupons and items.
        for (final ApiOrderData orderBean : orderBeans) {
            final ApiOrder apiOrder = orderBean.getOrder();
            // Order rows copy every server field, including address, AS400 numbers, delivery data
            // and payment result, with no local transformation.
            final Order order = new Order(apiOrder.getId(), apiOrder.getOrderStatusId(), apiOrder.getAddressLandId(),
                    apiOrder.getOrderTypeId(), apiOrder.getOrderDate(), apiOrder.getFrontendNumber(),
                    apiOrder.getAs400Number(), apiOrder.getAs400ConsolidatedNumber(), apiOrder.getAddressCareOf(),
                    apiOrder.getAddressAddressLine1(), apiOrder.getAddressAddressLine2(),
                    apiOrder.getAddressPostalCode(), apiOrder.getAddressCity(), apiOrder.getAddressStateCode(),
                    apiOrder.getAddressState(), apiOrder.getAddressRegion(), apiOrder.getShipToDistributorNumber(),
                    apiOrder.getUpdateTimestamp(), apiOrder.getStatusUpdateTimestamp(), apiOrder.getSumPriceDistribExclVat(),
                    apiOrder.getSumPriceDistribInclVat(), apiOrder.getSumPv(), apiOrder.getSumBv(), 
                    apiOrder.getShipToAddressSeqNo(), apiOrder.getPackageNumber(), apiOrder.getDeliveryTrackingLink(),
                    apiOrder.getShipToCustomer(), apiOrder.getOrderAcceptanceTimestamp(),
                    apiOrder.getOnlinePaymentAuthCode(), apiOrder.getBankTransactionIdentifier(),
                    apiOrder.getContactPhoneNumber(), apiOrder.getUserIpAddress(),
                    apiOrder.getIsPaymentSuccessfull(), apiOrder.getOrderDeliveryInstructions(), 
                    apiOrder.getDeliveryMethodText());

            // order itself
            if (orderDAO.getByPK(order.getId()) == null) {
                // Insert-or-update by the order id, so re-downloading a modified order overwrites
                // the whole row.
                orderDAO.insert(order);
            } else {
                orderDAO.update(order);
            }

            // order errors
            for (final ApiOrderError apiOrderError : orderBean.getOrderErrors()) {
                // Errors are keyed by their own id. Errors already stored locally are only updated
                // or kept, never removed, while the order exists.
                final OrderError orderError = new OrderError(apiOrderError.getId(), apiOrderError.getOrderId(),
                        apiOrderError.getAs400Code(), apiOrderError.getInfo(), apiOrderError.getDescription());
                if (orderErrorDAO.getByPK(orderError.getId()) == null) {
                    orderErrorDAO.insert(orderError);
                } else {
                    orderErrorDAO.update(orderError);
                }
            }

            // order payments
            for (final ApiOrderPayment apiOrderPayment : orderBean.getOrderPayments()) {
                // Payments have no id of their own. They are matched on the pair of payment method
                // id and order id, so one order holds at most one payment row per method.
                final OrderPayment orderPayment = new OrderPayment(apiOrderPayment.getPaymentMethodId(),
                        apiOrderPayment.getOrderId(), apiOrderPayment.getAmount());
                if (orderPaymentDAO.getByPK(orderPayment.getPaymentMethodId(), orderPayment.getOrderId()) == null) {
                    orderPaymentDAO.insert(orderPayment);
                } else {
                    orderPaymentDAO.update(orderPayment);
                }
            }

            // suborders
            for (final ApiSuborderData suborderBean : orderBean.getSuborders()) {
                // Each suborder bean carries its own coupons and items. The suborder row is
                // written first so those children land under an existing suborder.
                final ApiSuborder apiSuborder = suborderBean.getSuborder();
                final Suborder suborder = new Suborder(apiSuborder.getId(), apiSuborder.getOrderId(),
                        apiSuborder.getSeq(), apiSuborder.getBravimexAgreementNumber(), apiSuborder.getAs400Number(),
                        apiSuborder.getBeCustomerNumber(), apiSuborder.getDisplayName(), apiSuborder.getOrderMargin(),
                        apiSuborder.getInvoiceForCustomer(), apiSuborder.getRetailSlip(), apiSuborder.getFeOrderNumber(),
                        apiSuborder.getSumBv(), apiSuborder.getSumPv(), apiSuborder.getSumPriceDistribInclVat(),
                        apiSuborder.getSumPriceDistribExclVat());

                if (suborderDAO.getByPK(suborder.getId()) == null) {
                    suborderDAO.insert(suborder);
                } else {
                    suborderDAO.update(suborder);
                }

                // order gift coupons
                for (final ApiOrderGiftCoupon apiOrderGiftCoupon : suborderBean.getOrderGiftCoupons()) {
                    // Coupons are matched by coupon id and attached to the suborder through
                    // suborderId.
                    final OrderGiftCoupon orderGiftCoupon = new OrderGiftCoupon(apiOrderGiftCoupon.getId(),
                            apiOrderGiftCoupon.getSuborderId(), apiOrderGiftCoupon.getCouponIdentifier(),
                            apiOrderGiftCoupon.getSku(), apiOrderGiftCoupon.getValue());
                    if (orderGiftCouponDAO.getByPK(orderGiftCoupon.getId()) == null) {
                        orderGiftCouponDAO.insert(orderGiftCoupon);
                    } else {
                        orderGiftCouponDAO.update(orderGiftCoupon);
                    }
                }

                // suborder items
                List<Integer> existingProductIds = getExistingProductIds();
                // Items may reference a special item by specialItemId. Special items are synced
                // before this step in synchronizeOrders, so those ids can already exist locally.
                for (final ApiOrderItem apiOrderItem : suborderBean.getItems()) {
                    final OrderItem orderItem = new OrderItem(apiOrderItem.getId(),
                            apiOrderItem.getOrderItemDispositionId(), apiOrderItem.getSuborderId(),
                            apiOrderItem.getSku(), apiOrderItem.getSumPriceDistribExclVat(),
                            apiOrderItem.getSumPriceDistribInclVat(), apiOrderItem.getQuantity(),
                            apiOrderItem.getPvValue(), apiOrderItem.getBvValue(), apiOrderItem.getProductId(), 
                            apiOrderItem.getSpecialItemId());
                    // Same product check as the other item types. Unknown productIds are stored as
                    // null, while specialItemId is kept as sent.
                    if (!existingProductIds.contains(orderItem.getProductId())) {
                        orderItem.setProductId(null);
                    }
                    if (orderItemDAO.getByPK(orderItem.getId()) == null) {
                        orderItemDAO.insert(orderItem);
                    } else {
                        orderItemDAO.update(orderItem);
                    }
                }
            }
        }
    }

    /**
     * Reads every id in the product table with one query. The row handler walks the cursor from
     * before the first row with moveToNext and closes the cursor itself. An empty product table
     * gives an empty list, which nulls every item productId.
     */
    private List<Integer> getExistingProductIds() {
        List<Integer> ids = productDAO.selectObject("SELECT id from 'product'", new String[] {},
                new RowHandler<List<Integer>>() {
                    @Override
                    public  List<Integer> getObject(Cursor cursor) {
                        List<Integer> products = new ArrayList<Integer>();
                        while (cursor.moveToNext()) {
                            products.add(cursor.getInt(0));
                        }
                        cursor.close();
                        return products;
                    }
                });
        return ids;
    }

    /**
     * Applies syncBean to each bean in list order. An exception from any bean stops the loop and
     * propagates, leaving earlier beans written within the open transaction.
     */
    @SuppressWarnings("unchecked")
    private <T, DAO_T> void syncList(List<T> beansToSync, DAO_T dao) {
        for (T remoteBean : beansToSync) {
            this.syncBean(remoteBean, dao);
        }
    }

    /**
     * Insert-or-update chosen by reflection. The bean needs a public getId returning Integer, and
     * the DAO needs public getByPK(Integer) plus insert and update. getMethod matches parameter
     * types exactly, so insert and update must accept the bean's runtime class, not a supertype.
     */
    @SuppressWarnings("unchecked")
    private <T, DAO_T> void syncBean(T remoteBean, DAO_T dao) {
        try {
            Method getIdMethod = remoteBean.getClass().getMethod("getId");
            Integer remoteBeanId = (Integer) getIdMethod.invoke(remoteBean);

            // A null result means no local row with this id exists, so the bean is inserted.
            // Otherwise the local row is overwritten with the remote bean.
            Method getByPKMethod = dao.getClass().getMethod("getByPK", Integer.class);
            T localBean = (T) getByPKMethod.invoke(dao, remoteBeanId);

            if (localBean == null) {
                Method insertMethod = dao.getClass().getMethod("insert", remoteBean.getClass());
                insertMethod.invoke(dao, remoteBean);
            } else {
                Method updateMethod = dao.getClass().getMethod("update", remoteBean.getClass());
                updateMethod.invoke(dao, remoteBean);
            }
        } catch (SecurityException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Items are deleted by CLIENT_ORDER_ID before the order row, so no item is left pointing at a
     * missing order.
     */
    private void deleteClientOrder(ClientOrder order) {
        clientOrderItemDAO.delete("CLIENT_ORDER_ID = ? ", new String[] {order.getId().toString()});
        clientOrderDAO.delete(order);
    }

    /**
     * Same child-first order as deleteClientOrder: items by UPLINE_ORDER_ID, then the upline order
     * itself.
     */
    private void deleteUplineOrder(UplineOrder order) {
        uplineOrderItemDAO.delete("UPLINE_ORDER_ID = ? ", new String[] { order.getId().toString() });
        uplineOrderDAO.delete(order);
    }

    /**
     * Deletes the order tree child-first. Payments go first, then the suborders' coupons, then
     * special items used only by this order, then the order items and suborders, and finally the
     * order row.
     */
    private void deleteOrder(final Order order) {
        orderPaymentDAO.delete("ORDER_ID = ?", new String[]{order.getId().toString()});

        // The suborder ids collected here drive every later delete, because coupons and items hang
        // off suborders rather than off the order.
        final List<Suborder> suborders = suborderDAO.getSuborderList(
                "ORDER_ID = ?", new String[]{order.getId().toString()});
        final List<Integer> suborderIds = Lists.transform(suborders, new Function<Suborder, Integer> () {
                    @Override
                    public Integer apply(Suborder suborder) {
                        return suborder.getId();
                    }
                });
        // Builds the SUBORDER_ID filter and its arguments once. The same filter then serves the
        // coupon delete, the item query, the shared-special-item query and the item delete.
        final InValuesBuilder suborderIdsIn = InValuesBuilder.forColumn("SUBORDER_ID", suborderIds);
        orderGiftCouponDAO.delete(suborderIdsIn.where(), suborderIdsIn.whereArgs());

        // Items are read before anything is deleted so their specialItemId values can be
        // collected.
        final List<OrderItem> orderItems = orderItemDAO.getOrderItemList(
                suborderIdsIn.where(), suborderIdsIn.whereArgs());
        List<Integer> specialItemsIds = Lists.transform(orderItems, new Function<OrderItem, Integer> () {
                    @Override
                    public Integer apply(OrderItem orderItem) {
                        return orderItem.getSpecialItemId();
                    }
                });
        // INTERSECT keeps special item ids used both by this order's items and by items of other
        // suborders, so those special items survive. The filter appears twice in the SQL, so its
        // arguments are concatenated twice. For example, suborders 4 and 5 give the arguments 4,
        // 5, 4, 5.
        List<Integer> specialItemsUsedByAnothers = orderItemDAO.selectObject(
                "SELECT special_item_id from 'order_item' where " + suborderIdsIn.where() + " " +
                "INTERSECT " +
                "SELECT special_item_id from 'order_item' where not " + suborderIdsIn.where(), 
                ObjectArrays.concat(suborderIdsIn.whereArgs(), suborderIdsIn.whereArgs(), String.class), 
                new RowHandler<List<Integer>>() {
                @Override
                public List<Integer> getObject(Cursor cursor) {
                    List<Integer> result = new ArrayList<>();
                    while (cursor.moveToNext())
                        result.add(cursor.getInt(0));
                    cursor.close();
                    return result;
                }
        });
        specialItemsIds.removeAll(specialItemsUsedByAnothers); // leaving id's only of unused items
        specialItemsIds.removeAll(Collections.singleton(null)); // items without a special item
        // Only special items whose ids survived both removals above are deleted.
        final InValuesBuilder specialItemIdsIn = InValuesBuilder.forColumn("ID", specialItemsIds);
        specialItemDAO.delete(specialItemIdsIn.where(), specialItemIdsIn.whereArgs());

        // Order items are deleted only now, after the shared-special-item query above has read
        // them.
        orderItemDAO.delete(suborderIdsIn.where(), suborderIdsIn.whereArgs());

        // A second filter over column ID, because the suborder table is keyed by its own id rather
        // than by SUBORDER_ID.
        final InValuesBuilder idsIn = InValuesBuilder.forColumn("ID", suborderIds);
        suborderDAO.delete(idsIn.where(), idsIn.whereArgs());

        // The order row goes last, once nothing under it remains.
        orderDAO.delete(order);

    }

    /**
     * Full replace rather than diff: every row is deleted and the downloaded list inserted. An
     * empty download leaves the table empty.
     */
    private void synchronizeIncomingOrdersInOtherCountries(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiIncomingOrdersInOtherCountries> apiIncomingOrdersInOtherCountriesList = this
                .downloadIncomingOrdersInOtherCountries(apiClient, synchronizationManagerListener);
        List<IncomingOrdersInOtherCountries> incomingOrdersInOtherCountriesList = new ArrayList<IncomingOrdersInOtherCountries>();
        for (ApiIncomingOrdersInOtherCountries apiIncomingOrdersInOtherCountries : apiIncomingOrdersInOtherCountriesList) {
            IncomingOrdersInOtherCountries incomingOrdersInOtherCountries = new IncomingOrdersInOtherCountries();
            incomingOrdersInOtherCountries.setCountry(apiIncomingOrdersInOtherCountries.getCountry());
            incomingOrdersInOtherCountries.setCount(apiIncomingOrdersInOtherCountries.getCount());
            incomingOrdersInOtherCountriesList.add(incomingOrdersInOtherCountries);
        }
        incomingOrdersInOtherCountriesDAO.delete();
        incomingOrdersInOtherCountriesDAO.insert(incomingOrdersInOtherCountriesList);
    }

    /**
     * Lookup tables such as this one are only inserted or updated through syncList. Types missing
     * from the server are never deleted locally.
     */
    private void synchronizeUplineOrderTypes(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiUplineOrderType> apiUplineOrderTypes = this.downloadUplineOrderTypes(apiClient,
                synchronizationManagerListener);
        List<UplineOrderType> uplineOrderTypes = new ArrayList<UplineOrderType>();
        for (ApiUplineOrderType apiUplineOrderType : apiUplineOrderTypes) {
            UplineOrderType uplineOrderType = new UplineOrderType(apiUplineOrderType.getId(),
                    apiUplineOrderType.getCode(), apiUplineOrderType.getName());
            uplineOrderTypes.add(uplineOrderType);
        }
        this.syncList(uplineOrderTypes, uplineOrderTypeDAO);
    }

    private void synchronizeClientOrderTypes(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiClientOrderType> apiClientOrderTypes = this.downloadClientOrderTypes(apiClient,
                synchronizationManagerListener);
        List<ClientOrderType> clientOrderTypes = new ArrayList<ClientOrderType>();
        for (ApiClientOrderType apiClientOrderType : apiClientOrderTypes) {
            ClientOrderType clientOrderType = new ClientOrderType(apiClientOrderType.getId(),
                    apiClientOrderType.getCode(), apiClientOrderType.getName());
            clientOrderTypes.add(clientOrderType);
        }
        this.syncList(clientOrderTypes, clientOrderTypeDAO);
    }

    private void synchronizeOrderTypes(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiOrderType> apiOrderTypes = this.downloadOrderTypes(apiClient,
                synchronizationManagerListener);
        List<OrderType> orderTypes = new ArrayList<OrderType>();
        for (ApiOrderType apiOrderType : apiOrderTypes) {
            OrderType orderType = new OrderType(apiOrderType.getId(), apiOrderType.getCode(),
                    apiOrderType.getName(), apiOrderType.getAs400Code());
            orderTypes.add(orderType);
        }
        this.syncList(orderTypes, orderTypeDAO);
    }

    /**
     * Adds a remote coupon type to the sync only if no local type has its SKU, or the local type
     * with that SKU has the same id. For example, local id 3 with SKU X against remote id 8 with
     * SKU X is skipped, while remote id 3 is updated.
     */
    private void synchronizeOrderGiftCouponTypes(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiGiftCouponType> apiGiftCouponTypes = this.downloadGiftCouponTypes(apiClient,
                synchronizationManagerListener);
        List<GiftCouponType> giftCouponTypes = new ArrayList<GiftCouponType>();
        for (ApiGiftCouponType apiGiftCouponType : apiGiftCouponTypes) {
            GiftCouponType giftCouponType = new GiftCouponType(apiGiftCouponType.getId(),
                    apiGiftCouponType.getSku(), apiGiftCouponType.getInternalName(),
                    apiGiftCouponType.getName());
            GiftCouponType localGiftCouponType = giftCouponTypeDAO.getBySku(giftCouponType
                    .getSku());
            if (localGiftCouponType == null
                    || localGiftCouponType.getId().equals(giftCouponType.getId())) {
                giftCouponTypes.add(giftCouponType);
            }
        }
        this.syncList(giftCouponTypes, giftCouponTypeDAO);
    }

    private void synchronizeSpecialItemTypes(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiSpecialItemType> apiSpecialItemTypes = this.downloadSpecialItemTypes(apiClient,
                synchronizationManagerListener);
        List<SpecialItemType> specialItemTypes = new ArrayList<>();
        for (ApiSpecialItemType apiSpecialItemType : apiSpecialItemTypes) {
            SpecialItemType specialItemType = new SpecialItemType(apiSpecialItemType.getId(),
                    apiSpecialItemType.getCode(), apiSpecialItemType.getName());
            specialItemTypes.add(specialItemType);
        }
        this.syncList(specialItemTypes, specialItemTypeDAO);
    }

    /**
     * Order statuses are synced before synchronizeBravimexOrders, whose orders carry an
     * orderStatusId.
     */
    private void synchronizeOrderStatuses(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiOrderStatus> apiOrderStatuses = this.downloadOrderStatuses(apiClient,
                synchronizationManagerListener);
        List<OrderStatus> orderStatuses = new ArrayList<OrderStatus>();
        for (ApiOrderStatus apiOrderStatus : apiOrderStatuses) {
            OrderStatus orderStatus = new OrderStatus(apiOrderStatus.getId(),
                    apiOrderStatus.getCode(), apiOrderStatus.getAs400Code(), apiOrderStatus.getName());
            orderStatuses.add(orderStatus);
        }
        this.syncList(orderStatuses, orderStatusDAO);
    }

    private void synchronizeClientUplineOrderStatuses(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiClientUplineOrderStatus> apiClientUplineOrderStatuses = this.downloadClientUplineOrderStatuses(
                apiClient, synchronizationManagerListener);
        List<ClientUplineOrderStatus> clientUplineOrderStatuses = new ArrayList<ClientUplineOrderStatus>();
        for (ApiClientUplineOrderStatus apiClientUplineOrderStatus : apiClientUplineOrderStatuses) {
            ClientUplineOrderStatus clientUplineOrderStatus = new ClientUplineOrderStatus(
                    apiClientUplineOrderStatus.getId(), apiClientUplineOrderStatus.getCode(),
                    apiClientUplineOrderStatus.getName());
            clientUplineOrderStatuses.add(clientUplineOrderStatus);
        }
        this.syncList(clientUplineOrderStatuses, clientUplineOrderStatusDAO);
    }

    /**
     * Payment methods carry flags for single, group and first orders and for the calculation step.
     * They are synced before the orders whose payments reference their ids.
     */
    private void synchronizePaymentMethods(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiPaymentMethod> apiPaymentMethods = this.downloadPaymentMethods(apiClient,
                synchronizationManagerListener);
        List<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
        for (ApiPaymentMethod apiPaymentMethod : apiPaymentMethods) {
            PaymentMethod paymentMethod = new PaymentMethod(apiPaymentMethod.getId(),
                    apiPaymentMethod.getPaymentMethodTypeId(), apiPaymentMethod.getName(),
                    apiPaymentMethod.getAs400Code(), apiPaymentMethod.getSeq(),
                    apiPaymentMethod.getAvailableForSingleOrder(),
                    apiPaymentMethod.getAvailableForGroupOrder(),
                    apiPaymentMethod.getAvailableForFirstOrder(),
                    apiPaymentMethod.getCalculationStepEnabled());
            paymentMethods.add(paymentMethod);
        }
        this.syncList(paymentMethods, paymentMethodDAO);
    }

    /**
     * Dispositions are synced before the order items that carry orderItemDispositionId.
     */
    private void synchronizeOrderItemDispositions(ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        List<ApiOrderItemDisposition> apiItemDispositions = this.downloadOrderItemDispositions(
                apiClient, synchronizationManagerListener);
        List<OrderItemDisposition> itemDispositions = new ArrayList<OrderItemDisposition>();
        for (ApiOrderItemDisposition apiOrderItemDisposition : apiItemDispositions) {
            OrderItemDisposition orderItemDisposition = new OrderItemDisposition(
                    apiOrderItemDisposition.getId(), apiOrderItemDisposition.getName(),
                    apiOrderItemDisposition.getAs400Code(), apiOrderItemDisposition.getIsShipped(),
                    apiOrderItemDisposition.getCode());
            itemDispositions.add(orderItemDisposition);
        }
        this.syncList(itemDispositions, orderItemDispositionDAO);
    }

    // DOWNLOAD

    private List<ApiIncomingOrdersInOtherCountries> downloadIncomingOrdersInOtherCountries(
            final ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {

        // The country list sent to the server is derived from the stored country code by
        // CountrySpecificConstants.
        return downloadWithMoreOps("Incoming orders in other countries",
                SyncWeights.OrdersIncomingOrdersInOtherCountries, synchronizationManagerListener,
                new Downloader<List<ApiIncomingOrdersInOtherCountries>>() {

                    @Override
                    public List<ApiIncomingOrdersInOtherCountries> download() {
                        return apiClient.incomingOrdersInOtherCountries(CountrySpecificConstants.getCountriesInCLOS(preferencesManager.getCountryCode()))
                                        .getData();
                    }
                });
    }

    private List<ApiOrderData> downloadOrdersDetails(
            final List<ModificationTuple> modificationTuples, final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        // The only detail downloader that overrides the batch size, requesting orders 20 ids at a
        // time.
        return downloadWithMoreOps("Orders details",
                SyncWeights.OrdersOrderDetails, synchronizationManagerListener,
                new DetailsDownloader<ApiOrderData>() {

                    @Override
                    protected List<ModificationTuple> getModificationTuples() {
                        return modificationTuples;
                    }

                    @Override
                    protected int getMaxItemsPerRequest() {
                        return MAX_ORDERS_PER_REQUEST;
                    }

                    @Override
                    protected List<ApiOrderData> getDetailsPartly(List<Integer> idsSubList) {
                        return apiClient.ordersDetails(idsSubList).getData();
                    }

                });
    }

    private List<ApiUplineOrderData> downloadUplineOrdersDetails(
            final List<ModificationTuple> modificationTuples, final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        // Uses the default batch size of 100 ids per upline-order details request.
        return downloadWithMoreOps("Upline orders details",
                SyncWeights.OrdersUplineOrderDetails, synchronizationManagerListener,
                new DetailsDownloader<ApiUplineOrderData>() {

                    @Override
                    protected List<ModificationTuple> getModificationTuples() {
                        return modificationTuples;
                    }

                    @Override
                    protected List<ApiUplineOrderData> getDetailsPartly(List<Integer> idsSubList) {
                        return apiClient.uplineOrdersDetails(idsSubList).getData();
                    }

                });
    }

    private List<ApiClientOrderData> downloadClientOrdersDetails(
            final List<ModificationTuple> modificationTuples, final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        // Client order details are requested 100 ids at a time. The batches are concatenated
        // before synchronizeClientOrders writes them.
        return downloadWithMoreOps("Client orders details",
                SyncWeights.OrdersClientOrderDetails, synchronizationManagerListener,
                new DetailsDownloader<ApiClientOrderData>() {

                    @Override
                    protected List<ModificationTuple> getModificationTuples() {
                        return modificationTuples;
                    }

                    @Override
                    protected List<ApiClientOrderData> getDetailsPartly(List<Integer> idsSubList) {
                        return apiClient.clientOrdersDetails(idsSubList).getData();
                    }

                });
    }

    private List<ApiSpecialItem> downloadSpecialItemsDetails(
            final List<ModificationTuple> modificationTuples, final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        // Besides the item details, each batch downloads the picture of every item that declares a
        // content type, so this step's timing covers the image transfers too.
        return downloadWithMoreOps("Special items details",
                SyncWeights.OrdersSpecialItemsDetails, synchronizationManagerListener,
                new DetailsDownloader<ApiSpecialItem>() {

                    @Override
                    protected List<ModificationTuple> getModificationTuples() {
                        return modificationTuples;
                    }
                    @Override
                    protected List<ApiSpecialItem> getDetailsPartly(List<Integer> idsSubList) {
                        // Images are saved to the temp directory under specialItemFileName before
                        // any database row exists. synchronizeSpecialItems attaches them after
                        // syncList has written the rows.
                        List<ApiSpecialItem> specialItems = apiClient.specialItemsDetails(idsSubList).getData();
                        for (ApiSpecialItem specialItem : specialItems) {
                            String filename = specialItemFileName(specialItem.getId());
                            if (specialItem.getPictureContentType() != null) {
                                Content c = apiClient.specialItemImage(specialItem.getId());
                                fileManager.saveToFileAndClose(c.getStream(),
                                        fileManager.getPrivateDir(MY_ORDERS_SYNC_TEMP_DIR), filename);
                            }
                        }
                        return specialItems;
                    }
                });
    }

    /**
     * Plain single-request downloads like this one fetch a whole lookup table with no timestamp or
     * batching.
     */
    private List<ApiPaymentMethod> downloadPaymentMethods(final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {
        return downloadWithMoreOps("Payment methods",
                SyncWeights.OrdersPaymentMethods, synchronizationManagerListener,
                new Downloader<List<ApiPaymentMethod>>() {

                    @Override
                    public List<ApiPaymentMethod> download() {
                        return apiClient.paymentMethods().getData();
                    }

                });
    }

    private List<ApiUplineOrderType> downloadUplineOrderTypes(final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Upline order types",
                SyncWeights.OrdersUplineOrderTypes, synchronizationManagerListener,
                new Downloader<List<ApiUplineOrderType>>() {

                    @Override
                    public List<ApiUplineOrderType> download() {
                        return apiClient.uplineOrderTypes().getData();
                    }

                });
    }

    private List<ApiClientOrderType> downloadClientOrderTypes(final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Client order types",
                SyncWeights.OrdersClientOrderTypes, synchronizationManagerListener,
                new Downloader<List<ApiClientOrderType>>() {

                    @Override
                    public List<ApiClientOrderType> download() {
                        return apiClient.clientOrderTypes().getData();
                    }

                });
    }

    private List<ApiGiftCouponType> downloadGiftCouponTypes(final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Gift coupon type", SyncWeights.GiftCouponType,
                synchronizationManagerListener, new Downloader<List<ApiGiftCouponType>>() {

                    @Override
                    public List<ApiGiftCouponType> download() {
                        return apiClient.giftCouponsTypes().getData();
                    }
                });
    }

    private List<ApiOrderType> downloadOrderTypes(final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Order types", SyncWeights.OrdersOrderTypes,
                synchronizationManagerListener, new Downloader<List<ApiOrderType>>() {

                    @Override
                    public List<ApiOrderType> download() {
                        return apiClient.orderTypes().getData();
                    }

                });
    }

    private List<ApiOrderStatus> downloadOrderStatuses(final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Order statuses", SyncWeights.OrdersOrderStatuses,
                synchronizationManagerListener, new Downloader<List<ApiOrderStatus>>() {

                    @Override
                    public List<ApiOrderStatus> download() {
                        return apiClient.orderStatuses().getData();
                    }

                });
    }

    private List<ApiOrderItemDisposition> downloadOrderItemDispositions(final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Order item dispositions",
                SyncWeights.OrdersItemDispositions, synchronizationManagerListener,
                new Downloader<List<ApiOrderItemDisposition>>() {

                    @Override
                    public List<ApiOrderItemDisposition> download() {
                        return apiClient.orderItemDispositions().getData();
                    }

                });
    }

    private List<ApiClientUplineOrderStatus> downloadClientUplineOrderStatuses(
            final ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Client upline order statuses",
                SyncWeights.OrdersClientUplineOrderStatuses, synchronizationManagerListener,
                new Downloader<List<ApiClientUplineOrderStatus>>() {

                    @Override
                    public List<ApiClientUplineOrderStatus> download() {
                        return apiClient.clientUplineOrderStatuses().getData();
                    }

                });
    }

    private List<ApiSpecialItemType> downloadSpecialItemTypes(final ApiClient apiClient,
            SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Special item types",
                SyncWeights.OrdersSpecialItemTypes, synchronizationManagerListener,
                new Downloader<List<ApiSpecialItemType>>() {

                    @Override
                    public List<ApiSpecialItemType> download() {
                        return apiClient.specialItemTypes().getData();
                    }

                });
    }

    private List<ModificationTuple> downloadModificationTuples(
            final ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {

        // ORDER is an SQL keyword, so the table name is passed in quotes to
        // getLastModificationDate.
        return downloadWithMoreOps("Orders modification tuples",
                SyncWeights.OrdersModificationTuples, synchronizationManagerListener,
                new Downloader<List<ModificationTuple>>() {

                    @Override
                    public List<ModificationTuple> download() {
                        Timestamp lastModificationTimestamp = getLastModificationDate("'ORDER'",
                                        "UPDATE_TIMESTAMP");
                        return apiClient.orders(lastModificationTimestamp).getData();
                    }

                });
    }

    private List<ModificationTuple> downloadSpecialItemsModificationTuples(
            final ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {

        // Reports the same progress weight as the other three tuple downloads, so the weight is
        // published once for each of them.
        return downloadWithMoreOps("Special items modification tuples",
                SyncWeights.OrdersModificationTuples, synchronizationManagerListener,
                new Downloader<List<ModificationTuple>>() {

                    @Override
                    public List<ModificationTuple> download() {
                        Timestamp lastModificationTimestamp = getLastModificationDate("'SPECIAL_ITEM'",
                                        "UPDATE_TIMESTAMP");
                        return apiClient.specialItems(lastModificationTimestamp).getData();
                    }

                });
    }

    private List<ModificationTuple> downloadUplineModificationTuples(
            final ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Upline orders modification tuples",
                SyncWeights.OrdersModificationTuples, synchronizationManagerListener,
                new Downloader<List<ModificationTuple>>() {

                    @Override
                    public List<ModificationTuple> download() {
                        Timestamp lastModificationTimestamp = getLastModificationDate(
                                        "'UPLINE_ORDER'", "UPDATE_TIMESTAMP");
                        return apiClient.uplineOrders(lastModificationTimestamp).getData();
                    }

                });
    }

    private List<ModificationTuple> downloadClientModificationTuples(
            final ApiClient apiClient, SyncManagerListener synchronizationManagerListener) {

        return downloadWithMoreOps("Client orders modification tuples",
                SyncWeights.OrdersModificationTuples, synchronizationManagerListener,
                new Downloader<List<ModificationTuple>>() {

                    @Override
                    public List<ModificationTuple> download() {
                        Timestamp lastModificationTimestamp = getLastModificationDate(
                                        "'CLIENT_ORDER'", "UPDATE_TIMESTAMP");
                        return apiClient.clientOrders(lastModificationTimestamp).getData();
                    }

                });
    }

    /**
     * Formats the table and column names straight into SQL, so only the constant names used above
     * should be passed. It runs through orderDAO whatever the table.
     */
    private Timestamp getLastModificationDate(String table, String lastModificationDateColumn) {
        Timestamp ts = orderDAO.selectObject(
                String.format("SELECT MAX(%s) FROM %s", lastModificationDateColumn, table), null,
                new TimestampRowHandler());
        // An empty table makes MAX return null. The epoch timestamp then stands in, so the first
        // sync asks the server for everything.
        if (ts == null) {
            ts = new Timestamp(0);
        }
        return ts;
    }

    /**
     * Calls the downloader once, then logs the elapsed time and publishes the weight. If
     * download() throws, the exception propagates with no log line and no progress report.
     */
    private <T> T downloadWithMoreOps(final String syncInfo, final SyncWeights weight,
            SyncManagerListener synchronizationManagerListener, Downloader<T> downloader) {
        Timer timer = new Timer();
        T downloadedData;
        downloadedData = downloader.download();
        timer.stop();
        AppLog.d(this, "SyncTime. %s download finished after: %s.", syncInfo, timer.prettyElapsed());
        publishProgress(synchronizationManagerListener, weight);
        return downloadedData;
    }

    /**
     * Callers may pass a null listener, as synchronizeOrders(apiClient) and the archive methods
     * do. Progress is then silently skipped.
     */
    private void publishProgress(SyncManagerListener synchronizationManagerListener,
            SyncWeights weight) {
        if (synchronizationManagerListener != null) {
            synchronizationManagerListener.publishSyncProgress(weight);
        }
    }

    /**
     * Archives on the server, then resyncs upline orders only, without a listener and outside the
     * transaction that synchronizeOrders opens. Lookup tables are not refreshed first.
     */
    @Override
    public void uplineOrderToArchive(ApiClient apiClient, Integer orderId) {
        apiClient.archiveUplineOrder(orderId).getData();
        this.synchronizeUplineOrders(apiClient, null);
    }

    /**
     * Same sequence for client orders. The server call comes first, and the resync then pulls the
     * updated client orders, deleting locally any id the server no longer lists.
     */
    @Override
    public void clientOrderToArchive(ApiClient apiClient, Integer orderId) {
        apiClient.archiveClientOrder(orderId).getData();
        this.synchronizeClientOrders(apiClient, null);
    }
}
