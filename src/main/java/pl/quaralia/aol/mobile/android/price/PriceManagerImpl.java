package pl.quaralia.aol.mobile.android.price;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.PriceLabel;
import pl.quaralia.aol.mobile.or.PriceLabelDAO;

public class PriceManagerImpl implements PriceManager {

	private PriceLabelDAO priceLabelDAO;

	public PriceManagerImpl(Context c) {
		final DaoManager daoManager = AppController.getManager(DaoManager.class);
		priceLabelDAO = daoManager.getDao(PriceLabelDAO.class);
	}

	/**
	 * Only the first PriceLabel row is used. An empty list gives a label without texts, so every
	 * label getter then returns null.
	 */
	private PriceLabel getPriceLabel() {
		List<PriceLabel> result = priceLabelDAO.getPriceLabelList();
		return result.size() > 0 ? result.get(0) : new PriceLabel();
	}

	@Override
	public String getMainPriceLabel() {
		return getPriceLabel().getMainPrice();
	}

	@Override
	public String getPrice1Label() {
		return getPriceLabel().getDetailsPrice1();
	}

	@Override
	public String getPrice2Label() {
		return getPriceLabel().getDetailsPrice2();
	}

	@Override
	public String getPrice3Label() {
		return getPriceLabel().getDetailsPrice3();
	}

	@Override
	public String getPrice4Label() {
		return getPriceLabel().getDetailsPrice4();
	}

	@Override
	public String formatPrice(BigDecimal price, String currencySymbol) {
		// For example currency "EUR" builds the pattern "0.00 EUR", so 12.5 becomes "12.50 EUR".
		String priceFormat = String.format("0.00 %s", currencySymbol);

		// Locale.US fixes "." as the decimal separator whatever the device locale is.
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
		DecimalFormat nf = new DecimalFormat(priceFormat, otherSymbols);
		return nf.format(price);
	}

	@Override
	public String formatBigDecimal(BigDecimal value) {
		// Uses the default locale, so the separator may be "," (for example "12,50"), unlike formatPrice.
		// Rounding is HALF_EVEN, so 1.005 gives "1.00".
		DecimalFormat nf = new DecimalFormat("0.00");
		return nf.format(value);
	}

}
