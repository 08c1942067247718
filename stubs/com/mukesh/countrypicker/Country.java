// Small replacement for the country picker's item: display name and currency code.
package com.mukesh.countrypicker;

public class Country {
    private final String name;
    private final String currency;

    public Country(String name, String currency) {
        this.name = name;
        this.currency = currency;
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
