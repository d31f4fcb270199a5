/*
 * Declares the customer data operations the app uses: local lookups of clients, registrations, tax
 * offices and additional-detail types; edits and account actions that take an ApiClient; and
 * synchronization of customers, tax offices, registrations and registration statuses. Callers
 * obtain an instance through AppController.getManager, as CustomersListFragment does.
 */
package pl.quaralia.aol.mobile.android.customers;

import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.customers.ApiCreateAccountSummary;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegistration;
import pl.quaralia.aol.mobile.or.ClientRegistrationStatus;
import pl.quaralia.aol.mobile.or.TaxOffice;

public interface CustomersManager
{

    /**
     * CustomersListFragment adds a placeholder to the returned list when it is empty, so an
     * implementation must return a modifiable list; the comparator sets the order of the result.
     */
    public List<Client> getClients(
            CustomersFilter customersFilter,
            CustomersConstants.CustomerComparator comparator);

    public List<ClientAdditionalDetailType> getEnabledAdditionalFieldTypes();

    public void setAddCustomerState(
            CustomersAddState addCustomerState);

    public CustomersAddState getAddCustomerState();

    public List<ClientAdditionalDetailType> getAdditionalFieldTypes();

    public Client getCustomer(
            Integer customerId);

    /**
     * One of two overloads: this one maps detail types to ClientAdditionalDetailValue for an
     * existing client, while the one taking a ClientRegistration maps them to
     * ClientRegAdditionalDetailValue.
     */
    public Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> getAdditionalFields(
            Client client);

    public boolean hasAccount(
            Client client);

    public ApiCreateAccountSummary createUserAccount(
            ApiClient apiClient,
            Integer customerId,
            String login,
            String email);

    public void updateNotes(
            ApiClient apiClient,
            Integer customerId,
            String notes);

    public ClientAdditionalDetailType getAdditionalDetailType(
            Integer detailTypeId);

    public void updateCustomer(
            ApiClient apiClient,
            Client customer,
            Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> additionalFields);

    public void deleteCustomer(
            final ApiClient apiClient,
            final Integer customerId);

    public void deleteUserAccount(
            ApiClient apiClient,
            Integer customerId);

    public abstract void lockUserAccount(
            ApiClient apiClient,
            Integer customerId,
            Boolean lock);

    public List<ClientRegistration> getClientRegistrations();

    public abstract ClientRegistrationStatus getClientRegistrationStatus(
            Integer customerRegistrationId);

    public abstract ClientRegistration getClientRegistrationWithRequestNumber(
            Integer reqestNumber);

    public abstract ClientRegistration getClientRegistration(
            Integer clientRegistrationId);

    public abstract List<TaxOffice> getTaxOffices();

    public abstract TaxOffice getTaxOfficeByNumber(
            String taxOfficeNumber);

    public int getCustomerOrdersCount(
            Integer customerId);

    /**
     * Receives the registration together with its additional field values, which use the
     * registration value type; sendAccountRequest and accountRequestNote come in the same call.
     */
    public abstract void newCustomer(
            ApiClient apiClient,
            ClientRegistration clientRegistration,
            Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> additionalFields,
            Boolean sendAccountRequest,
            String accountRequestNote);

    /**
     * Each synchronize method takes the ApiClient to use; the list fragment's pull-to-refresh goes
     * through SyncManager.syncCustomers and does not call this method directly.
     */
    public void synchronizeCustomers(
            ApiClient apiClient);

    public void synchronizeTaxOffices(
            ApiClient apiClient);

    public abstract void synchronizeCustomerRegistrations(
            ApiClient apiClient);

    public abstract void synchronizeCustomerRegistrationStatuses(
            ApiClient apiClient);

    public Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> getAdditionalFields(
            ClientRegistration clientRegistration);

    /**
     * Unlike deleteCustomer, this takes a primitive int id, so callers cannot pass null.
     */
    public abstract void deleteCustomerOnServer(
            ApiClient apiClient,
            int customerId);
}
