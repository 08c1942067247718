// Small replacement for the country picker's item: ISO code, display name and currency code.
package com.mukesh.countrypicker;

public class Country {
    private final String code;
    private final String name;
    private final String currency;

    public Country(String code, String name, String currency) {
        this.code = code;
        this.name = name;
        this.currency = currency;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }

    /** The list row text. */
    @Override
    public String toString() {
        return name + " (" + currency + ")";
    }
}
