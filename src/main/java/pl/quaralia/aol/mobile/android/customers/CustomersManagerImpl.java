/*
 * Keeps the device's local tables of customers, customer registrations, tax offices and
 * registration statuses in step with the server through an ApiClient, and answers local queries
 * over them. The synchronize methods fetch a list from the server, compare it with local rows,
 * then update, insert or delete local rows. The customer and registration passes also read and
 * then advance a last-sync timestamp kept by SyncTimestampManager. The other methods either copy
 * local entities into API beans and send them to the server, or read through DAOs fetched once in
 * the constructor. The add-customer state lives only in a field, between a set call and later get
 * calls.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Context;

import com.google.common.base.Strings;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.customers.ApiClientAdditionalDetailType;
import pl.quaralia.aol.api.customers.ApiClientAdditionalDetailValue;
import pl.quaralia.aol.api.customers.ApiClientRegAdditionalDetailValue;
import pl.quaralia.aol.api.customers.ApiClientRegistration;
import pl.quaralia.aol.api.customers.ApiClientRegistrationStatus;
import pl.quaralia.aol.api.customers.ApiCreateAccountSummary;
import pl.quaralia.aol.api.customers.ApiCustomer;
import pl.quaralia.aol.api.customers.ApiCustomerDetails;
import pl.quaralia.aol.api.customers.ApiCustomerInfo;
import pl.quaralia.aol.api.customers.ApiCustomerRegistrationDetails;
import pl.quaralia.aol.api.customers.ApiCustomerRegistrationInfo;
import pl.quaralia.aol.api.customers.ApiTaxOffice;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailTypeDAO;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailTypeDICT;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValueDAO;
import pl.quaralia.aol.mobile.or.ClientDAO;
import pl.quaralia.aol.mobile.or.ClientOrder;
import pl.quaralia.aol.mobile.or.ClientOrderDAO;
import pl.quaralia.aol.mobile.or.ClientOrderItemDAO;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValueDAO;
import pl.quaralia.aol.mobile.or.ClientRegistration;
import pl.quaralia.aol.mobile.or.ClientRegistrationDAO;
import pl.quaralia.aol.mobile.or.ClientRegistrationStatus;
import pl.quaralia.aol.mobile.or.ClientRegistrationStatusDAO;
import pl.quaralia.aol.mobile.or.ShoppingList;
import pl.quaralia.aol.mobile.or.ShoppingListDAO;
import pl.quaralia.aol.mobile.or.TaxOffice;
import pl.quaralia.aol.mobile.or.TaxOfficeDAO;

/**
 * Every DAO and manager used below is resolved once at construction and reused for the life of the
 * instance, so each method works against the same DaoManager.
 */
public class CustomersManagerImpl implements CustomersManager {

	private DaoManager daoManager;
	private SyncTimestampManager syncTimestampManager;
	private PreferencesManager preferencesManager;
	private ClientRegistrationDAO clientRegistrationDAO;
	private ClientRegistrationStatusDAO clientRegistrationStatusDAO;
	private ClientDAO clientDAO;
	private ClientAdditionalDetailValueDAO clientAdditionalDetailValueDAO;
	private ClientRegAdditionalDetailValueDAO clientRegAdditionalDetailValueDAO;
	private ClientAdditionalDetailTypeDAO clientAdditionalDetailTypeDAO;
	private ClientOrderDAO clientOrderDAO;
	private ClientOrderItemDAO clientOrderItemDAO;
	private ShoppingListDAO shoppingListDAO;
	private TaxOfficeDAO taxOfficeDAO;
	/**
	 * Held only in memory on this instance and never written to a DAO; it stays null until
	 * setAddCustomerState is called.
	 */
	private CustomersAddState customerAddState;

	/**
	 * AppController must already supply DaoManager, SyncTimestampManager and PreferencesManager
	 * here, because every DAO field is fetched through daoManager in this constructor and no
	 * method fetches them later.
	 */
	public CustomersManagerImpl(Context context) {
		daoManager = AppController.getManager(DaoManager.class);
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		clientRegistrationDAO = daoManager.getDao(ClientRegistrationDAO.class);
		clientRegistrationStatusDAO = daoManager.getDao(ClientRegistrationStatusDAO.class);
		clientDAO = daoManager.getDao(ClientDAO.class);
		clientAdditionalDetailValueDAO = daoManager.getDao(ClientAdditionalDetailValueDAO.class);
		clientRegAdditionalDetailValueDAO = daoManager.getDao(ClientRegAdditionalDetailValueDAO.class);
		clientAdditionalDetailTypeDAO = daoManager.getDao(ClientAdditionalDetailTypeDAO.class);
		clientOrderDAO = daoManager.getDao(ClientOrderDAO.class);
		clientOrderItemDAO = daoManager.getDao(ClientOrderItemDAO.class);
		shoppingListDAO = daoManager.getDao(ShoppingListDAO.class);
		taxOfficeDAO = daoManager.getDao(TaxOfficeDAO.class);
	}

	/**
	 * Builds a SQL WHERE text with ? placeholders and a matching argument list, then lets the DAO
	 * run it with NAME as the order. Each active filter adds one clause, and clauses are joined
	 * with AND. The filter object itself must not be null, since every branch reads from it.
	 */
	@Override
	public List<Client> getClients(CustomersFilter customersFilter, CustomersConstants.CustomerComparator customerComparator) {
		// Arguments are added in the same order as their ? placeholders are appended to where, and
		// the DAO binds them by position, so the two must stay in step.
		List<String> whereArgsList = new ArrayList<>();
		StringBuilder where = new StringBuilder();

		// Set once a clause has been written, so each later clause knows it needs a leading AND;
		// the first clause gets none.
		boolean and = false;
		Calendar now;

		// A null option or ANY adds no bound at all, so last order date does not narrow the
		// result.
		if (customersFilter.getLastOrderDate() != null && !CustomersFilter.DateOption.ANY.equals(customersFilter.getLastOrderDate())) {
			CustomersFilter.DateOption lastOrderDateOption = customersFilter.getLastOrderDate();
			now = Calendar.getInstance();
			if (CustomersFilter.DateOption.LAST_24_HOURS.equals(lastOrderDateOption)) {
				// Calendar.HOUR minus 24 moves the bound exactly one day back, for example from
				// 10:00 today to 10:00 yesterday; the other options move back 7 or 30 calendar
				// days.
				now.add(Calendar.HOUR, -24);
			} else if (CustomersFilter.DateOption.LAST_7_DAYS.equals(lastOrderDateOption)) {
				now.add(Calendar.DATE, -7);
			} else if (CustomersFilter.DateOption.LAST_30_DAYS.equals(lastOrderDateOption)) {
				now.add(Calendar.DATE, -30);
			} else {
				// For an option not listed here, the error is logged but the clause is still
				// added, with now left at the current time, so only rows dated from this moment on
				// pass.
				AppLog.e(this, "Unhandled date option id", lastOrderDateOption);
			}

			where.append("LAST_ORDER_DATE").append(" >= ? ");
			// Wrapping in a Timestamp and calling getTime returns the same epoch milliseconds, so
			// the argument is those milliseconds as a decimal string, compared against
			// LAST_ORDER_DATE.
			String arg = String.valueOf(new java.sql.Timestamp(now.getTimeInMillis()).getTime());
			whereArgsList.add(arg);

			and = true;
		}

		// Same bound logic as the order date above, applied to LAST_LOGIN_DATE and joined with AND
		// when an order-date clause already exists.
		if (customersFilter.getLastLoginDate() != null && !CustomersFilter.DateOption.ANY.equals(customersFilter.getLastLoginDate())) {
			if (and) {
				where.append(" AND ");
			}
			CustomersFilter.DateOption lastLoginDateOption = customersFilter.getLastLoginDate();
			now = Calendar.getInstance();
			if (CustomersFilter.DateOption.LAST_24_HOURS.equals(lastLoginDateOption)) {
				now.add(Calendar.HOUR, -24);
			} else if (CustomersFilter.DateOption.LAST_7_DAYS.equals(lastLoginDateOption)) {
				now.add(Calendar.DATE, -7);
			} else if (CustomersFilter.DateOption.LAST_30_DAYS.equals(lastLoginDateOption)) {
				now.add(Calendar.DATE, -30);
			} else {
				AppLog.e(this, "Unhandled date option id", lastLoginDateOption);
			}

			where.append("LAST_LOGIN_DATE").append(" >= ? ");
			String arg = String.valueOf(new java.sql.Timestamp(now.getTimeInMillis()).getTime());
			whereArgsList.add(arg);

			and = true;
		}

		// The name is matched as a substring on both sides, for example "Kow" becomes "%Kow%". Any
		// % or _ typed by the user also acts as a LIKE wildcard.
		if (!Strings.isNullOrEmpty(customersFilter.getCustomerName())) {
			if (and) {
				where.append(" AND ");
			}
			and = true;
			where.append("NAME").append(" like ? ");
			whereArgsList.add("%" + customersFilter.getCustomerName() + "%");
		}

		// The customer number must match exactly, unlike the name, which matches a substring.
		if (!Strings.isNullOrEmpty(customersFilter.getCustomerNumber())) {
			if (and) {
				where.append(" AND ");
			}
			and = true;
			where.append("BE_CUSTOMER_NUMBER").append(" = ? ");
			whereArgsList.add(customersFilter.getCustomerNumber());
		}

		// Same rule as hasAccount: created and not deleted. This clause is always appended last,
		// so it does not need to set and.
		if (customersFilter.getShowOnlyCustomersWithAccount()) {
			if (and) {
				where.append(" AND ");
			}
			where.append("ACCOUNT_CREATION_DATE").append(" is not null");
			where.append(" AND ").append("ACCOUNT_DELETION_DATE").append(" is null");
		}

		// With no active filter, where stays empty and whereArgs has length zero.
		String[] whereArgs = whereArgsList.toArray(new String[whereArgsList.size()]);

		return clientDAO.getClientList(where.toString(), whereArgs, "NAME");
	}

	/**
	 * Replaces the whole local tax office table with the server's list. The new rows are built in
	 * full before anything is deleted, so a failure while converting leaves the old rows in place.
	 */
	@Override
	public void synchronizeTaxOffices(ApiClient apiClient) {
		List<ApiTaxOffice> apiTaxOffices = apiClient.customersTaxOffices().getData();
		List<TaxOffice> taxOffices = new ArrayList<>();
		for (ApiTaxOffice apiTaxOffice : apiTaxOffices) {
			TaxOffice taxOffice = new TaxOffice(apiTaxOffice.getId(), apiTaxOffice.getTaxOfficeNumber(), apiTaxOffice.getName());
			taxOffices.add(taxOffice);
		}
		// Deletion runs before insertion, so between these two calls the table holds no tax
		// offices.
		taxOfficeDAO.delete();
		taxOfficeDAO.insert(taxOffices);
	}

	/**
	 * Upserts each status from the server by primary key. Statuses that exist only locally are
	 * never removed here.
	 */
	@Override
	public void synchronizeCustomerRegistrationStatuses(ApiClient apiClient) {
		List<ApiClientRegistrationStatus> apiStatues = apiClient.customersRegistrationStatuses().getData();
		for (ApiClientRegistrationStatus apiStatus : apiStatues) {
			// The lookup only decides between update and insert; the old row's contents are not
			// used.
			ClientRegistrationStatus oldStatus = clientRegistrationStatusDAO.getByPK(apiStatus.getId());
			ClientRegistrationStatus newStatus = new ClientRegistrationStatus(apiStatus.getId(), apiStatus.getName(), apiStatus.getCode(), apiStatus.getAs400Code());
			if (oldStatus != null) {
				clientRegistrationStatusDAO.update(newStatus);
			} else {
				clientRegistrationStatusDAO.insert(newStatus);
			}
		}
	}

	/**
	 * Runs three ordered steps against the server list fetched since the last sync: push local
	 * deletions to the server, pull server changes into local rows, then drop local rows the
	 * server no longer lists. Only after all three steps is the sync timestamp moved forward.
	 */
	@Override
	public void synchronizeCustomers(ApiClient apiClient) {
		ApiData<List<ApiCustomerInfo>> apiData = apiClient.customersList(syncTimestampManager.getMyCustomersLastSyncTimestamp());
		List<ApiCustomerInfo> customerInfosFromApi = apiData.getData();
		// A null or empty server list skips every step and leaves the timestamp unchanged, so the
		// next run passes the same timestamp again.
		if (customerInfosFromApi != null && !customerInfosFromApi.isEmpty()) {
			// 1. Remove on the server customers deleted locally, unless they were modified on the server
			List<ApiCustomerInfo> remote = new ArrayList<ApiCustomerInfo>(customerInfosFromApi);
			// Local rows are wrapped as beans with modified set to false, so they can be compared
			// with the server beans through ApiCustomerInfo equality.
			List<ApiCustomerInfo> local = getCustomerInfoBeans(clientDAO.getClientList());
			AppLog.d(this, "Step 1. Customers: remote = %s ", remote);
			AppLog.d(this, "Step 1. Customers: local = %s", local);
			// removeAll returns true only when at least one remote entry equalled a local one. If
			// no remote customer matches any local one, nothing is removed from remote, the call
			// returns false, and this step does not run at all.
			if (remote.removeAll(local)) {
				AppLog.d(this, "Step 1. Customers: remote - local = %s ", remote);
				for (ApiCustomerInfo customerInfoBean : remote) {
					if (!customerInfoBean.isModified()) {
						AppLog.i(this, "Step 1. Customer %d removed locally, trying to remove on server.", customerInfoBean.getCustomerId());
						deleteCustomerOnServer(apiClient, customerInfoBean.getCustomerId());
					} else {
						// modified on the server - abort removing
						AppLog.i(this,
								"Step 1. Customer %d removed locally, but marked as modified on server. Not removing.",
								customerInfoBean.getCustomerId());
					}
				}
			}

			// 2. Updating modified customers
			remote = new ArrayList<ApiCustomerInfo>(customerInfosFromApi);
			local = getCustomerInfoBeans(clientDAO.getClientList());
			// remoteIds collects every id in the server list, modified or not. Step 3 depends on
			// it to decide which local rows to delete.
			Set<Integer> remoteIds = new HashSet<>();
			List<Integer> customersToUpdate = new ArrayList<>();
			for (ApiCustomerInfo customerInfoBean : remote) {
				remoteIds.add(customerInfoBean.getCustomerId());
				if (customerInfoBean.isModified()) {
					customersToUpdate.add(customerInfoBean.getCustomerId());
				}
			}

			AppLog.d(this, "Step 2. Customers to update: %s ", customersToUpdate);
			if (!customersToUpdate.isEmpty()) {
				// One request fetches details for all modified ids. The loop then walks the keys
				// of the returned map, so an id the server leaves out of the response is neither
				// updated nor inserted.
				Map<Integer, ApiCustomerDetails> apiCustomersData = apiClient.customersDetails(customersToUpdate)
						.getData();
				for (Integer customerId : apiCustomersData.keySet()) {
					ApiCustomer apiCustomer = apiCustomersData.get(customerId).getClient();
					// Every ApiCustomer field is copied, so the local row is fully replaced by the
					// server's values rather than merged with them.
					Client client = new Client(apiCustomer.getId(), apiCustomer.getLandId(), apiCustomer.getName(), apiCustomer.getBravimexAgreementNumber(), apiCustomer.getBeCustomerNumber(), apiCustomer.getPrivacyPolicyAccepted(), apiCustomer.getTermsOfUseAccepted(), apiCustomer.getRegisteredByCustomer(), apiCustomer.getShowInfoAboutDeleting(), apiCustomer.getVisitsTotal(), apiCustomer.getRegistrationDate(), apiCustomer.getUpdateTimestamp(), apiCustomer.getIsWaiting(), apiCustomer.getAccountCreationDate(), apiCustomer.getAccountDeletionDate(), apiCustomer.getLastLoginDate(), apiCustomer.getLastOrderDate(), apiCustomer.getLockDate(), apiCustomer.getLogin(), apiCustomer.getEmailVerificationPending(), apiCustomer.getEmailAddress(), apiCustomer.getBirthDate(), apiCustomer.getClientNotes(), apiCustomer.getAddressLine1(), apiCustomer.getAddressLine2(), apiCustomer.getAddressCity(), apiCustomer.getAddressPostalCode(), apiCustomer.getAddressStateCode(), apiCustomer.getAddressState(), apiCustomer.getAddressRegion(), apiCustomer.getPhoneNumberCountryCode(), apiCustomer.getPhoneNumberAreaCode(), apiCustomer.getPhoneNumberNumber());

					// local holds beans for every current local id with modified false, so this
					// check tells an existing row (update) apart from a new one (insert).
					if (local.contains(new ApiCustomerInfo(customerId, false))) {
						AppLog.i(this, "Step 2. Customer %d modified on server. Updating.", customerId);
						clientDAO.update(client);
					} else {
						AppLog.i(this, "Step 2. Customer %d new on server. Inserting.", customerId);
						clientDAO.insert(client);
					}

					List<ApiClientAdditionalDetailValue> apiClientDetails = apiCustomersData.get(customerId)
							.getAdditionalDetails();

					// always remove and insert all the additional details for the customer
					clientAdditionalDetailValueDAO.delete("CLIENT_ID=?",
							new String[] { String.valueOf(customerId) });

					// Each value takes its client id from the detail bean itself, not from
					// customerId; the earlier delete, however, was keyed by customerId.
					for (ApiClientAdditionalDetailValue apiClientDetail : apiClientDetails) {
						ClientAdditionalDetailValue clientDetail = new ClientAdditionalDetailValue(
								apiClientDetail.getClientAdditionalDetailTypeId(), apiClientDetail.getClientId(),
								apiClientDetail.getValue1(), apiClientDetail.getValue2());

						clientAdditionalDetailValueDAO.insert(clientDetail);
					}
				}
			}

			// 3. Removing locally the customers deleted on the server
			remote = new ArrayList<ApiCustomerInfo>(customerInfosFromApi);
			// Re-read after step 2, so customers just inserted are included. Because their ids are
			// already in remoteIds, they survive this step.
			local = getCustomerInfoBeans(clientDAO.getClientList());
			for (ApiCustomerInfo customerInfoBean : local) {
				// Any local customer whose id is absent from the server list is removed, together
				// with its dependent rows.
				if (!remoteIds.contains(customerInfoBean.getCustomerId())) {
					AppLog.i(this, "Step 3. Customer %d removed on server, removing locally.", customerInfoBean.getCustomerId());
					// The Client is loaded before anything is deleted, because the order and
					// shopping list lookups below take the entity, not the id.
					Client client = getCustomer(customerInfoBean.getCustomerId());

					// delete additional details
					clientAdditionalDetailValueDAO.delete("CLIENT_ID=?",
							new String[] { String.valueOf(customerInfoBean.getCustomerId()) });

					// delete client's orders with their items, detach client's shopping lists
					for (ClientOrder clientOrder : clientOrderDAO.getClientOrderList(client)) {
						// Items are deleted before their order so that no item row is left
						// pointing at a removed order.
						clientOrderItemDAO.delete("CLIENT_ORDER_ID=?",
								new String[] { String.valueOf(clientOrder.getId()) });
						clientOrderDAO.delete(clientOrder);
					}
					for (ShoppingList shoppingList : shoppingListDAO.getShoppingListList(client)) {
						// Shopping lists are kept and only detached by clearing their client id,
						// unlike orders, which are deleted.
						shoppingList.setClientId(null);
						shoppingListDAO.update(shoppingList);
					}

					// remove customer
					clientDAO.delete("ID = ?",
							new String[] { String.valueOf(customerInfoBean.getCustomerId()) });
				}
			}

			// The server's timestamp from this response, not the device clock, becomes the
			// starting point for the next fetch.
			syncTimestampManager.setMyCustomersLastSyncTimestamp(apiData.getTimestamp());
		}
	}

	/**
	 * Mirrors synchronizeCustomers but has no step that pushes deletions to the server: it only
	 * updates or inserts modified registrations and drops local ones the server no longer lists.
	 */
	@Override
	public void synchronizeCustomerRegistrations(ApiClient apiClient) {
		ApiData<List<ApiCustomerRegistrationInfo>> apiData = apiClient
				.customersRegistrationList(syncTimestampManager.getMyCustomerRegistrationsLastSync());

		List<ApiCustomerRegistrationInfo> customerRegistrationInfosFromApi = apiData.getData();
		// A null list is logged and the timestamp is left unchanged. An empty list, unlike in
		// synchronizeCustomers, still goes through the steps below.
		if (customerRegistrationInfosFromApi == null) {
			AppLog.e(this, "The customer registrations list is NULL.");
		} else {
			// Filled with every registration id from the server list, modified or not; the removal
			// step below keeps only local rows whose ids are in this set.
			Set<Integer> remoteIds = new HashSet<>();

			List<ApiCustomerRegistrationInfo> remote = new ArrayList<>(customerRegistrationInfosFromApi);
			List<ApiCustomerRegistrationInfo> local = getCustomerRegistrationInfoBeans(clientRegistrationDAO.getClientRegistrationList());

			AppLog.d(this, "Step 1. Customer registrations: remote = %s ", remote);
			AppLog.d(this, "Step 1. Customer registrations: local = %s", local);

			// Update modified customer registrations
			remote = new ArrayList<>(customerRegistrationInfosFromApi);
			// Both lists are built again here; the earlier copies only feed the step 1 log lines.
			local = getCustomerRegistrationInfoBeans(clientRegistrationDAO.getClientRegistrationList());

			List<Integer> customerRegistrationsToUpdate = new ArrayList<>();
			for (ApiCustomerRegistrationInfo customerRegistrationInfoBean : remote) {
				remoteIds.add(customerRegistrationInfoBean.getCustomerRegistrationId());
				if (customerRegistrationInfoBean.isModified()) {
					customerRegistrationsToUpdate.add(customerRegistrationInfoBean.getCustomerRegistrationId());
				}
			}

			AppLog.d(this, "Step 2. Customer registrations to update: %s ", customerRegistrationsToUpdate);
			// Details are requested only for registrations marked modified; unmodified ones keep
			// their local rows untouched.
			if (!customerRegistrationsToUpdate.isEmpty()) {
				Map<Integer, ApiCustomerRegistrationDetails> apiCustomersData = apiClient
						.customersRegistrationsDetails(customerRegistrationsToUpdate).getData();

				for (Integer customerRegistrationId : apiCustomersData.keySet()) {
					ApiClientRegistration apiClientRegistration = apiCustomersData.get(customerRegistrationId)
							.getClientRegistration();
					ClientRegistration clientRegistration = new ClientRegistration(apiClientRegistration.getId(),
							apiClientRegistration.getAddressLandId(), apiClientRegistration.getClientRegistrationStatusId(), apiClientRegistration.getName(), apiClientRegistration.getRequestNumber(), apiClientRegistration.getPrivacyPolicyAccepted(), apiClientRegistration.getTermsOfUseAccepted(), apiClientRegistration.getSentByCustomer(), apiClientRegistration.getRegistrationDate(), apiClientRegistration.getUpdateTimestamp(), apiClientRegistration.getLogin(), apiClientRegistration.getEmailVerificationPending(), apiClientRegistration.getEmailAddress(), apiClientRegistration.getBirthDate(), apiClientRegistration.getBeCustomerNumber(), apiClientRegistration.getBeErrorAs400Code(), apiClientRegistration.getAddressLine1(), apiClientRegistration.getAddressLine2(), apiClientRegistration.getAddressCity(), apiClientRegistration.getAddressPostalCode(), apiClientRegistration.getAddressStateCode(), apiClientRegistration.getAddressState(), apiClientRegistration.getAddressRegion(), apiClientRegistration.getPhoneNumberCountryCode(), apiClientRegistration.getPhoneNumberAreaCode(), apiClientRegistration.getPhoneNumberNumber());

					// As in step 2 for customers, the presence of the id among local beans chooses
					// update over insert.
					if (local.contains(new ApiCustomerRegistrationInfo(customerRegistrationId, false))) {
						AppLog.i(this, "Step 2. Customer registration %d modified on server. Updating.",
								customerRegistrationId);
						clientRegistrationDAO.update(clientRegistration);
					} else {
						AppLog.i(this, "Step 2. Customer registration %d new on server. Inserting.",
								customerRegistrationId);
						clientRegistrationDAO.insert(clientRegistration);
					}

					List<ApiClientRegAdditionalDetailValue> apiClientRegistrationDetails = apiCustomersData
							.get(customerRegistrationId).getAdditionalDetails();

					// always remove and insert all the additional details for the customer
					clientRegAdditionalDetailValueDAO.delete("CLIENT_REGISTRATION_ID = ?", new String[] { String.valueOf(customerRegistrationId) });

					// Detail rows for the registration were deleted by the line above, so this
					// loop re-inserts exactly the set the server returned, possibly none.
					for (ApiClientRegAdditionalDetailValue apiClientRegistrationDetail : apiClientRegistrationDetails) {
						ClientRegAdditionalDetailValue clientRegistrationDetail = new ClientRegAdditionalDetailValue(
								apiClientRegistrationDetail.getClientAdditionalDetailTypeId(),
								apiClientRegistrationDetail.getClientRegistrationId(),
								apiClientRegistrationDetail.getValue1(), apiClientRegistrationDetail.getValue2());

						clientRegAdditionalDetailValueDAO.insert(clientRegistrationDetail);
					}
				}
			}

			// Removing locally the customer registrations deleted on the server
			remote = new ArrayList<>(customerRegistrationInfosFromApi);
			// Read after the updates, so inserted registrations are already present. With an empty
			// server list, remoteIds is empty and every local registration is deleted.
			for (ApiCustomerRegistrationInfo customerRegistrationInfoBean : getCustomerRegistrationInfoBeans(clientRegistrationDAO.getClientRegistrationList())) {
				if (!remoteIds.contains(customerRegistrationInfoBean.getCustomerRegistrationId())) {
					AppLog.i(this, "Step 3. Customer registration %d removed on server, removing locally.",
							customerRegistrationInfoBean.getCustomerRegistrationId());
					// The same id string keys both deletes; detail rows go first, then the
					// registration row.
					String clientRegistrationIdString = String.valueOf(customerRegistrationInfoBean.getCustomerRegistrationId());
					// delete client's additional details
					clientRegAdditionalDetailValueDAO.delete(
							"CLIENT_REGISTRATION_ID = ?",
							new String[] { clientRegistrationIdString });
					// remove customer registration
					clientRegistrationDAO
							.delete("ID = ?",
									new String[] { clientRegistrationIdString });
				}
			}

			// Reached whether or not any rows changed, so after a successful pass the timestamp
			// always advances, even for an empty list.
			syncTimestampManager.setMyCustomerRegistrationsLastSync(apiData.getTimestamp());
		}
	}

	/**
	 * Logs the id and then makes the same API call as deleteCustomer; local rows are not touched
	 * here.
	 */
	@Override
	public void deleteCustomerOnServer(ApiClient apiClient, int customerId) {
		AppLog.i(this, "Removing customer on server: %d", customerId);
		apiClient.customersDeleteCustomer(customerId);
	}

	/**
	 * Only the id is kept from each Client, and modified is always false, which is what the
	 * contains checks in the sync methods rely on.
	 */
	private List<ApiCustomerInfo> getCustomerInfoBeans(List<Client> customers) {
		List<ApiCustomerInfo> result = new ArrayList<>(customers.size());
		for (Client customer : customers) {
			result.add(new ApiCustomerInfo(customer.getId(), false));
		}
		return result;
	}

	private List<ApiCustomerRegistrationInfo> getCustomerRegistrationInfoBeans(
			List<ClientRegistration> customerRegistrations) {
		List<ApiCustomerRegistrationInfo> result = new ArrayList<>(customerRegistrations.size());
		for (ClientRegistration customerRegistration : customerRegistrations) {
			result.add(new ApiCustomerRegistrationInfo(customerRegistration.getId(), false));
		}
		return result;
	}

	/**
	 * True only when an account creation date is set and no deletion date is set; a deleted
	 * account counts as no account.
	 */
	@Override
	public boolean hasAccount(Client customer) {
		return customer.getAccountCreationDate() != null && customer.getAccountDeletionDate() == null;
	}

	@Override
	public Client getCustomer(Integer customerId) {
		return clientDAO.getByPK(customerId);
	}

	/**
	 * Counts by loading the full order list of the customer and taking its size.
	 */
	@Override
	public int getCustomerOrdersCount(Integer customerId) {
		return clientOrderDAO.getClientOrderList(getCustomer(customerId)).size();
	}

	/**
	 * Passes the candidate login and password straight to the server and returns the summary
	 * carried in the response data.
	 */
	@Override
	public ApiCreateAccountSummary createUserAccount(ApiClient apiClient, Integer customerId,
			String customerAccountLoginCandidate, String customerAccountPasswordCandidate) {
		return apiClient.customersCreateAccount(customerId, customerAccountLoginCandidate, customerAccountPasswordCandidate).getData();
	}

	/**
	 * getData is called only for its effect; its result is discarded.
	 */
	@Override
	public void deleteUserAccount(ApiClient apiClient, Integer customerId) {
		apiClient.customersDeleteAccount(customerId).getData();
	}

	@Override
	public void lockUserAccount(ApiClient apiClient, Integer customerId, Boolean lock) {
		apiClient.customersLockAccount(customerId, lock);
	}

	@Override
	public void deleteCustomer(ApiClient apiClient, Integer customerId) {
		apiClient.customersDeleteCustomer(customerId);
	}

	/**
	 * Builds a type-to-value map with one type lookup by primary key per stored value. If two
	 * values resolve to equal types, the later one replaces the earlier.
	 */
	@Override
	public Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> getAdditionalFields(Client customer) {
		Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> fields = new HashMap<>();
		List<ClientAdditionalDetailValue> values = clientAdditionalDetailValueDAO.getClientAdditionalDetailValueList(customer);
		if (!values.isEmpty()) {
			for (ClientAdditionalDetailValue clientAdditionalDetailValue : values) {
				ClientAdditionalDetailType type = clientAdditionalDetailTypeDAO.getByPK(clientAdditionalDetailValue.getClientAdditionalDetailTypeId());
				fields.put(type, clientAdditionalDetailValue);
			}
		}
		return fields;
	}

	/**
	 * Copies the local Client field by field into an ApiCustomer and sends it together with its
	 * additional details. Local tables are not changed here. The details map must not be null,
	 * because its keySet is read.
	 */
	@Override
	public void updateCustomer(ApiClient apiClient, Client client,
			Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> customerAdditionalDetails) {
		ApiCustomer apiCustomer = new ApiCustomer();
		apiCustomer.setId(client.getId());
		apiCustomer.setAccountCreationDate(client.getAccountCreationDate());
		apiCustomer.setAccountDeletionDate(client.getAccountDeletionDate());
		apiCustomer.setAddressCity(client.getAddressCity());
		apiCustomer.setAddressLine1(client.getAddressLine1());
		apiCustomer.setAddressLine2(client.getAddressLine2());
		apiCustomer.setAddressPostalCode(client.getAddressPostalCode());
		apiCustomer.setAddressRegion(client.getAddressRegion());
		apiCustomer.setAddressState(client.getAddressState());
		apiCustomer.setAddressStateCode(client.getAddressStateCode());
		apiCustomer.setBravimexAgreementNumber(client.getBravimexAgreementNumber());
		apiCustomer.setBeCustomerNumber(client.getBeCustomerNumber());
		apiCustomer.setBirthDate(client.getBirthDate());
		apiCustomer.setClientNotes(client.getClientNotes());
		apiCustomer.setEmailAddress(client.getEmailAddress());
		apiCustomer.setEmailVerificationPending(client.getEmailVerificationPending());
		apiCustomer.setIsWaiting(client.getIsWaiting());
		apiCustomer.setLandId(client.getLandId());
		apiCustomer.setLastLoginDate(client.getLastLoginDate());
		apiCustomer.setLastOrderDate(client.getLastOrderDate());
		apiCustomer.setLockDate(client.getLockDate());
		apiCustomer.setLogin(client.getLogin());
		apiCustomer.setName(client.getName());
		apiCustomer.setPhoneNumberAreaCode(client.getPhoneNumberAreaCode());
		apiCustomer.setPhoneNumberCountryCode(client.getPhoneNumberCountryCode());
		apiCustomer.setPhoneNumberNumber(client.getPhoneNumberNumber());
		apiCustomer.setPrivacyPolicyAccepted(client.getPrivacyPolicyAccepted());
		apiCustomer.setRegisteredByCustomer(client.getRegisteredByCustomer());
		apiCustomer.setRegistrationDate(client.getRegistrationDate());
		apiCustomer.setShowInfoAboutDeleting(client.getShowInfoAboutDeleting());
		apiCustomer.setTermsOfUseAccepted(client.getTermsOfUseAccepted());
		apiCustomer.setUpdateTimestamp(client.getUpdateTimestamp());
		apiCustomer.setVisitsTotal(client.getVisitsTotal());

		Map<ApiClientAdditionalDetailType, ApiClientAdditionalDetailValue> apiCustomerAdditionalDetails = new HashMap<>();
		// Each entry becomes a new API type bean and value bean pair, so the keys of the sent map
		// are fresh objects, not the local entities.
		for (ClientAdditionalDetailType clientDetailType : customerAdditionalDetails.keySet()) {
			ClientAdditionalDetailValue clientDetailValue = customerAdditionalDetails.get(clientDetailType);

			ApiClientAdditionalDetailType apiClientDetailType = new ApiClientAdditionalDetailType();
			apiClientDetailType.setId(clientDetailType.getId());
			apiClientDetailType.setCode(clientDetailType.getCode());
			apiClientDetailType.setAs400Code(clientDetailType.getAs400Code());
			apiClientDetailType.setName(clientDetailType.getName());

			ApiClientAdditionalDetailValue apiClientDetailValue = new ApiClientAdditionalDetailValue();
			apiClientDetailValue.setClientId(clientDetailValue.getClientId());
			apiClientDetailValue.setClientAdditionalDetailTypeId(clientDetailValue.getClientAdditionalDetailTypeId());
			apiClientDetailValue.setValue1(clientDetailValue.getValue1());
			apiClientDetailValue.setValue2(clientDetailValue.getValue2());

			apiCustomerAdditionalDetails.put(apiClientDetailType, apiClientDetailValue);
		}

		apiClient.customersUpdateCustomer(apiCustomer, apiCustomerAdditionalDetails);
	}

	/**
	 * Copies a local registration into an ApiClientRegistration and submits it along with optional
	 * details, the account flag and the password. Local tables are not written here.
	 */
	@Override
	public void newCustomer(ApiClient apiClient, ClientRegistration customerRegistration,
			Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> additionalDetails, Boolean createAccount,
			String password) {
		ApiClientRegistration apiClientRegistration = new ApiClientRegistration();
		apiClientRegistration.setId(customerRegistration.getId());
		apiClientRegistration.setAddressCity(customerRegistration.getAddressCity());
		apiClientRegistration.setAddressLandId(customerRegistration.getAddressLandId());
		apiClientRegistration.setAddressLine1(customerRegistration.getAddressLine1());
		apiClientRegistration.setAddressLine2(customerRegistration.getAddressLine2());
		apiClientRegistration.setAddressPostalCode(customerRegistration.getAddressPostalCode());
		apiClientRegistration.setAddressRegion(customerRegistration.getAddressRegion());
		apiClientRegistration.setAddressState(customerRegistration.getAddressState());
		apiClientRegistration.setAddressStateCode(customerRegistration.getAddressStateCode());
		apiClientRegistration.setBeCustomerNumber(customerRegistration.getBeCustomerNumber());
		apiClientRegistration.setBeErrorAs400Code(customerRegistration.getBeErrorAs400Code());
		apiClientRegistration.setBirthDate(customerRegistration.getBirthDate());
		apiClientRegistration.setClientRegistrationStatusId(customerRegistration.getClientRegistrationStatusId());
		apiClientRegistration.setEmailAddress(customerRegistration.getEmailAddress());
		apiClientRegistration.setEmailVerificationPending(customerRegistration.getEmailVerificationPending());
		apiClientRegistration.setLogin(customerRegistration.getLogin());
		apiClientRegistration.setName(customerRegistration.getName());
		apiClientRegistration.setPhoneNumberAreaCode(customerRegistration.getPhoneNumberAreaCode());
		apiClientRegistration.setPhoneNumberCountryCode(customerRegistration.getPhoneNumberCountryCode());
		apiClientRegistration.setPhoneNumberNumber(customerRegistration.getPhoneNumberNumber());
		apiClientRegistration.setPrivacyPolicyAccepted(customerRegistration.getPrivacyPolicyAccepted());
		apiClientRegistration.setRegistrationDate(customerRegistration.getRegistrationDate());
		apiClientRegistration.setRequestNumber(customerRegistration.getRequestNumber());
		apiClientRegistration.setSentByCustomer(customerRegistration.getSentByCustomer());
		apiClientRegistration.setTermsOfUseAccepted(customerRegistration.getTermsOfUseAccepted());
		apiClientRegistration.setUpdateTimestamp(customerRegistration.getUpdateTimestamp());

		// When no details are given, null is sent as the map, not an empty map.
		Map<ApiClientAdditionalDetailType, ApiClientRegAdditionalDetailValue> apiAdditionalDetails = null;
		if (additionalDetails != null) {
			apiAdditionalDetails = new HashMap<>();
			for (ClientAdditionalDetailType clientDetailType : additionalDetails.keySet()) {
				ClientRegAdditionalDetailValue clientRegDetailValue = additionalDetails.get(clientDetailType);

				ApiClientAdditionalDetailType apiClientDetailType = new ApiClientAdditionalDetailType();
				apiClientDetailType.setId(clientDetailType.getId());
				apiClientDetailType.setCode(clientDetailType.getCode());
				apiClientDetailType.setAs400Code(clientDetailType.getAs400Code());
				apiClientDetailType.setName(clientDetailType.getName());

				ApiClientRegAdditionalDetailValue apiClientRegDetailValue = new ApiClientRegAdditionalDetailValue();
				apiClientRegDetailValue.setClientRegistrationId(clientRegDetailValue.getClientRegistrationId());
				apiClientRegDetailValue.setClientAdditionalDetailTypeId(clientRegDetailValue.getClientAdditionalDetailTypeId());
				apiClientRegDetailValue.setValue1(clientRegDetailValue.getValue1());
				apiClientRegDetailValue.setValue2(clientRegDetailValue.getValue2());

				apiAdditionalDetails.put(apiClientDetailType, apiClientRegDetailValue);
			}
		}

		// createAccount and password go to the server unchanged; nothing here checks them against
		// each other.
		apiClient.customersNewCustomer(apiClientRegistration, apiAdditionalDetails, createAccount, password);
	}

	@Override
	public ClientAdditionalDetailType getAdditionalDetailType(Integer id) {
		return clientAdditionalDetailTypeDAO.getByPK(id);
	}

	@Override
	public ClientRegistrationStatus getClientRegistrationStatus(Integer id) {
		return clientRegistrationStatusDAO.getByPK(id);
	}

	@Override
	public List<ClientRegistration> getClientRegistrations() {
		return clientRegistrationDAO.getClientRegistrationList();
	}

	@Override
	public ClientRegistration getClientRegistration(Integer id) {
		return clientRegistrationDAO.getByPK(id);
	}

	/**
	 * Looks the registration up by its request number rather than by primary key.
	 */
	@Override
	public ClientRegistration getClientRegistrationWithRequestNumber(Integer requestNumber) {
		return clientRegistrationDAO.getByRequestNumber(requestNumber);
	}

	/**
	 * Same approach as the Client overload, but it reads registration detail values. Each value's
	 * type id is resolved to its type through the shared type DAO.
	 */
	@Override
	public Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> getAdditionalFields(
			ClientRegistration customerRegistration) {
		Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> fields = new HashMap<>();
		List<ClientRegAdditionalDetailValue> values = clientRegAdditionalDetailValueDAO
				.getClientRegAdditionalDetailValueList(customerRegistration);
		if (!values.isEmpty()) {
			for (ClientRegAdditionalDetailValue clientRegAdditionalDetailValue : values) {
				ClientAdditionalDetailType type = clientAdditionalDetailTypeDAO
						.getByPK(clientRegAdditionalDetailValue.getClientAdditionalDetailTypeId());
				fields.put(type, clientRegAdditionalDetailValue);
			}
		}
		return fields;
	}

	@Override
	public List<ClientAdditionalDetailType> getAdditionalFieldTypes() {
		return clientAdditionalDetailTypeDAO.getClientAdditionalDetailTypeList();
	}

	@Override
	public void setAddCustomerState(CustomersAddState customerAddState) {
		this.customerAddState = customerAddState;
	}

	@Override
	public CustomersAddState getAddCustomerState() {
		return customerAddState;
	}

	/**
	 * Returns either an empty list or the two fixed types, tax id and office followed by
	 * profession, depending only on whether the stored country code enables tax fields.
	 */
	@Override
	public List<ClientAdditionalDetailType> getEnabledAdditionalFieldTypes() {
		final List<ClientAdditionalDetailType> enabledTypes = new ArrayList<>();
		if (CountrySpecificConstants.isTaxFieldsEnabled(preferencesManager.getCountryCode())) {
			enabledTypes.add(ClientAdditionalDetailTypeDICT.TAX_ID_AND_OFFICE);
			enabledTypes.add(ClientAdditionalDetailTypeDICT.PROFFESION);
		}
		return enabledTypes;
	}

	/**
	 * Sends the notes straight to the server; the local Client row keeps its old notes here.
	 */
	@Override
	public void updateNotes(ApiClient apiClient, Integer customerId, String notes) {
		apiClient.customersUpdateCustomerNotes(customerId, notes);
	}

	@Override
	public List<TaxOffice> getTaxOffices() {
		return taxOfficeDAO.getTaxOfficeList();
	}

	/**
	 * Looks up a single office by its number rather than by primary key.
	 */
	@Override
	public TaxOffice getTaxOfficeByNumber(String taxOfficeNumber) {
		return taxOfficeDAO.getByTaxOfficeNumber(taxOfficeNumber);
	}

}
