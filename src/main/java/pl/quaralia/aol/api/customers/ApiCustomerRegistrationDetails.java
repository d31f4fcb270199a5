/*
 * Bundles a client registration with its registration-time additional detail values. The
 * constructor and the setters store the given objects as they are, and the getters return them.
 */
package pl.quaralia.aol.api.customers;

import java.util.List;

public class ApiCustomerRegistrationDetails {
    private ApiClientRegistration clientRegistration;
    /**
     * May be null or empty; nothing in this class checks it, so readers of the list must handle
     * both.
     */
    private List<ApiClientRegAdditionalDetailValue> additionalDetails;

    public ApiCustomerRegistrationDetails(ApiClientRegistration clientRegistration,
        List<ApiClientRegAdditionalDetailValue> additionalDetails) {
        this.clientRegistration = clientRegistration;
        this.additionalDetails = additionalDetails;
    }

    public ApiClientRegistration getClientRegistration() {
        return clientRegistration;
    }

    public void setClientRegistration(ApiClientRegistration clientRegistration) {
        this.clientRegistration = clientRegistration;
    }

    public List<ApiClientRegAdditionalDetailValue> getAdditionalDetails() {
        return additionalDetails;
    }

    public void setAdditionalDetails(
        List<ApiClientRegAdditionalDetailValue> additionalDetails) {
        this.additionalDetails = additionalDetails;
    }
}
