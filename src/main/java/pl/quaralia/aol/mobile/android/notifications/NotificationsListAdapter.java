/*
 * Binds stored notifications to list rows and turns a tap on a row into navigation to the matching
 * module. getView fills each row with the event time and message, highlights unseen items and
 * attaches a NotificationOnClickListener. The listener marks the item seen and picks a path by
 * notification type and user permission. When connected, it stores the notification's target
 * identifier in chosenTargetId, runs a sync of the related data, then calls a goto method; when
 * not connected, it calls the goto method at once. Each goto method reads chosenTargetId to choose
 * between a list screen and a detail screen, and between a left-menu module on tablets and a
 * started activity on phones.
 */
package pl.quaralia.aol.mobile.android.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.customers.CustomersManager;
import pl.quaralia.aol.mobile.android.customers.CustomersRegistrationDetailsActivity;
import pl.quaralia.aol.mobile.android.customers.CustomersRegistrationListActivity;
import pl.quaralia.aol.mobile.android.customers.CustomersRegistrationListFragment;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsListActivity;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsListFragment;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsManager;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.orders.IncomingOrderWrapper;
import pl.quaralia.aol.mobile.android.orders.IncomingOrdersClientOrderDetailsActivity;
import pl.quaralia.aol.mobile.android.orders.IncomingOrdersListActivity;
import pl.quaralia.aol.mobile.android.orders.IncomingOrdersUplineOrderDetailsActivity;
import pl.quaralia.aol.mobile.android.orders.MyHistoryOrderWrapper;
import pl.quaralia.aol.mobile.android.orders.OrdersHistoryListActivity;
import pl.quaralia.aol.mobile.android.orders.OrdersHistoryOrderDetailsActivity;
import pl.quaralia.aol.mobile.android.orders.OrdersManager;
import pl.quaralia.aol.mobile.android.orders.OrdersSubmoduleFragment;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringDetailsActivity;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringListActivity;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringListFragment;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.ClientRegistration;
import pl.quaralia.aol.mobile.or.GiftCoupon;
import pl.quaralia.aol.mobile.or.Notification;
import pl.quaralia.aol.mobile.or.NotificationTypeDICT;
import pl.quaralia.aol.mobile.or.OnlineRegistration;
import pl.quaralia.aol.mobile.or.UplineOrder;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;

/**
 * Adapter over Notification items; rows are built from notifications_list_row, except for the
 * NoNotification placeholder, which has its own layout.
 */
public class NotificationsListAdapter extends ArrayAdapter<Notification> {

	/**
	 * Target of the last tapped notification. It is set on the online path, before the sync
	 * starts. Offline it is cleared, and a null value makes each goto method open
	 * the list screen instead of a detail screen.
	 */
	private String chosenTargetId;

	/**
	 * Looked up once, when the adapter is created; onClick uses it to store the seen flag.
	 */
	private NotificationsManager notificationsManager = AppController
			.getManager(NotificationsManager.class);

	/**
	 * Supplies the hosting activity for sync tasks and the left menu used for tablet navigation.
	 */
	private final NotificationsFragment fragment;

	/**
	 * Starts with an empty backing list.
	 */
	public NotificationsListAdapter(Context context,
			NotificationsFragment notificationsActivity) {
		this(context, new ArrayList<Notification>(), notificationsActivity);
	}

	public NotificationsListAdapter(Context context,
			List<Notification> news,
			NotificationsFragment notificationsActivity) {
		// getView creates the rows itself, so rows come from the layouts inflated there.
		super(context, R.layout.notifications_list_row, news);
		fragment = notificationsActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Notification notification = getItem(position);
		LayoutInflater inflater = LayoutInflater.from(getContext());

		View rowView;

		// The placeholder item gets its own layout, ignores convertView and has no click listener.
		if (notification instanceof NotificationsFragment.NoNotification) {
			rowView = inflater.inflate(R.layout.notifications_no_notifications,
					parent, false);
		} else {

			// Check if an existing view is being reused, otherwise inflate the
			// view
			if (convertView != null) {
				rowView = convertView;
			} else {
				new LinearLayout(this.getContext());
				rowView = inflater.inflate(R.layout.notifications_list_row,
						parent, false);
			}

			TextView publicationDate = (TextView) rowView
					.findViewById(R.id.notifications_publicationDate);

			TimeManager timeManager = AppController
					.getManager(TimeManager.class);

			publicationDate.setText(timeManager
					.formatDateWithTime(notification.getEventTimestamp()));

			TextView content = (TextView) rowView
					.findViewById(R.id.notification_content);

			TextView newNotification = (TextView) rowView
					.findViewById(R.id.notifications_new);

			// Both branches set the style and the label visibility, because a recycled row keeps
			// the state of the item it showed before; without the else branch, a reused row from
			// an unseen item would keep its new label while showing a seen one.
			if (!notification.getIsSeen()) {
				content.setTextAppearance(getContext(),
						R.style.notification_list_content_highlighted);
				newNotification.setVisibility(View.VISIBLE);
			} else {
				content.setTextAppearance(getContext(),
						R.style.notification_list_content);
				newNotification.setVisibility(View.GONE);
			}

			content.setText(notification.getMessage());

			// A fresh listener is attached on every bind, so a recycled row always acts on the
			// notification it currently shows.
			rowView.setOnClickListener(new NotificationOnClickListener(
					notification, this));
		}
		return rowView;
	}

	/**
	 * Holds the notification it was created for; parent is the adapter whose chosenTargetId the
	 * goto methods read.
	 */
	class NotificationOnClickListener implements View.OnClickListener {

		public Notification notification;
		private final NotificationsListAdapter parent;

		public NotificationOnClickListener(Notification notification,
				NotificationsListAdapter parent) {
			this.notification = notification;
			this.parent = parent;
		}

		@Override
		public void onClick(View v) {

			// The seen flag is stored before any navigation, so the tap counts even when the type
			// or permission leads nowhere.
			notificationsManager.setNotificationSeen(notification);

			// The clicked row is restyled directly so it looks seen at once, without rebuilding
			// the list.
			TextView content = (TextView) v
					.findViewById(R.id.notification_content);

			content.setTextAppearance(getContext(),
					R.style.notification_list_content);
			TextView newNotification = (TextView) v
					.findViewById(R.id.notifications_new);
			newNotification.setVisibility(View.GONE);

			UserManager userManager = AppController
					.getManager(UserManager.class);

			NetworkManager networkmanager = AppController
					.getManager(NetworkManager.class);

			// Dispatch by type id. Each branch needs its own permission, and an unknown type or a
			// missing permission leaves the tap with only the seen update.
			if (notification.getNotificationTypeId().equals(
					NotificationTypeDICT.NEW_DOWNLINE_REGISTERED.getId())) {

				if (userManager
						.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_SPONSORING)) {

					// The target id is stored before the sync because onPostSync calls the goto
					// method, which reads the field when it runs; a later tap that changes the
					// field before then changes what opens.
					if (networkmanager.isConnected()) {

						parent.setChosenTargetId(notification
								.getTargetIdentifier());

						// doSync runs the sponsoring invitation sync, and onPostSync opens the
						// screen afterwards, so the lookup by request number runs against the
						// synced data.
						new SynchronizeTask<Void, Void>(
								(AolActivity) fragment
										.getActivity()) {
							@Override
							protected Void doSync(Void... params) {

								SyncManager syncManager = AppController
										.getManager(SyncManager.class);

								syncManager.syncSponsoringInvitations();

								return null;
							}

							@Override
							protected void onPostSync(Void result) {
								AppLog.d(this, "start activity online after sync");

								gotoSponsoringInvitation();
							}

						}.executeIfConnected();
					} else {
						parent.setChosenTargetId(null);
						AppLog.d(this, "start activity online");
						gotoSponsoringInvitation();
					}
				}
			} else if (notification.getNotificationTypeId().equals(
					NotificationTypeDICT.NEW_INCOMING_ORDER.getId())) {
				if (userManager
						.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_ORDERING_INCOMING_ORDERS)) {
					// Same pattern as the sponsoring branch, with an order sync before
					// gotoIncomingOrders.
					if (networkmanager.isConnected()) {

						parent.setChosenTargetId(notification
								.getTargetIdentifier());

						new SynchronizeTask<Void, Void>(
								(AolActivity) fragment
										.getActivity()) {
							@Override
							protected Void doSync(Void... params) {

								SyncManager syncManager = AppController
										.getManager(SyncManager.class);

								syncManager.syncOrders();

								return null;
							}

							@Override
							protected void onPostSync(Void result) {
								AppLog.d(this, "start activity online after sync");
								gotoIncomingOrders();

							}

						}.executeIfConnected();
					} else {
						parent.setChosenTargetId(null);
						AppLog.d(this, "start activity online");
						gotoIncomingOrders();
					}
				}
			} else if (notification.getNotificationTypeId().equals(
					NotificationTypeDICT.ORDER_STATUS_CHANGE.getId())) {
				if (userManager
						.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_ORDERING_ORDERS)) {
					// Also syncs orders, but then opens the user's own order history instead of
					// incoming orders.
					if (networkmanager.isConnected()) {

						parent.setChosenTargetId(notification
								.getTargetIdentifier());

						new SynchronizeTask<Void, Void>(
								(AolActivity) fragment
										.getActivity()) {
							@Override
							protected Void doSync(Void... params) {

								SyncManager syncManager = AppController
										.getManager(SyncManager.class);

								syncManager.syncOrders();

								return null;
							}

							@Override
							protected void onPostSync(Void result) {
								AppLog.d(this, "start activity online after sync");
								gotoMyOrders();
							}

						}.executeIfConnected();

					} else {
						parent.setChosenTargetId(null);
						AppLog.d(this, "start activity online");
						gotoMyOrders();
					}
				}
			} else if (notification.getNotificationTypeId().equals(
					NotificationTypeDICT.NEW_GIFT_COUPON.getId())
					|| notification.getNotificationTypeId().equals(
							NotificationTypeDICT.GIFT_COUPON_STATUS_CHANGE
									.getId())) {

				// One permission covers both gift coupon types, and both lead to gotoGiftCoupons
				// after a gift coupon sync.
				if (userManager
						.hasPermission(UserPermissionDICT.APP_GIFT_COUPONS_USAGE)) {

					if (networkmanager.isConnected()) {

						parent.setChosenTargetId(notification
								.getTargetIdentifier());

						new SynchronizeTask<Void, Void>(
								(AolActivity) fragment
										.getActivity()) {
							@Override
							protected Void doSync(Void... params) {

								SyncManager syncManager = AppController
										.getManager(SyncManager.class);

								syncManager.syncGiftCoupons();

								return null;
							}

							@Override
							protected void onPostSync(Void result) {
								AppLog.d(this, "start activity online after sync");
								gotoGiftCoupons();
							}

						}.executeIfConnected();
					} else {
						parent.setChosenTargetId(null);
						AppLog.d(this, "start activity online");
						gotoGiftCoupons();
					}
				}
			} else if (notification.getNotificationTypeId().equals(
					NotificationTypeDICT.NEW_CUSTOMER_REGISTERED.getId())) {
				if (userManager
						.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_CUSTOMERS)) {

					// Customer registrations are synced before gotoCustomerRegistrationDetails
					// looks up the request number.
					if (networkmanager.isConnected()) {

						parent.setChosenTargetId(notification
								.getTargetIdentifier());

						new SynchronizeTask<Void, Void>(
								(AolActivity) fragment
										.getActivity()) {
							@Override
							protected Void doSync(Void... params) {

								SyncManager syncManager = AppController
										.getManager(SyncManager.class);

								syncManager.syncCustomerRegistrations();

								return null;
							}

							@Override
							protected void onPostSync(Void result) {
								AppLog.d(this, "start activity online after sync");
								gotoCustomerRegistrationDetails();
							}

						}.executeIfConnected();
					} else {
						parent.setChosenTargetId(null);
						AppLog.d(this, "start activity online");
						gotoCustomerRegistrationDetails();
					}
				}
			}
		}
	}

	/**
	 * Opens one customer registration when a target id is set, otherwise the registration list.
	 * For example, target "1024" is looked up as request number 1024, and the registration's own
	 * id, not the request number, is passed on under my-customer-registration-id-param.
	 */
	private void gotoCustomerRegistrationDetails() {

		if (getChosenTargetId() == null) {
			Intent intent = new Intent(NotificationsListAdapter.this
					.getContext(), CustomersRegistrationListActivity.class);
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
			// Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Tablets open the module inside the left menu with null extras instead of starting an
			// activity.
			if (AppController.isTablet()) {

				fragment.getLeftMenu().startModule(
						CustomersRegistrationListFragment.class, null);

			} else {
				NotificationsListAdapter.this.getContext().startActivity(intent);
			}
		} else {

			Integer requestNumber = null;
			// A non-numeric target id throws a RuntimeException, so the tap fails instead of
			// opening a screen.
			try {
				requestNumber = Integer.valueOf(getChosenTargetId());
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"There is no registration with request number: "
								+ getChosenTargetId());
			}

			CustomersManager customersManager = AppController
					.getManager(CustomersManager.class);

			ClientRegistration registration = customersManager
					.getClientRegistrationWithRequestNumber(requestNumber);

			// If no registration matches, nothing opens, not even the list.
			if (registration != null) {

				Intent intent = new Intent(NotificationsListAdapter.this
						.getContext(),
						CustomersRegistrationDetailsActivity.class);

				intent.putExtra(
						"my-customer-registration-id-param",
						registration.getId().intValue());

				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// Tablets get the same id in a Bundle for the list fragment module; phones start
				// the details activity with the intent.
				if (AppController.isTablet()) {
					Bundle extras = new Bundle();
					extras.putSerializable(
							"my-customer-registration-id-param",
							registration.getId().intValue());

					fragment.getLeftMenu().startModule(
							CustomersRegistrationListFragment.class, extras);

				} else {

					NotificationsListAdapter.this.getContext().startActivity(
							intent);
				}
			}
		}
	}

	/**
	 * Opens the incoming orders list when no target id is set; otherwise it opens the order whose
	 * id is parsed from the target, in a screen chosen by the original order's type.
	 */
	private void gotoIncomingOrders() {

		if (getChosenTargetId() == null) {
			Intent intent = new Intent(NotificationsListAdapter.this
					.getContext(), IncomingOrdersListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (AppController.isTablet()) {
				fragment.getLeftMenu()
						.startModule(OrdersSubmoduleFragment.class, null);
			} else {
				NotificationsListAdapter.this.getContext().startActivity(intent);
			}
		} else {
			Integer orderId = null;
			try {
				orderId = Integer.valueOf(getChosenTargetId());
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"There is no order with front end number: "
								+ getChosenTargetId());
			}

			OrdersManager ordersManager = AppController
					.getManager(OrdersManager.class);

			IncomingOrderWrapper order = ordersManager
					.getIncomingOrder(orderId);

			if (order != null) {

				Intent intent = null;

				// UplineOrder originals use the upline details activity; any other type uses the
				// client order details activity.
				if (order.getOriginalOrder() instanceof UplineOrder) {
					intent = new Intent(
							NotificationsListAdapter.this.getContext(),
							IncomingOrdersUplineOrderDetailsActivity.class);
				} else {
					intent = new Intent(
							NotificationsListAdapter.this.getContext(),
							IncomingOrdersClientOrderDetailsActivity.class);
				}

				// The whole wrapper goes in the extras, so the details screen gets the order data
				// itself rather than an id.
				intent.putExtra(IncomingOrderWrapper.INCOMING_ORDER, order);

				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				if (AppController.isTablet()) {
					Bundle extras = new Bundle();
					extras.putSerializable(IncomingOrderWrapper.INCOMING_ORDER,
							order);

					fragment.getLeftMenu().startModule(
							OrdersSubmoduleFragment.class, extras);
				} else {
					NotificationsListAdapter.this.getContext().startActivity(
							intent);
				}
			}
		}
	}

	/**
	 * Opens the order history list, or one history order found by the integer parsed from the
	 * target id; unlike gotoIncomingOrders it uses getHistoryOrder and a single details activity.
	 */
	private void gotoMyOrders() {

		if (getChosenTargetId() == null) {
			Intent intent = new Intent(NotificationsListAdapter.this
					.getContext(), OrdersHistoryListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (AppController.isTablet()) {
				fragment.getLeftMenu()
						.startModule(OrdersSubmoduleFragment.class, null);
			} else {
				NotificationsListAdapter.this.getContext().startActivity(intent);
			}
		} else {

			// The intent is built before parsing, but it is only started when an order is found.
			Intent intent = new Intent(NotificationsListAdapter.this
					.getContext(), OrdersHistoryOrderDetailsActivity.class);

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Integer orderId = null;
			try {
				orderId = Integer.valueOf(getChosenTargetId());
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"There is no order with id: " + getChosenTargetId());
			}

			OrdersManager ordersManager = AppController
					.getManager(OrdersManager.class);

			MyHistoryOrderWrapper order = ordersManager
					.getHistoryOrder(orderId);

			// If no history order matches, nothing opens.
			if (order != null) {

				intent.putExtra(MyHistoryOrderWrapper.ORDER, order);

				if (AppController.isTablet()) {
					Bundle extras = new Bundle();
					extras.putSerializable(MyHistoryOrderWrapper.ORDER, order);
					fragment.getLeftMenu().startModule(
							OrdersSubmoduleFragment.class, extras);
				} else {
					NotificationsListAdapter.this.getContext().startActivity(
							intent);
				}
			}
		}
	}

	/**
	 * Opens the sponsoring list, or one online registration found by request number.
	 */
	private void gotoSponsoringInvitation() {

		if (getChosenTargetId() == null) {
			Intent intent = new Intent(NotificationsListAdapter.this
					.getContext(), SponsoringListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (AppController.isTablet()) {
				fragment.getLeftMenu().startModule(SponsoringListFragment.class,
						null);
			} else {
				NotificationsListAdapter.this.getContext().startActivity(intent);
			}
		} else {

			Intent intent = new Intent(NotificationsListAdapter.this
					.getContext(), SponsoringDetailsActivity.class);

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// Unlike the other goto methods, a non-numeric target id does not throw: the request
			// number stays -1 and the lookup goes ahead with it, so "abc" is looked up as -1.
			Integer requestNumber = -1;
			try {
				requestNumber = Integer.valueOf(getChosenTargetId());
			} catch (NumberFormatException e) {}

			SponsoringManager sponsoringManager = AppController
					.getManager(SponsoringManager.class);

			OnlineRegistration o = sponsoringManager
					.getOnlineRegistrationByRequestNumber(requestNumber);

			// The registration's id is put in the intent, and on tablets the intent's extras are
			// reused as module arguments, so both paths carry the same key.
			if (o != null) {
				intent.putExtra(
						"online-registration-id-param",
						o.getId().intValue());

				if (AppController.isTablet()) {
					fragment.getLeftMenu().startModule(
							SponsoringListFragment.class, intent.getExtras());
				} else {
					NotificationsListAdapter.this.getContext().startActivity(intent);
				}
			}
		}
	}

	/**
	 * Opens the gift coupon list; when a target id is set, it passes the matching coupon's id to
	 * the same list screen.
	 */
	private void gotoGiftCoupons() {

		if (getChosenTargetId() == null) {
			if (AppController.isTablet()) {
				fragment.getLeftMenu().startModule(
						GiftCouponsListFragment.class, null);
			} else {
				Intent intent = new Intent(NotificationsListAdapter.this
						.getContext(), GiftCouponsListActivity.class);

				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				NotificationsListAdapter.this.getContext().startActivity(intent);
			}
		} else {
			// The target id is used as a string identifier here, without Integer parsing, so this
			// method has no NumberFormatException path.
			String identifier = getChosenTargetId();

			GiftCouponsManager giftCouponsManager = AppController
					.getManager(GiftCouponsManager.class);

			GiftCoupon gc = giftCouponsManager
					.getGiftCouponByIdentifier(identifier);

			// If no coupon matches the identifier, nothing opens.
			if (gc != null) {

				Intent intent = new Intent(NotificationsListAdapter.this
						.getContext(), GiftCouponsListActivity.class);

				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// The key "id" holds gc.getId(), not the target identifier.
				intent.putExtra("id", gc.getId().intValue());

				if (AppController.isTablet()) {
					fragment.getLeftMenu().startModule(
							GiftCouponsListFragment.class, intent.getExtras());
				} else {
					NotificationsListAdapter.this.getContext().startActivity(intent);
				}
			}
		}
	}

	/**
	 * Set by the click listener before each navigation; the goto methods read it through
	 * getChosenTargetId.
	 */
	public void setChosenTargetId(String targetIdentifier) {
		chosenTargetId = targetIdentifier;
	}

	public String getChosenTargetId() {
		return chosenTargetId;
	}
}
