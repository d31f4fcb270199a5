/*
 * Builds an SQL "column in (?, ...)" selection with one placeholder per parameter; only the array
 * length is used, and no values are embedded.
 */
package pl.quaralia.aol.mobile.android.or;

/**
 * Class containing a few efficient static selection clauses building methods helpers. 
 *  
 *
 */
public class SelectionBuilder 
{
	public static String in(String columnName, String[] parameters)
	{
		if (parameters.length == 0)
		{
			throw new RuntimeException("The parameters table is empty!");
		}
		
		StringBuilder selectionClause = new StringBuilder(columnName)
			.append(" in (?");
		
		// Starts at 1 because the first placeholder is already written: three parameters give "col
		// in (?, ?, ?)".
		for (int i = 1; i < parameters.length; ++i)
		{
			selectionClause
				.append(", ")
				.append("?");
		}
		
		selectionClause.append(")");
		
		return selectionClause.toString();
	}
}
