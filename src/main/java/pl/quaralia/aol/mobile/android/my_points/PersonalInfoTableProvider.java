package pl.quaralia.aol.mobile.android.my_points;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.Attribute;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.login.LoginManager;
import pl.quaralia.aol.mobile.or.BravimexRepresentativePoints;
import pl.quaralia.aol.mobile.or.Country;
import pl.quaralia.aol.mobile.or.FinancialParameter;
import pl.quaralia.aol.mobile.or.PersonalInfo;

/** Provides form with personal info data. */
public class PersonalInfoTableProvider {
	
	/**
	 * Usual date pattern.
	 */
    static final String DATE_PATTERN = "dd-MM-yyyy";
    /**
     * Set once by the constructor. countryCode is the current country used in
     * prepareUserLoggedInCloseMessage, and currency is appended after the money values in
     * fillOtherData.
     */
    Context context;
    String currency;
    String countryCode;
    I18nManager i18n;
    
    /**
     * Constructor.
     * @param countryCode currentCountry
     * @param currency currency for current country
     * @param context context activity
     * @param i18n language-settings manager
     */
    public PersonalInfoTableProvider(String countryCode, String currency, Context context, I18nManager i18n) {
    	this.countryCode = countryCode;
    	this.currency = currency;
    	this.context = context;
    	this.i18n = i18n;
    }

    /**
     * Fills points table with provided results.
     * @param pvTable points table
     * @param noResults communicate to display
     * @param data results which should be displayed in the table
     * @param orderOfRows how many cells should be displayed in a row
     */
    public void fillPvData(TableLayout pvTable, TextView noResults, BravimexRepresentativePoints data, int orderOfRows) {
        //Attributes to be displayed in the table:
        //first element - label, second - value string
        List<Attribute> attributes = new ArrayList<Attribute>();
        //Fill attributes with data retrieved from OR
        if(data == null) {
        	//user has no data from OR
        	setTableRows(pvTable, attributes, orderOfRows);
        	// The empty setTableRows call above removes rows left from an earlier fill before the
        	// table is hidden.
        	pvTable.setVisibility(View.GONE);
            noResults.setVisibility(View.VISIBLE);
        } else {
        	// The default-locale formatter decides grouping and decimal separators, so output
        	// differs between devices.
        	NumberFormat numberFormat = NumberFormat.getInstance();
            // Each row is added only when its value is non-null, so later rows move up when one is
            // missing. The order of these checks is the display order.
            if (data.getPerformanceBonus() != null) {
            	// The bonus is held as a fraction, and multiplying by 100 gives a percentage: 0.21
            	// is shown as "21 %".
            	BigDecimal value = data.getPerformanceBonus().multiply(new BigDecimal(100));
            	attributes.add(new Attribute(i18n.s(R.string.my_points_fee_level),
            			numberFormat.format(value) + " %"));
            }
            if (data.getBonusLevel() != null) {
            	BigDecimal value = data.getBonusLevel().multiply(new BigDecimal(100));
            	attributes.add(new Attribute(i18n.s(R.string.my_points_leadership_level),
            			numberFormat.format(value) + " %"));
            }
            if (data.getPersonalPv() != null) {
                attributes.add(new Attribute(i18n.s(R.string.my_points_personal_pv), numberFormat.format(data.getPersonalPv())));
            }
            if (data.getGroupPv() != null) {
                attributes.add(new Attribute(i18n.s(R.string.my_points_leadership_pv), numberFormat.format(data.getGroupPv())));
            }
            if (data.getAwardPv() != null) {
                attributes.add(new Attribute(i18n.s(R.string.my_points_group_award_pv), numberFormat.format(data.getAwardPv())));
            }
            if (data.getQualifiedLegs() != null) {
                // Qualified legs are shown with toString, so they get no locale grouping, unlike
                // the other numbers.
                attributes.add(new Attribute(i18n.s(R.string.my_points_qualified_legs), data.getQualifiedLegs().toString()));
            }
            if (data.getPersonalBv() != null) {
                attributes.add(new Attribute(i18n.s(R.string.my_points_personal_bv), numberFormat.format(data.getPersonalBv())));
            }
            if (data.getGroupBv() != null) {
                attributes.add(new Attribute(i18n.s(R.string.my_points_leadership_bv), numberFormat.format(data.getGroupBv())));
            }
            if (data.getGroupAwardBv() != null) {
                attributes.add(new Attribute(i18n.s(R.string.my_points_group_award_bv), numberFormat.format(data.getGroupAwardBv())));
            }
            if (data.getMonthStars() != null) {
                attributes.add(new Attribute(i18n.s(R.string.my_points_month_stars), numberFormat.format(data.getMonthStars())));
            }
            if (data.getTotalStars() != null) {
                attributes.add(new Attribute(i18n.s(R.string.my_points_total_stars), numberFormat.format(data.getTotalStars())));
            }
            if (data.getJokerMonth() != null) {
                // The Boolean is unboxed only after the null check above, and it maps to the
                // localized yes or no label.
                attributes.add(new Attribute(i18n.s(R.string.my_points_joker_stars), data.getJokerMonth()?i18n.s(R.string.yes):i18n.s(R.string.no)));
            }
            
            setTableRows(pvTable, attributes, orderOfRows);
            pvTable.setVisibility(View.VISIBLE);
            noResults.setVisibility(View.GONE);
        }
    }

    /**
     * Fills add-on table with provided data.
     * @param otherDataTable add-on table
     * @param data data set retrieved from OR
     * @param createdDate expiry date to be displayed
     */
    public void fillOtherData(TableLayout otherDataTable, FinancialParameter data, Date createdDate) {
        //Attributes to be displayed in the table:
        //first element - label, second - value string
        List<Attribute> attributes = new ArrayList<Attribute>();
        // The pattern always gives two decimals and no grouping: 1234.5 becomes "1234.50".
        NumberFormat format = new DecimalFormat("0.00");
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN);
        //If user has additional data
        if(data != null) {
	        if (data.getArValue() != null) {
	            attributes.add(new Attribute(i18n.s(R.string.my_points_ar_value), format.format(data.getArValue()) + " " + currency));
	        }
	        if (data.getDeferredPaymentCredit() != null) {
	            attributes.add(new Attribute(i18n.s(R.string.my_points_deferred_payment), format.format(data.getDeferredPaymentCredit()) + " " + currency));
	        }
	        if (data.getMemberPlusDiscount() != null) {
	            attributes.add(new Attribute(i18n.s(R.string.my_points_mplus_discount), format.format(data.getMemberPlusDiscount())));
	        }
	        if (data.getTarValue() != null) {
	            attributes.add(new Attribute(i18n.s(R.string.my_points_tar_value), format.format(data.getTarValue()) + " " + currency));
	        }
        }
        // The expiry date row is added even when data is null, so the table may hold only this
        // row. This method never changes the table's visibility.
        if (createdDate != null)
        attributes.add(new Attribute(i18n.s(R.string.my_points_expiry_date), df.format(createdDate)));
        // Two cells per row.
        Integer rowsNumber = 2;
        setTableRows(otherDataTable, attributes, rowsNumber);
    }
    

    /**
     * Fills personal info table with data.
	 * @param personalInfoTable personal info table which should be filled
	 * @param data information retrieved from OR which should be displayed
	 */
	public void fillPersonalInfoData(TableLayout personalInfoTable, PersonalInfo data) {
	        List<Attribute> attributes = new ArrayList<Attribute>();
	        if(data == null) {
	        	setTableRows(personalInfoTable, attributes, 2);
	        	personalInfoTable.setVisibility(View.GONE);
	        } else {
		        SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN);
	            attributes.add(new Attribute(i18n.s(R.string.main_name), data.getDisplayName()));
	            attributes.add(new Attribute(i18n.s(R.string.main_agreement_number), String.valueOf(data.getBravimexAgreementNumber())));
	            attributes.add(new Attribute(i18n.s(R.string.main_email), data.getEmailAddress()));
	             // original country code is used (e.g. PL or RU)
	            attributes.add(new Attribute(i18n.s(R.string.main_origin_country), data.getCountryOfOriginCode() == null? "" : data.getCountryOfOriginCode().toUpperCase()));
	            attributes.add(new Attribute(i18n.s(R.string.main_expiry_date), df.format(data.getExpiryDate())));
	            Integer rowsNumber = 2;
	        	setTableRows(personalInfoTable, attributes, rowsNumber);
	        	personalInfoTable.setVisibility(View.VISIBLE);
	        }
	}
    
    /**
     * Sets a TableLayout's layout and content.
     * Each row holds up to rowsNumber cells,
     * inflated with data provided within attributes.
     * @param table TableLayout in which attributes should be displayed
     * @param attributes data which should be displayed in the TableLayout: attribute's label and value
     * @param rowsNumber however many cells ought to be displayed in a row 
     */
    private void setTableRows(TableLayout table, List<Attribute> attributes, int rowsNumber) {
        //Cell's padding to dps conversion
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        // Each cell's share of the table width: 720 px over 2 cells gives 360. Before the table is
        // laid out its width is 0, so the share is 0.
        int minimumWidth = table.getWidth() / rowsNumber;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Old rows are cleared so that calling this again replaces the content instead of
        // appending to it.
        table.removeAllViews();
        Iterator<Attribute> iterator = attributes.iterator();
        //Iterating through attributes of table's row
        while(iterator.hasNext()){
        	TableRow tableRow = new TableRow(context);
        	tableRow.setWeightSum(rowsNumber);
        	//In a row displays all (or amount of set) attributes
        	for(int i = 0; i < rowsNumber; i++){
        		if(iterator.hasNext()){
        			// With a null root, attachToRoot has no effect and the root's XML layout
        			// params are not applied.
        			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.my_points_attribute, null, true);
            		// Padding is in multiples of 1 dp. At density 2.0 that is 10 px on each side,
            		// 20 px at the bottom, and a minimum width of 360 - 20 = 340 px.
            		linearLayout.setPadding(padding * 5, 0, padding * 5, padding * 10);
            		linearLayout.setMinimumWidth(minimumWidth - (padding * 10));
        			Attribute attribute = iterator.next();
                	TextView label = (TextView) linearLayout.findViewById(R.id.my_points_attributeLabelTextView);
                	label.setText(attribute.getLabel());
                	TextView value = (TextView) linearLayout.findViewById(R.id.my_points_attributeValueTextView);
                    value.setText(attribute.getValue());
                	tableRow.addView(linearLayout);
        		}
        	}
        	table.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
        table.refreshDrawableState();
    }
    
    /**
     * <p>Prepares correct close message based on OR response, if user was already logged in.</p>
     * <p>Message depends on:</p>
     * <ul>
     *  <li>user's current country</li>
     *  <li>user's "origin" (or "home" or "original") country</li>
     * </ul>
     * 
     * @param countryOfOriginCode OR's "origin" (or "home" or "original") country code
     * @return correct close own points message
     */
    public String prepareUserLoggedInCloseMessage(String countryOfOriginCode) {
    	Map<String, String> params = new HashMap<String, String>();
    	
		// Both countries are looked up by code. When a code is not found, the raw code is shown
		// instead of a name.
		LoginManager loginManager = AppController.getManager(LoginManager.class);
		
		// user's current country, user's country of origin - to show the user in the message
		String currentCountry;
		String homeCountry;
		
		// getting Country objects for user's country of origin, and user's current country
		Country country = loginManager.getCountryByCode(countryCode);
		if(country==null) {
			// current country is unknown
			currentCountry=countryCode;
		} else {
			currentCountry=country.getName();
		}
		country = loginManager.getCountryByCode(countryOfOriginCode);
		if(country==null) {
			// user's country of origin is unknown
			homeCountry=countryOfOriginCode;
		} else {
			homeCountry=country.getName();
		}
		
		// preparing parameters for filling the message with
		params.put("current_country", currentCountry);
		params.put("home_country", homeCountry);
		
		// The message text must use the placeholders current_country and home_country.
		return i18n.s(R.string.my_points_user_logged_in_close, params);
    }

}
