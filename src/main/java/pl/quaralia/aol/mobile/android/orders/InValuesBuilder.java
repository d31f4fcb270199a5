package pl.quaralia.aol.mobile.android.orders;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper to build where clauses with in.
 * 
 * 
 * 
 */
public class InValuesBuilder {

    /** where args */
    private String[] whereArgs;

    /** where clause */
    private String where;

    /**
     * Creates helper.
     * 
     * @param where where clause
     * @param whereArgs where args
     */
    private InValuesBuilder(String where, String[] whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
    }

    /**
     * Creates helper for in clause.
     * 
     * @param columnName column name
     * @param inValues in values
     * @return helper
     */
    public static InValuesBuilder forColumn(String columnName, List<?> inValues) {
        // Each value is passed as its toString() text; a null element throws.
        List<String> stringInValues = new ArrayList<String>();
        StringBuilder whereBuilder = new StringBuilder();
        whereBuilder.append(columnName).append(" in (");
        for (Object inValue : inValues) {
            stringInValues.add(inValue.toString());
            whereBuilder.append("?").append(",");
        }
        // drop last comma and close paren
        if (!inValues.isEmpty()) {
            // Turns "col in (?,?," into "col in (?,?" before the paren is closed.
            whereBuilder.deleteCharAt(whereBuilder.lastIndexOf(","));
        }
        // An empty list gives "col in ()" with no args.
        whereBuilder.append(")");

        // The args follow the same order as the placeholders.
        return new InValuesBuilder(whereBuilder.toString(), stringInValues.toArray(new String[inValues.size()]));
    }

    /**
     * Returns where args.
     * 
     * @return where args
     */
    public String[] whereArgs() {
        return whereArgs;
    }

    /**
     * Returns where clause.
     * 
     * @return where clause
     */
    public String where() {
        return where;
    }
}
