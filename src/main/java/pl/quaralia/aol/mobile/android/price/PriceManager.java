package pl.quaralia.aol.mobile.android.price;

import java.math.BigDecimal;

/**
 * Price column labels and price formatting; formatPrice appends a currency.
 */
public interface PriceManager {

	String getMainPriceLabel();

	String getPrice1Label();

	String getPrice2Label();

	String getPrice3Label();

	String getPrice4Label();

	String formatPrice(BigDecimal price, String currencySymbol);

	String formatBigDecimal(BigDecimal bigDecimal);
}
