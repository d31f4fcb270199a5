/*
 * Defines the column names, the quoted table name and the query contract for payment method rows,
 * and carries the two converters that move a row between a SQLite cursor and a PaymentMethod.
 * PaymentMethodRowHandler reads one cursor row by position into a new PaymentMethod.
 * PaymentMethodRowProvider turns a PaymentMethod back into ContentValues keyed by the same column
 * names. Neither converter has fields, so the single ROW_HANDLER and ROW_PROVIDER instances serve
 * every implementation. The handler reads columns in the order of COLUMNS, so the two must change
 * together.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface PaymentMethodDAO {
	
	
	//columns START
	public final static String ID = "ID";
	public final static String PAYMENT_METHOD_TYPE_ID = "PAYMENT_METHOD_TYPE_ID";
	public final static String NAME = "NAME";
	public final static String AS400_CODE = "AS400_CODE";
	public final static String SEQ = "SEQ";
	public final static String AVAILABLE_FOR_SINGLE_ORDER = "AVAILABLE_FOR_SINGLE_ORDER";
	public final static String AVAILABLE_FOR_GROUP_ORDER = "AVAILABLE_FOR_GROUP_ORDER";
	public final static String AVAILABLE_FOR_FIRST_ORDER = "AVAILABLE_FOR_FIRST_ORDER";
	public final static String CALCULATION_STEP_ENABLED = "CALCULATION_STEP_ENABLED";
	//columns END
	
	public final static String TABLE = "'PAYMENT_METHOD'";
	
	public final static Class<PaymentMethod> POJO_CLASS = PaymentMethod.class;
	
	/**
	 * Positions here match the fixed indexes in PaymentMethodRowHandler: ID is 0,
	 * PAYMENT_METHOD_TYPE_ID is 1, and so on up to CALCULATION_STEP_ENABLED at 8. Reordering or
	 * inserting a column here without changing those indexes would put values into the wrong
	 * fields.
	 */
	public final static String[] COLUMNS = { ID, PAYMENT_METHOD_TYPE_ID, NAME, AS400_CODE, SEQ, AVAILABLE_FOR_SINGLE_ORDER, AVAILABLE_FOR_GROUP_ORDER, AVAILABLE_FOR_FIRST_ORDER, CALCULATION_STEP_ENABLED };
	
	PaymentMethod getByPK(Integer id);
	PaymentMethod getByAs400Code(String as400Code);
	PaymentMethod getBySeq(Integer seq);
	List<PaymentMethod> getPaymentMethodList(PaymentMethodType paymentMethodType);
	List<PaymentMethod> getPaymentMethodList(PaymentMethodType paymentMethodType, String secondarySort);
	PaymentMethod getPaymentMethod(OrderPayment _orderPayment);
	List<PaymentMethod> getPaymentMethodList();
	List<PaymentMethod> getPaymentMethodList(String selection, String[] selectionArgs);
	List<PaymentMethod> getPaymentMethodList(String selection, String[] selectionArgs, String orderBy);
	Long insert(PaymentMethod paymentMethod);
	Integer insert(List<PaymentMethod> paymentMethodList);
	Integer update(PaymentMethod paymentMethod);
	Integer delete(PaymentMethod paymentMethod);
	Integer delete(List<PaymentMethod> paymentMethodList);
	Integer delete(String selection, String[] selectionArgs);
	Integer delete();
	<V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> rowHandler);

	
	
	/**
	 * Each call builds a fresh PaymentMethod. Every column is checked with isNull first, so an SQL
	 * NULL stays null in the wrapper field instead of becoming 0 or false.
	 */
	public static class PaymentMethodRowHandler implements RowHandler<PaymentMethod> {

		
		
		@Override
		public PaymentMethod getObject(Cursor cursor) {
			PaymentMethod paymentMethod = new PaymentMethod();
			
			
			
			if (cursor.isNull(0)) {
				paymentMethod.setId(null);
			} else {
				paymentMethod.setId(cursor.getInt(0));
			}
			
			
			
			if (cursor.isNull(1)) {
				paymentMethod.setPaymentMethodTypeId(null);
			} else {
				paymentMethod.setPaymentMethodTypeId(cursor.getInt(1));
			}
			
			
			
			if (cursor.isNull(2)) {
				paymentMethod.setName(null);
			} else {
				paymentMethod.setName(cursor.getString(2));
			}
			
			
			
			if (cursor.isNull(3)) {
				paymentMethod.setAs400Code(null);
			} else {
				paymentMethod.setAs400Code(cursor.getString(3));
			}
			
			
			
			if (cursor.isNull(4)) {
				paymentMethod.setSeq(null);
			} else {
				paymentMethod.setSeq(cursor.getInt(4));
			}
			
			
			
			if (cursor.isNull(5)) {
				paymentMethod.setAvailableForSingleOrder(null);
			} else {
				// Flag columns are read as integers, and any nonzero value counts as true: 1 and 2
				// both give true, and only 0 gives false. Together with the NULL branch, each flag
				// has three states: null, false or true.
				paymentMethod.setAvailableForSingleOrder(cursor.getInt(5) == 0 ? false : true);
			}
			
			
			
			if (cursor.isNull(6)) {
				paymentMethod.setAvailableForGroupOrder(null);
			} else {
				paymentMethod.setAvailableForGroupOrder(cursor.getInt(6) == 0 ? false : true);
			}
			
			
			
			if (cursor.isNull(7)) {
				paymentMethod.setAvailableForFirstOrder(null);
			} else {
				paymentMethod.setAvailableForFirstOrder(cursor.getInt(7) == 0 ? false : true);
			}
			
			
			
			if (cursor.isNull(8)) {
				paymentMethod.setCalculationStepEnabled(null);
			} else {
				paymentMethod.setCalculationStepEnabled(cursor.getInt(8) == 0 ? false : true);
			}
			
			
			return paymentMethod;
			
		}

	}
	
	/**
	 * The produced values always include ID along with the other eight columns, so writing them
	 * sets ID to whatever the object currently holds.
	 */
	public static class PaymentMethodRowProvider implements RowProvider<PaymentMethod> {

		@Override
		public ContentValues getRow(PaymentMethod paymentMethod) {
			
			// Integer and String fields are put as their toString text, with null passed through
			// as null. The four Boolean flags are put as Boolean values and are also null when
			// unset.
			ContentValues values = new ContentValues();
			
			
			
			{ Integer wrapped = paymentMethod.getId(); values.put(ID, wrapped == null ? null : wrapped.toString());  }
			
			{ Integer wrapped = paymentMethod.getPaymentMethodTypeId(); values.put(PAYMENT_METHOD_TYPE_ID, wrapped == null ? null : wrapped.toString());  }
			
			{ String wrapped = paymentMethod.getName(); values.put(NAME, wrapped == null ? null : wrapped.toString());  }
			
			{ String wrapped = paymentMethod.getAs400Code(); values.put(AS400_CODE, wrapped == null ? null : wrapped.toString());  }
			
			{ Integer wrapped = paymentMethod.getSeq(); values.put(SEQ, wrapped == null ? null : wrapped.toString());  }
			
			{ Boolean wrapped = paymentMethod.getAvailableForSingleOrder(); values.put(AVAILABLE_FOR_SINGLE_ORDER, wrapped);  }
			
			{ Boolean wrapped = paymentMethod.getAvailableForGroupOrder(); values.put(AVAILABLE_FOR_GROUP_ORDER, wrapped);  }
			
			{ Boolean wrapped = paymentMethod.getAvailableForFirstOrder(); values.put(AVAILABLE_FOR_FIRST_ORDER, wrapped);  }
			
			{ Boolean wrapped = paymentMethod.getCalculationStepEnabled(); values.put(CALCULATION_STEP_ENABLED, wrapped);  }
			
			
			return values;
			
		}

	}
	
	
	/**
	 * Interface fields are implicitly public static final, so this is one shared handler. It has
	 * no fields, so one instance serves every caller.
	 */
	PaymentMethodRowHandler ROW_HANDLER = new PaymentMethodRowHandler();
	
	PaymentMethodRowProvider ROW_PROVIDER = new PaymentMethodRowProvider();
		
}
