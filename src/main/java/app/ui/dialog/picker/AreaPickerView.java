/*
 * Shows a three-level province, city and area selector on the year, month and day wheels that
 * DatePicker supplies, and loads the province tree through AreaLoader. Once the load succeeds,
 * setupWheels fills each wheel at index 0 and attaches listeners, so moving an upper wheel refills
 * the wheels below it from their first row. showProvinces, showCities and showAreas each build a
 * fresh adapter that marks the chosen row, then copy that row's name and id into the shared
 * AreaResult that getResult hands out. The cities and areas fields keep the lists now on the lower
 * wheels, so their listeners can index into them.
 */
package app.ui.dialog.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdera.baselib.area.bean.Area;
import com.obdera.baselib.area.bean.City;
import com.obdera.baselib.area.bean.Province;
import com.obdera.baselib.area.wheel.WheelView;

import app.core.framework.util.ToastUtil2;
import app.callback.RequestCallback;
import app.core.ui.dialog.loader.AreaLoader;
import app.core.ui.dialog.wheel.OnWheelChangedListener;
import app.core.ui.dialog.wheel.OnWheelScrollListener;
import app.core.ui.dialog.wheel.WheelArrayAdapter;

import java.util.List;

/**
 * 地址选择器
 */
public class AreaPickerView extends DatePicker {

    // shared by all pickers once loaded
    private static List<Province> provinces;
    /**
     * These are the lists now shown on the month and day wheels. showCities and showAreas replace
     * them, and the wheel listeners use them to turn a wheel index back into a City or Area.
     */
    private List<City> cities;
    private List<Area> areas;

    /**
     * The first show call that has data creates this, so getResult returns null until a load has
     * succeeded. After that the same object is updated in place on every selection.
     */
    private AreaResult result;

    public static class AreaResult {
        public int provinceId;
        public String provinceName = "";
        public int cityId;
        public String cityName = "";
        public int areaId;
        public String areaName = "";

        @Override
        public String toString() {
            // Joins only the province and city names, with no separator, and leaves out the area:
            // names "A" and "B" give "AB". The city part is empty when the chosen province has no
            // cities, because showCities resets cityName.
            return provinceName + cityName;
        }
    }

    /**
     * Returns the live object rather than a copy, so later wheel moves change what a caller
     * already holds.
     */
    public AreaPickerView.AreaResult getResult() {
        return result;
    }

    /**
     * Turns off wrap-around on the wheels used for cities and areas; the province wheel keeps the
     * setting DatePicker gives it.
     */
    public AreaPickerView(Context context) {
        super(context);
        monthWheel.setCyclic(false);
        dayWheel.setCyclic(false);
    }

    @Override
    public void initWheels(final Context context) {
        AreaLoader loader = new AreaLoader(new RequestCallback<List<Province>>() {
            @Override
            public void onError(String msg) {
                ToastUtil2.show(context, "获取失败");
            }

            @Override
            public void onSuccess(List<Province> data) {
                // Writes the static list through the instance, so every AreaPickerView sees the
                // most recent successful load.
                AreaPickerView.this.provinces = data;
                setupWheels();
            }

            @Override
            public void onComplete() {
            }
        }, context);
        loader.load();
    }

    private void setupWheels() {
        // The initial state is province 0, then its first city and that city's first area, which
        // gives result all three levels before any wheel moves.
        showProvinces(0);
        // The scrolling-finished and changed listeners run the same cascade: for province i, the
        // province wheel is redrawn with i highlighted, province i's cities load at index 0, and
        // the first city's areas load at index 0. If province i has no cities, showCities clears
        // the city and area fields of result, and the get(0) that follows throws, is caught and
        // printed, so the area wheel keeps its old list.
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel, int oldValue, int newValue) {
                try {
                    showProvinces(yearWheel.getCurrentItem());
                    showCities(provinces.get(yearWheel.getCurrentItem()).getCitys(), 0);
                    showAreas(provinces.get(yearWheel.getCurrentItem()).getCitys().get(0).getArea(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int index) {
                try {
                    showProvinces(index);
                    showCities(provinces.get(index).getCitys(), 0);
                    showAreas(provinces.get(index).getCitys().get(0).getArea(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            showCities(provinces.get(0).getCitys(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A city change reads the list in cities, so it indexes the cities of the province last
        // shown; the areas always restart at index 0.
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel, int oldValue, int newValue) {

                try {
                    showCities(cities, monthWheel.getCurrentItem());
                    showAreas(cities.get(monthWheel.getCurrentItem()).getArea(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        monthWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int index) {
                try {
                    showCities(cities, index);
                    showAreas(cities.get(monthWheel.getCurrentItem()).getArea(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            showAreas(provinces.get(0).getCitys().get(0).getArea(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Area changes only re-highlight the chosen row and update the area fields, because no
        // lower level depends on them.
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel, int oldValue, int newValue) {
                try {
                    showAreas(areas, dayWheel.getCurrentItem());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int index) {
                try {
                    showAreas(areas, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showProvinces(int currentItem) {
        // Returns early, leaving result untouched, while provinces is null or empty. Otherwise a
        // new adapter is built, so the highlighted row matches currentItem.
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        try {
            SelectedItemAdapter<Province> adapter = new SelectedItemAdapter<Province>(context, provinces, currentItem);
            yearWheel.setViewAdapter(adapter);
            yearWheel.setCurrentItem(currentItem, true);

            if (result == null) {
                result = new AreaResult();
            }
            // The name comes from the adapter's text for that row rather than from the Province
            // object, so it matches what the wheel displays.
            result.provinceName = adapter.getItemText(currentItem).toString();
            result.provinceId = provinces.get(currentItem).getProvinceID();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cities is replaced only for a non-empty list. Otherwise the previous list stays and the city
     * and area fields in result are reset to their defaults.
     */
    private void showCities(List<City> data, int currentItem) {
        if (data == null || data.isEmpty()) {
            if (result != null) {
                result.cityId = 0;
                result.cityName = "";
                result.areaId = 0;
                result.areaName = "";
            }
            return;
        }
        try {
            cities = data;
            SelectedItemAdapter<City> adapter = new SelectedItemAdapter<City>(context, data, currentItem);
            monthWheel.setViewAdapter(adapter);
            monthWheel.setCurrentItem(currentItem, true);

            if (result == null) {
                result = new AreaResult();
            }
            result.cityName = adapter.getItemText(currentItem).toString();
            result.cityId = data.get(currentItem).getCityID();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * areas is replaced only for a non-empty list. Otherwise the previous list stays and the area
     * fields in result are reset to their defaults.
     */
    private void showAreas(List<Area> data, int currentItem) {
        if (data == null || data.isEmpty()) {
            if (result != null) {
                result.areaId = 0;
                result.areaName = "";
            }
            return;
        }
        try {
            areas = data;
            SelectedItemAdapter<Area> adapter = new SelectedItemAdapter<Area>(context, data, currentItem);
            dayWheel.setViewAdapter(adapter);
            dayWheel.setCurrentItem(currentItem, true);

            if (result == null) {
                result = new AreaResult();
            }
            result.areaName = adapter.getItemText(currentItem).toString();
            result.areaId = data.get(currentItem).getAreaID();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This wheel adapter draws every row in opaque grey and the row at selectedIndex in opaque
     * black, using a sans-serif face. A new instance is made for each selection because
     * selectedIndex is fixed when the adapter is built.
     */
    class SelectedItemAdapter<T> extends WheelArrayAdapter<T> {
        int position;
        int selectedIndex;

        SelectedItemAdapter(Context context, List<T> data, int selectedIndex) {
            super(context, data);
            this.selectedIndex = selectedIndex;
            setTextColor(0xFFACACAC);
            setTextGravity(Gravity.CENTER);
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            // position records which row is being built, so configureText, which receives only the
            // TextView, can tell whether it is styling the selected row. This holds only while the
            // super call runs configureText for that same row.
            position = index;
            View view = super.getItemView(index, cachedView, parent);
            return view;

        }

        @Override
        public void configureText(TextView textView) {
            super.configureText(textView);
            if (position == selectedIndex) {
                textView.setTextColor(0xff000000);
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }
    }
}
