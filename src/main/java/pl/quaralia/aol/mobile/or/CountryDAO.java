/*
 * Declares the country table contract and the shared mapping objects its implementation hands to
 * BaseDAO: the table name, the ID, CODE and NAME columns, a row provider and a row handler. The
 * provider writes a Country into ContentValues and the handler reads one back from a cursor. Both
 * mappers are stateless single instances and must stay in step with the column list.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface CountryDAO {

  String TABLE = "'COUNTRY'";
  Class<Country> POJO_CLASS = Country.class;
  String ID = "ID";
  String CODE = "CODE";
  String NAME = "NAME";

  String[] COLUMNS = {
          ID,
          CODE,
          NAME
  };

  CountryRowHandler ROW_HANDLER = new CountryRowHandler();
  CountryRowProvider ROW_PROVIDER = new CountryRowProvider();

  public static class CountryRowProvider implements RowProvider<Country> {

    /**
     * Values are stored as strings, so id 3 is put as "3". Null fields are put explicitly as null.
     */
    public ContentValues getRow(Country country) {
      ContentValues values = new ContentValues();

      Integer id = country.getId();
      values.put("ID", id == null ? null : id.toString());
      String code = country.getCode();
      values.put("CODE", code == null ? null : code.toString());
      String name = country.getName();
      values.put("NAME", name != null ? name.toString() : null);

      return values;
    }
  }

  public static class CountryRowHandler implements RowHandler<Country> {

    /**
     * Reads by position 0, 1 and 2, assuming the cursor's columns follow COLUMNS. Each NULL column
     * stays a null field.
     */
    public Country getObject(Cursor cursor) {
      Country obj = new Country();

      if (cursor.isNull(0)) {
        obj.setId(null);
      } else {
        obj.setId(cursor.getInt(0));
      }

      if (cursor.isNull(1)) {
        obj.setCode(null);
      } else {
        obj.setCode(cursor.getString(1));
      }

      if (cursor.isNull(2)) {
        obj.setName(null);
      } else {
        obj.setName(cursor.getString(2));
      }

      return obj;
    }
  }


    public Country getByPK(Integer id);
    
  /**
   * Looks up the country a language refers to by that language's country id.
   */
  public Country getCountry(Language language);
    public Country getByCode(String code);
    public Country getByName(String name);
    
    public List<Country> getCountryList();
    
    public List<Country> getCountryList(String wherePart, String[] whereArgs);
    
    public List<Country> getCountryList(String wherePart, String[] whereArgs, String orderBy);

    public <V> V selectObject(String wherePart, String[] whereArgs, RowHandler<V> rowHandler);

    public Long insert(Country country);

    public Integer insert(List<Country> countryList);
    
    public Integer update(Country country);
    
    public Integer delete(Country country);
    
    public Integer delete(List<Country> countryList);
    
    public Integer delete(String wherePart, String[] whereArgs);
    
    public Integer delete();
    
}
