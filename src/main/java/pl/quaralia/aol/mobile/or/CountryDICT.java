/*
 * Fixes thirty Country rows as constants, each with a numeric id, a lowercase two-letter code and
 * an English name, and gathers them into one read-only list. As interface fields, they are all
 * shared static constants, created once when the interface initializes. Callers can refer to a
 * country by its constant or iterate the full set in id order.
 */
package pl.quaralia.aol.mobile.or;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Dictionary of the rows of the country table
 */
public interface CountryDICT {

    /**
     * Ids run from 1 to 30 in declaration order, with no gaps or repeats.
     */
    public static final Country UA = new Country(1, "ua", "Ukraine");
    public static final Country RU = new Country(2, "ru", "Russia");
    public static final Country PL = new Country(3, "pl", "Poland");
    public static final Country CZ = new Country(4, "cz", "Czech Republic");
    public static final Country SK = new Country(5, "sk", "Slovakia");
    public static final Country RO = new Country(6, "ro", "Romania");
    public static final Country TR = new Country(7, "tr", "Turkey");
    public static final Country SI = new Country(8, "si", "Slovenia");
    public static final Country HR = new Country(9, "hr", "Croatia");
    public static final Country HU = new Country(10, "hu", "Hungary");
    public static final Country DE = new Country(11, "de", "Germany");
    public static final Country FR = new Country(12, "fr", "France");
    public static final Country UK = new Country(13, "uk", "United Kingdom");
    public static final Country IE = new Country(14, "ie", "Ireland");
    public static final Country IT = new Country(15, "it", "Italy");
    public static final Country GR = new Country(16, "gr", "Greece");
    public static final Country AT = new Country(17, "at", "Austria");
    public static final Country ES = new Country(18, "es", "Spain");
    public static final Country PT = new Country(19, "pt", "Portugal");
    public static final Country CH = new Country(20, "ch", "Switzerland");
    public static final Country DK = new Country(21, "dk", "Denmark");
    public static final Country SE = new Country(22, "se", "Sweden");
    public static final Country FI = new Country(23, "fi", "Finland");
    public static final Country NO = new Country(24, "no", "Norway");
    public static final Country NL = new Country(25, "nl", "Netherlands");
    public static final Country BE = new Country(26, "be", "Belgium");
    public static final Country EE = new Country(27, "ee", "Estonia");
    public static final Country LV = new Country(28, "lv", "Latvia");
    public static final Country LT = new Country(29, "lt", "Lithuania");
    public static final Country BG = new Country(30, "bg", "Bulgaria");

    /**
     * The list keeps id order, so index i holds id i + 1; for example, index 2 is PL with id 3.
     * The Arrays.asList view is wrapped in unmodifiableList, so add, remove and set all throw
     * UnsupportedOperationException. The elements are the same shared Country constants declared
     * above.
     */
    public static final List<Country> ALL_DICTIONARY_ROWS =
            Collections.unmodifiableList(Arrays.asList(new Country[]{
                    UA, RU, PL, CZ, SK, RO, TR, SI, HR, HU, DE, FR, UK, IE, IT, GR, AT, ES, PT, CH, DK, SE, FI, NO, NL, BE, EE, LV, LT, BG
            }));

    
}
