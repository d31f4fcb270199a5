/*
 * Turns the response of the points.myPoints API function into an ApiPointsAndFinancialParameters.
 * handleResponse walks the monthlyPoints array and builds one ApiRepresentativePoints for each
 * element, in array order. It then reads the financialParameters object into an
 * ApiFinancialParameters and returns both together. The keys come from the constants on the two
 * model classes, so changing their text changes what is read here.
 */
package pl.quaralia.aol.api.points;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class MyPointsHandler
		extends
		JsonFunctionHandler<ApiPointsAndFinancialParameters>
{
	
	private static final String	FINANCIAL_PARAMETERS	= "financialParameters";
	
	/**
	 * The name under which the JsonFunctionHandler base identifies this call.
	 */
	public static final String	FUNCTION_NAME			= "points.myPoints";
	
	private static final String	MONTHLY_POINTS			= "monthlyPoints";
	
	public MyPointsHandler()
	{
	}
	
	@Override
	public String getFunctionName()
	{
		return FUNCTION_NAME;
	}
	
	@Override
	public Map<String, String> getFunctionParams()
	{
		// Returns null rather than an empty map; this handler defines no parameters of its own.
		return null;
	}
	
	@Override
	
	public ApiPointsAndFinancialParameters handleResponse(JsonObjectWrapper jsonData) throws JsonException
	{
		// The list starts empty, so an empty monthlyPoints array gives an empty list rather than
		// null.
		List<ApiRepresentativePoints> pointsList = new ArrayList<ApiRepresentativePoints>();
		// The array is read with the non-optional getter, unlike most of the per-entry values
		// below.
		JsonObjectArrayWrapper jsonPointsArray = jsonData.getJsonObjectArrayWrapper(MONTHLY_POINTS);
		for (JsonObjectWrapper jsonPoints : jsonPointsArray)
		{
			ApiRepresentativePoints points = new ApiRepresentativePoints();
			
			// Year, month and updateTimestamp use the getters without the Opt prefix, while the
			// other values use the Opt variants; switching a key between the two kinds changes how
			// the wrapper handles a missing key.
			points.setYear(jsonPoints.getInteger(ApiRepresentativePoints.YEAR));
			points.setMonth(jsonPoints.getInteger(ApiRepresentativePoints.MONTH));
			points.setPersonalPv(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.PERSONAL_PV));
			points.setGroupPv(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.GROUP_PV));
			points.setAwardPv(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.AWARD_PV));
			points.setPersonalBv(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.PERSONAL_BV));
			points.setGroupBv(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.GROUP_BV));
			points.setGroupAwardBv(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.GROUP_AWARD_BV));
			points.setMonthStars(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.MONTH_STARS));
			points.setTotalStars(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.TOTAL_STARS));
			points.setJokerMonth(jsonPoints.getOptBoolean(ApiRepresentativePoints.JOKER_MONTH));
			points.setQualifiedLegs(jsonPoints.getOptInteger(ApiRepresentativePoints.QUALIFIED_LEGS));
			points.setBonusLevel(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.BONUS_LEVEL));
			points.setPerformanceBonus(jsonPoints.getOptBigDecimal(ApiRepresentativePoints.PERFORMANCE_BONUS));
			points.setUpdateTimestamp(jsonPoints.getTimestamp(ApiRepresentativePoints.UPDATE_TIMESTAMP));
			
			// Entries are appended in array order, so the list follows the server's order of
			// months.
			pointsList.add(points);
		}
		
		// The financial parameters are read once, after the loop, from a single nested object.
		JsonObjectWrapper jsonFinancialParameters = jsonData.getJsonObjectWrapper(FINANCIAL_PARAMETERS);
		ApiFinancialParameters financialParameters = new ApiFinancialParameters();
		
		// memberTurnoverAutoRenew is not read here, so it stays null in the returned object.
		financialParameters.setArValue(jsonFinancialParameters.getOptBigDecimal(ApiFinancialParameters.AR_VALUE));
		financialParameters
				.setDeferredPaymentCredit(jsonFinancialParameters.getOptBigDecimal(ApiFinancialParameters.DEFERRED_PAYMENT_CREDIT));
		financialParameters.setMemberPlusDiscount(jsonFinancialParameters.getOptBigDecimal(ApiFinancialParameters.MEMBER_PLUS_DISCOUNT));
		financialParameters.setTarValue(jsonFinancialParameters.getOptBigDecimal(ApiFinancialParameters.TAR_VALUE));
		financialParameters.setUpdateTimestamp(jsonFinancialParameters.getTimestamp(ApiFinancialParameters.UPDATE_TIMESTAMP));
		
		// Both results are set through the constructor, which has no setters to change them later.
		return new ApiPointsAndFinancialParameters(pointsList, financialParameters);
	}
	
}
