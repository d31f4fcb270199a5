/*
 * Pairs the monthly points list with the financial parameters so MyPointsHandler can return both
 * from one response; both are fixed in the constructor and have no setters.
 */
package pl.quaralia.aol.api.points;

import java.util.List;

public class ApiPointsAndFinancialParameters
{
	private List<ApiRepresentativePoints>	pointsList;
	private ApiFinancialParameters			financialParameters;
	
	public ApiPointsAndFinancialParameters(List<ApiRepresentativePoints> pointsList, ApiFinancialParameters financialParameters)
	{
		super();
		this.pointsList = pointsList;
		this.financialParameters = financialParameters;
	}
	
	public List<ApiRepresentativePoints> getPointsList()
	{
		return pointsList;
	}
	
	public ApiFinancialParameters getFinancialParameters()
	{
		return financialParameters;
	}
}
