// Small replacement for the country picker: showBottomSheet shows a bottom sheet dialog with a
// ListView of all countries that have a currency (java.util.Locale / java.util.Currency), sorted
// by display name; tapping a row calls the listener with that Country and dismisses the sheet.
package com.mukesh.countrypicker;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class CountryPicker {
    private final OnCountryPickerListener listener;

    private CountryPicker(OnCountryPickerListener listener) {
        this.listener = listener;
    }

    static List<Country> allCountries() {
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            Locale locale = new Locale("", code);
            Currency currency;
            try {
                currency = Currency.getInstance(locale);
            } catch (IllegalArgumentException e) {
                currency = null;
            }
            if (currency != null) {
                countries.add(new Country(locale.getDisplayCountry(), currency.getCurrencyCode()));
            }
        }
        Collator collator = Collator.getInstance();
        countries.sort((a, b) -> collator.compare(a.getName(), b.getName()));
        return countries;
    }

    /**
     * Unlike the library's bottom sheet, this one has no search box or flags, and each row is just
     * the Country's toString text.
     */
    public void showBottomSheet(AppCompatActivity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        List<Country> countries = allCountries();
        ListView listView = new ListView(activity);
        listView.setNestedScrollingEnabled(true);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, countries));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelectCountry(countries.get(position));
            }
            dialog.dismiss();
        });
        dialog.setContentView(listView);
        dialog.show();
    }

    public static class Builder {
        private OnCountryPickerListener listener;

        /**
         * The context is ignored here, unlike the library builder, which keeps it.
         */
        public Builder with(Context context) {
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        /** Accepted for compatibility; the list has one look. */
        public Builder theme(int theme) {
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(listener);
        }
    }
}
