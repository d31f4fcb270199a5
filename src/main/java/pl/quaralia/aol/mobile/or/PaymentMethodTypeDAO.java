/*
 * Defines the column names, the quoted table name and the query contract for payment method type
 * rows, together with the converters between a cursor row and a PaymentMethodType.
 * PaymentMethodTypeRowHandler reads positions 0 to 3 in the order of COLUMNS.
 * PaymentMethodTypeRowProvider writes the same four columns by name into ContentValues. The single
 * ROW_HANDLER and ROW_PROVIDER instances are shared by every implementation.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface PaymentMethodTypeDAO {
	
	
	//columns START
	public final static String ID = "ID";
	public final static String CODE = "CODE";
	public final static String NAME = "NAME";
	public final static String IS_ONLINE_PAYMENT = "IS_ONLINE_PAYMENT";
	//columns END
	
	public final static String TABLE = "'PAYMENT_METHOD_TYPE'";
	
	public final static Class<PaymentMethodType> POJO_CLASS = PaymentMethodType.class;
	
	/**
	 * Positions here match the handler's indexes: ID is 0, CODE is 1, NAME is 2 and
	 * IS_ONLINE_PAYMENT is 3.
	 */
	public final static String[] COLUMNS = { ID, CODE, NAME, IS_ONLINE_PAYMENT };
	
	PaymentMethodType getByPK(Integer id);
	PaymentMethodType getByCode(String code);
	PaymentMethodType getByName(String name);
	PaymentMethodType getPaymentMethodType(PaymentMethod _paymentMethod);
	List<PaymentMethodType> getPaymentMethodTypeList();
	List<PaymentMethodType> getPaymentMethodTypeList(String selection, String[] selectionArgs);
	List<PaymentMethodType> getPaymentMethodTypeList(String selection, String[] selectionArgs, String orderBy);
	Long insert(PaymentMethodType paymentMethodType);
	Integer insert(List<PaymentMethodType> paymentMethodTypeList);
	Integer update(PaymentMethodType paymentMethodType);
	Integer delete(PaymentMethodType paymentMethodType);
	Integer delete(List<PaymentMethodType> paymentMethodTypeList);
	Integer delete(String selection, String[] selectionArgs);
	Integer delete();
	<V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> rowHandler);

	
	
	public static class PaymentMethodTypeRowHandler implements RowHandler<PaymentMethodType> {

		
		
		/**
		 * Creates a new PaymentMethodType for each row and keeps an SQL NULL as null in every
		 * field.
		 */
		@Override
		public PaymentMethodType getObject(Cursor cursor) {
			PaymentMethodType paymentMethodType = new PaymentMethodType();
			
			
			
			if (cursor.isNull(0)) {
				paymentMethodType.setId(null);
			} else {
				paymentMethodType.setId(cursor.getInt(0));
			}
			
			
			
			if (cursor.isNull(1)) {
				paymentMethodType.setCode(null);
			} else {
				paymentMethodType.setCode(cursor.getString(1));
			}
			
			
			
			if (cursor.isNull(2)) {
				paymentMethodType.setName(null);
			} else {
				paymentMethodType.setName(cursor.getString(2));
			}
			
			
			
			if (cursor.isNull(3)) {
				paymentMethodType.setIsOnlinePayment(null);
			} else {
				// Unlike the flags of PaymentMethod, IS_ONLINE_PAYMENT stays an Integer. A stored
				// 0 or 1 comes back as that number rather than as a Boolean, and any other value
				// is kept as it is.
				paymentMethodType.setIsOnlinePayment(cursor.getInt(3));
			}
			
			
			return paymentMethodType;
			
		}

	}
	
	public static class PaymentMethodTypeRowProvider implements RowProvider<PaymentMethodType> {

		/**
		 * All four columns, ID included, are put as toString text, with null passed through. The
		 * online value is written as the text of its integer, so 1 becomes "1".
		 */
		@Override
		public ContentValues getRow(PaymentMethodType paymentMethodType) {
			
			ContentValues values = new ContentValues();
			
			
			
			{ Integer wrapped = paymentMethodType.getId(); values.put(ID, wrapped == null ? null : wrapped.toString());  }
			
			{ String wrapped = paymentMethodType.getCode(); values.put(CODE, wrapped == null ? null : wrapped.toString());  }
			
			{ String wrapped = paymentMethodType.getName(); values.put(NAME, wrapped == null ? null : wrapped.toString());  }
			
			{ Integer wrapped = paymentMethodType.getIsOnlinePayment(); values.put(IS_ONLINE_PAYMENT, wrapped == null ? null : wrapped.toString());  }
			
			
			return values;
			
		}

	}
	
	
	/**
	 * Interface fields are implicitly public static final, and neither converter has fields, so
	 * these single instances are shared by all callers.
	 */
	PaymentMethodTypeRowHandler ROW_HANDLER = new PaymentMethodTypeRowHandler();
	
	PaymentMethodTypeRowProvider ROW_PROVIDER = new PaymentMethodTypeRowProvider();
		
}
