/*
 * Implements LanguageDAO on BaseDAO by supplying the table name, COLUMNS and the shared
 * converters, and turning key and country lookups into single-argument ID or COUNTRY_ID
 * conditions. Null objects or lists passed to insert, update or delete are rejected with
 * IllegalArgumentException before reaching the base class.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Implementacja obiektu manipulującego rekordami w tabeli 'LANGUAGE'
 * */
public class LanguageDAOImpl extends BaseDAO<Language> implements LanguageDAO {

    public LanguageDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    @Override
    protected String getTable() {
        // Written as a literal rather than TABLE; the two strings are equal, so renaming the table
        // means changing both.
        return "'LANGUAGE'";
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<Language> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<Language> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public Language getByPK(Integer id) {
        // id must be non-null, because calling toString on it throws NullPointerException before
        // the query runs.
        return super.queryFirst(ID + " = ?", new String[] { id.toString() });
    }

    @Override
    public List<Language> getLanguageList(Country country) {
        // Filters on COUNTRY_ID equal to the country's id, so both country and its id must be
        // non-null.
        return super.query(COUNTRY_ID + " = ?", new String[] { country.getId()
                .toString() });
    }

    @Override
    public List<Language> getLanguageList(Country country, String orderBy) {
        return super.query(COUNTRY_ID + " = ?", new String[] { country.getId()
                .toString() }, orderBy);
    }

    @Override
    public List<Language> getLanguageList() {
        return super.query();
    }

    @Override
    public List<Language> getLanguageList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<Language> getLanguageList(String where, String[] whereArgs,
            String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(Language language) {
        if (language == null) {
            throw new IllegalArgumentException("language is null");
        }
        return super.insert(language);
    }

    @Override
    public Integer insert(List<Language> languageList) {
        if (languageList == null) {
            throw new IllegalArgumentException("languageList is null");
        }
        return super.insert(languageList);
    }

    @Override
    public Integer update(Language language) {
        if (language == null) {
            throw new IllegalArgumentException("language is null");
        }
        // Update and delete by object both find the row by language.getId(), so the id must be set
        // before either is called.
        return super.update(language, ID + " = ?",
                new String[] { language.getId().toString() });
    }

    @Override
    public Integer delete(Language language) {
        if (language == null) {
            throw new IllegalArgumentException("language is null");
        }
        return super.delete(ID + " = ?",
                new String[] { language.getId().toString() });
    }

    @Override
    public Integer delete(List<Language> languageList) {
        if (languageList == null) {
            throw new IllegalArgumentException("languageList is null");
        }
        // Issues one delete per element and adds up the returned counts; a null element stops the
        // loop with IllegalArgumentException after the earlier elements have already been handled.
        int rowsDeleted = 0;
        for (Language language : languageList) {
            rowsDeleted += this.delete(language);
        }

        return rowsDeleted;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        return super.delete();
    }
}
