package pl.quaralia.aol.mobile.android.price;

import java.math.BigDecimal;

/**
 * Price column labels and price formatting; fp appends a currency.
 */
public interface PriceManager {

	String getMainPriceLabel();

	String getPrice1Label();

	String getPrice2Label();

	String getPrice3Label();

	String getPrice4Label();

	String fp(BigDecimal price, String currency);

	String formatBigDecimal(BigDecimal bigDecimal);
}
