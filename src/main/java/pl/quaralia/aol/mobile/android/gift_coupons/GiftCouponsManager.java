package pl.quaralia.aol.mobile.android.gift_coupons;

import java.util.List;

import pl.quaralia.aol.mobile.or.GiftCoupon;
import pl.quaralia.aol.mobile.or.GiftCouponStatus;
import pl.quaralia.aol.mobile.or.GiftCouponType;

/**
 * This is PUBLIC API of Gift Coupons.
 */
public interface GiftCouponsManager {
	
	/**
	 * Returns all gift coupons sorted by validTo in descending order.
	 * 
	 * @return list of gift coupons
	 */
	List<GiftCoupon> getGiftCoupons();

	/**
	 * Returns a gift coupon by given primary key.
	 * 
	 * @param pk primary key
	 * 
	 * @return gift coupon
	 */
	GiftCoupon getGiftCoupon( Integer pk );

	/**
	 * Deletes a gift coupon.
	 * 
	 * @param giftCoupon gift coupon to delete
	 */
	void deleteGiftCoupon( GiftCoupon giftCoupon );

	/**
	 * Inserts a gift coupon.
	 * 
	 * @param giftCoupon gift coupon to insert
	 */
	void insertGiftCoupon( GiftCoupon giftCoupon );

	/**
	 * Returns a gift coupon by given identifier.
	 * 
	 * @param identifier gift coupon identifier
	 * 
	 * @return gift coupon
	 */
	GiftCoupon getGiftCouponByIdentifier( String identifier );

	/**
	 * Returns a gift coupon status by given primary key.
	 * 
	 * @param pk primary key
	 * 
	 * @return gift coupon status
	 */
	GiftCouponStatus getGiftCouponStatus( Integer pk );

	/**
	 * Returns a gift coupon status by given code.
	 * 
	 * @param code gift coupon status code
	 * 
	 * @return gift coupon status
	 */
	GiftCouponStatus getGiftCouponStatusByCode( String code );
	
	/**
	 * Returns all the gift coupon statuses.
	 * 
	 * @return all the gift coupon statuses
	 */
	List<GiftCouponStatus> getGiftCouponStatuses();

	/**
	 * Deletes gift coupon statuses.
	 * 
	 * @param giftCouponStatuses gift coupon statuses to delete
	 */
	void deleteGiftCouponStatuses( List<GiftCouponStatus> giftCouponStatuses );

	/**
	 * Inserts a gift coupon status.
	 * 
	 * @param giftCouponStatus gift coupon status to insert
	 */
	void insertGiftCouponStatus( GiftCouponStatus giftCouponStatus );

	/**
	 * Updates a gift coupon status.
	 * 
	 * @param giftCouponStatus gift coupon status to update
	 */
	void updateGiftCouponStatus( GiftCouponStatus giftCouponStatus );

	/**
	 * Deletes gift coupon types.
	 * 
	 * @param giftCouponTypes gift coupon types to delete
	 */
	void deleteGiftCouponTypes( List<GiftCouponType> giftCouponTypes );

	/**
	 * Inserts a gift coupon type.
	 * 
	 * @param giftCouponType gift coupon type to insert
	 */
	void insertGiftCouponType( GiftCouponType giftCouponType );

	/**
	 * Returns all gift coupon types.
	 * 
	 * @return gift coupon types
	 */
	List<GiftCouponType> getGiftCouponTypes();

	/**
	 * Returns a gift coupon type by given sku.
	 * 
	 * @param sku gift coupon sku
	 * 
	 * @return gift coupon type
	 */
	GiftCouponType getGiftCouponType( String sku );

	/**
	 * Updates a gift coupon type.
	 * 
	 * @param giftCouponType gift coupon type
	 */
	void updateGiftCouponType( GiftCouponType giftCouponType );

}
