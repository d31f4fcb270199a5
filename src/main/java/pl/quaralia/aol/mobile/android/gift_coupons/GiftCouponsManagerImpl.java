/*
 * Implements the gift coupon manager as direct calls to three DAOs, one each for coupons, coupon
 * statuses and coupon types. The constructor takes the DAOs from the application's DaoManager, so
 * that manager must be registered before this object is built. No method adds caching or
 * validation: each read, insert, update or delete is forwarded as it is, and the DAO's result is
 * returned unchanged.
 */
package pl.quaralia.aol.mobile.android.gift_coupons;

import android.content.Context;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.GiftCoupon;
import pl.quaralia.aol.mobile.or.GiftCouponDAO;
import pl.quaralia.aol.mobile.or.GiftCouponStatus;
import pl.quaralia.aol.mobile.or.GiftCouponStatusDAO;
import pl.quaralia.aol.mobile.or.GiftCouponType;
import pl.quaralia.aol.mobile.or.GiftCouponTypeDAO;

public class GiftCouponsManagerImpl implements GiftCouponsManager {
	
	/*
	 * DAOs
	 */
	private GiftCouponDAO giftCouponDao;
	private GiftCouponStatusDAO giftCouponStatusDao;
	private GiftCouponTypeDAO giftCouponTypeDao;
	
	
	/**
	 * Constructs a new manager.
	 * 
	 * @param context application context
	 */
	public GiftCouponsManagerImpl( Context context )
	{
		//DAOs
		DaoManager daoManager = AppController.getManager( DaoManager.class );
		// Each DAO is fetched once here and kept for the manager's lifetime.
		giftCouponDao = daoManager.getDao( GiftCouponDAO.class );
		giftCouponStatusDao = daoManager.getDao( GiftCouponStatusDAO.class );
		giftCouponTypeDao = daoManager.getDao( GiftCouponTypeDAO.class );
	}
	
	@Override
	public List<GiftCoupon> getGiftCoupons()
	{
		// The order string sorts by VALID_TO descending, so coupons that stay valid the longest
		// come first. The two null arguments are passed through to the DAO.
		return giftCouponDao.getGiftCouponList( null, null, "VALID_TO desc" );
	}
	
	@Override
	public GiftCoupon getGiftCoupon( Integer pk )
	{
		// The pk is forwarded as given, including null, which the details fragment can pass when
		// its "id" argument is missing.
		return giftCouponDao.getByPK( pk );
	}
	
	@Override
	public void deleteGiftCoupon( GiftCoupon giftCoupon )
	{
		giftCouponDao.delete( giftCoupon );
	}
	
	@Override
	public void insertGiftCoupon( GiftCoupon giftCoupon )
	{
		giftCouponDao.insert( giftCoupon );
	}
	
	@Override
	public GiftCoupon getGiftCouponByIdentifier( String identifier )
	{
		return giftCouponDao.getByIdentifier( identifier );
	}
	
	@Override
	public GiftCouponStatus getGiftCouponStatus( Integer pk )
	{
		// The fragments call getName on this result without a null check, so each coupon's status
		// id is expected to match a stored status.
		return giftCouponStatusDao.getByPK( pk );
	}
	
	@Override
	public GiftCouponStatus getGiftCouponStatusByCode( String code )
	{
		return giftCouponStatusDao.getByCode( code );
	}
	
	@Override
	public void deleteGiftCouponStatuses( List<GiftCouponStatus> giftCouponStatuses )
	{
		giftCouponStatusDao.delete( giftCouponStatuses );
	}
	
	@Override
	public void insertGiftCouponStatus( GiftCouponStatus giftCouponStatus )
	{
		giftCouponStatusDao.insert( giftCouponStatus );
	}
	
	@Override
	public void deleteGiftCouponTypes( List<GiftCouponType> giftCouponTypes )
	{
		giftCouponTypeDao.delete( giftCouponTypes );
	}
	
	@Override
	public void insertGiftCouponType( GiftCouponType giftCouponType )
	{
		giftCouponTypeDao.insert( giftCouponType );
	}
	
	@Override
	public GiftCouponType getGiftCouponType( String sku )
	{
		// Both fragments show "-" when this returns null for a SKU.
		return giftCouponTypeDao.getBySku( sku );
	}
	
	@Override
	public List<GiftCouponType> getGiftCouponTypes()
	{
		return giftCouponTypeDao.getGiftCouponTypeList();
	}

	@Override
	public void updateGiftCouponType( GiftCouponType giftCouponType )
	{
		giftCouponTypeDao.update( giftCouponType );
	}

	@Override
	public void updateGiftCouponStatus( GiftCouponStatus giftCouponStatus )
	{
		giftCouponStatusDao.update( giftCouponStatus );
	}

	@Override
	public List<GiftCouponStatus> getGiftCouponStatuses()
	{
		return giftCouponStatusDao.getGiftCouponStatusList();
	}
	
}
