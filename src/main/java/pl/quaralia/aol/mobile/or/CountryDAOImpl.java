/*
 * Implements the country contract over BaseDAO. The protected getters pass along the interface's
 * table, columns and mappers. Each public method turns its arguments into a "?"-placeholder where
 * clause with string arguments before delegating. Code and name lookups use the CODE and NAME
 * columns, while key lookup, update and single delete use ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class CountryDAOImpl extends BaseDAO<Country> implements CountryDAO {
  public CountryDAOImpl(DbManager dbManager) { super(dbManager); }
  protected String getTable() { return TABLE; }
  protected String[] getColumns() { return COLUMNS; }
  protected RowHandler<Country> getRowHandler() { return ROW_HANDLER; }
  protected RowProvider<Country> getRowProvider() { return ROW_PROVIDER; }

  public Country getByPK(Integer iD) {
    return super.queryFirst(
        "ID = ?", 
        new String[] {iD.toString()});    
  }

  public Country getByCode(String code) {
    return super.queryFirst(
        "CODE = ?", 
        new String[] {code.toString()});    
  }

  /**
   * Like the other single-row lookups, a null argument throws NullPointerException from toString.
   */
  public Country getByName(String name) {
    return super.queryFirst(
        "NAME = ?", 
        new String[] {name.toString()});    
  }

  /**
   * Resolves the language's country foreign key, so a language with country id 3 queries ID = "3".
   */
  public Country getCountry(Language language) {
    return super.queryFirst(
        "ID = ?", 
        new String[] {language.getCountryId().toString()});    
  }

  public List<Country> getCountryList() {
    return super.query();
  }

  public List<Country> getCountryList(String where, String[] whereArgs) {
    return super.query(where, whereArgs);
  }

  public List<Country> getCountryList(String where, String[] whereArgs, String orderBy) {
    return super.query(where, whereArgs, orderBy);
  }

  public Long insert(Country country) {
    if (country == null) { throw new IllegalArgumentException("country is null"); }
    return super.insert(country);
  }

  public Integer insert(List<Country> countryList) {
    if (countryList == null) { throw new IllegalArgumentException("countryList is null"); }
    return super.insert(countryList);
  }

  public Integer update(Country country) {
    if (country == null) { throw new IllegalArgumentException("country is null"); }

    // A Country with no id throws NullPointerException here, after the null check on the object
    // itself has passed.
    return super.update(country,
        "ID = ?",
        new String[] {country.getId().toString()});    
  }

  public Integer delete(Country country) {
    if (country == null) { throw new IllegalArgumentException("country is null"); }

    return super.delete(    		
          "ID = ?",
          new String[] {country.getId().toString()});    
  }

  public Integer delete(List<Country> countryList) {
    if (countryList == null) { throw new IllegalArgumentException("countryList is null"); } 
    // Sums per-element deletes, so an empty list gives 0. A null element aborts with
    // IllegalArgumentException once earlier deletes have run.
    int rowsDeleted = 0;
    
    for (Country country : countryList) {
      rowsDeleted += delete(country);
    }
    
    return rowsDeleted;
  }

  public Integer delete(String where, String[] whereArgs) {
    return super.delete(where, whereArgs);
  }

  public Integer delete() {
    return super.delete();
  }
  
}
