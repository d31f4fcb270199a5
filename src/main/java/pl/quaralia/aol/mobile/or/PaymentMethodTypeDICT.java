/*
 * Holds a fixed set of twelve payment method types as constants and lists all of them in one
 * unmodifiable list, ordered by their first argument from 1 to 12. Each constant is built from an
 * integer, two strings and a final 0 or 1. That last value is 0 for the first three entries and 1
 * for the other nine.
 */
package pl.quaralia.aol.mobile.or;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface PaymentMethodTypeDICT {
	
	PaymentMethodType SIMPLE_PAYMENT_METHOD = new PaymentMethodType(1, "simple_payment_method", "Simple payment method", 0);
	PaymentMethodType DEFERRED_PAYMENT = new PaymentMethodType(2, "deferred_payment", "Deferred payment", 0);
	PaymentMethodType DIRECT_DEBIT = new PaymentMethodType(3, "direct_debit", "Direct debit", 0);
	PaymentMethodType EBANKA = new PaymentMethodType(4, "ebanka", "eBanka", 1);
	PaymentMethodType INTELIGO = new PaymentMethodType(5, "inteligo", "Inteligo", 1);
	PaymentMethodType SCD_ONLINE_CREDIT_CARD = new PaymentMethodType(6, "scd_online_credit_card", "SCD Saferpay online credit card", 1);
	PaymentMethodType IDEAL = new PaymentMethodType(7, "ideal", "iDEAL", 1);
	PaymentMethodType PAYPAL = new PaymentMethodType(8, "paypal", "PayPal", 1);
	PaymentMethodType CARDLINK = new PaymentMethodType(9, "cardlink", "Cardlink", 1);
	PaymentMethodType CREDIT_CARD_AUTHORIZATION = new PaymentMethodType(10, "credit_card_authorization", "Credit card authorization", 1);
	PaymentMethodType PAYU = new PaymentMethodType(11, "payu", "PayU", 1);
	PaymentMethodType ALFA = new PaymentMethodType(12, "alfa", "Alphabank", 1);
	

	/**
	 * The list rejects add, remove and set with UnsupportedOperationException. The
	 * PaymentMethodType objects in it still have setters, though, so changing a constant through a
	 * setter also changes what this list returns.
	 */
	List<PaymentMethodType> ALL_DICTIONARY_ROWS = Collections.unmodifiableList(Arrays.asList(
		PaymentMethodTypeDICT.SIMPLE_PAYMENT_METHOD,
		PaymentMethodTypeDICT.DEFERRED_PAYMENT,
		PaymentMethodTypeDICT.DIRECT_DEBIT,
		PaymentMethodTypeDICT.EBANKA,
		PaymentMethodTypeDICT.INTELIGO,
		PaymentMethodTypeDICT.SCD_ONLINE_CREDIT_CARD,
		PaymentMethodTypeDICT.IDEAL,
		PaymentMethodTypeDICT.PAYPAL,
		PaymentMethodTypeDICT.CARDLINK,
		PaymentMethodTypeDICT.CREDIT_CARD_AUTHORIZATION,
		PaymentMethodTypeDICT.PAYU,
		PaymentMethodTypeDICT.ALFA
	));
}
