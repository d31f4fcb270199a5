/*
 * Holds one customer record together with the list of its additional detail values, as the details
 * handler builds them from a customer JSON object. Both parts are stored as given by the
 * constructor or the setters and returned unchanged.
 */
package pl.quaralia.aol.api.customers;

import java.util.List;

public class ApiCustomerDetails {
    private ApiCustomer client;
    private List<ApiClientAdditionalDetailValue> additionalDetails;

    public ApiCustomerDetails(ApiCustomer client,
        List<ApiClientAdditionalDetailValue> additionalDetails) {
        this.client = client;
        this.additionalDetails = additionalDetails;
    }

    public ApiCustomer getClient() {
        return client;
    }

    public void setClient(ApiCustomer client) {
        this.client = client;
    }

    public List<ApiClientAdditionalDetailValue> getAdditionalDetails() {
        return additionalDetails;
    }

    public void setAdditionalDetails(
        List<ApiClientAdditionalDetailValue> additionalDetails) {
        this.additionalDetails = additionalDetails;
    }
}
