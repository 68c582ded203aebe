/*
 * Shows two side-by-side wheels, provinces on the left and the chosen province's cities on the
 * right, filled from a JSON asset that Gson parses into Province and City objects. The constructor
 * loads the data, fills the province wheel, then the city wheel, and refills the cities whenever a
 * touch settles the province wheel on a new index. Every getter reads the wheels' current indexes
 * into the parsed lists.
 */
package com.privavel.qxehome.app.widget.dialog.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市选择：左边省份滚轮，右边该省城市滚轮，数据来自 assets/city/city.json。
 */
public class CityPicker extends LinearLayout {

    private static final String CITY_FILE = "city/city.json";

    private final ScrollerNumberPicker provincePicker;
    private final ScrollerNumberPicker cityPicker;
    private List<Province> provinces = new ArrayList<>();

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provincePicker = new ScrollerNumberPicker(context);
        cityPicker = new ScrollerNumberPicker(context);
        addView(provincePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(cityPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        try {
            // A missing or unreadable asset is rethrown as IllegalStateException, so building the
            // view fails rather than showing empty wheels.
            Reader reader = new InputStreamReader(context.getAssets().open(CITY_FILE), "UTF-8");
            try {
                provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
                }.getType());
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("missing asset " + CITY_FILE, e);
        }
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.name);
        }
        provincePicker.setData(names);
        // Runs after the province wheel's setData has put its index at 0, so the first province's
        // cities appear; at least one province must be present for this lookup.
        showCities();
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int index) {
                showCities();
            }
        });
    }

    private void showCities() {
        List<String> names = new ArrayList<>();
        for (City city : selectedProvince().cities) {
            names.add(city.name);
        }
        // setData moves the city wheel back to its first item, so changing the province resets the
        // city choice.
        cityPicker.setData(names);
    }

    private Province selectedProvince() {
        return provinces.get(provincePicker.getSelected());
    }

    private City selectedCity() {
        return selectedProvince().cities.get(cityPicker.getSelected());
    }

    /**
     * 选中省份 id
     */
    public int getProvince() {
        return selectedProvince().id;
    }

    /**
     * 选中城市 id
     */
    public int getCity() {
        return selectedCity().id;
    }

    public String getProvinceString() {
        return selectedProvince().name;
    }

    public String getCityString() {
        return selectedCity().name;
    }

    /**
     * 省份 + 城市，如 "海南省三亚市"
     */
    public String getCity_string() {
        return getProvinceString() + getCityString();
    }

    /**
     * Filled by Gson from JSON keys named like the fields.
     */
    private static class Province {
        int id;
        String name;
        List<City> cities;
    }

    private static class City {
        int id;
        String name;
    }
}
