/*
 * Shows three snapping lists for province, city and district, and reports the chosen names with
 * their ids. When showDistrict is false, the district column is hidden and no district data is
 * built. Region data is parsed from a bundled JSON asset into name lists and name-keyed id maps.
 * The parse runs on a background thread at construction, or synchronously in selectRegion if it
 * has not finished by then. The lists get their adapters and scroll listeners only in
 * selectRegion, so it has to run before they show anything. Once it has run, a settled province
 * list reloads cities and a settled city list reloads districts.
 */
package com.netease.meixue.view.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProfileEditScrollAdapter;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.my.LocalThreeLevelRegions;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.StringUtils2;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The ViewConstructor lint is suppressed because this view has only code-side constructors and no
 * (Context, AttributeSet) constructor for XML inflation.
 */
@SuppressLint("ViewConstructor")
public class AddressDialogRegionChooseView extends BaseScrollSnapView {

    @BindView(R.id.rv_region_choose_dialog_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rv_region_choose_dialog_city)
    RecyclerView mRvCity;
    @BindView(R.id.rv_region_choose_dialog_district)
    RecyclerView mRvDistrict;

    @BindView(R.id.fl_province)
    FrameLayout flProvince;
    @BindView(R.id.fl_city)
    FrameLayout flCity;
    @BindView(R.id.fl_district)
    FrameLayout flDistrict;

    private final int textColorDark = Color.parseColor("#222222");
    private final int textColorLight = Color.parseColor("#999999");

    private RegionChooseListener listener;
    private RegionSearchListener searchListener;

    /**
     * Province names in asset order; a province that appears more than once in the asset is added
     * only once.
     */
    private List<String> provinces = new ArrayList<>();
    /**
     * Maps a province name to its city names in asset order. selectRegion and the scroll listeners
     * look cities up here, so keys must match entries of provinces exactly.
     */
    private Map<String, List<String>> citiesByProvince = new HashMap<>();
    /**
     * Maps province name to city name to district names. It stays empty when showDistrict is
     * false, because loadRegionData then skips districts.
     */
    private Map<String, Map<String, List<String>>> districtsByCity = new HashMap<>();
    /**
     * The id maps mirror the name structures and are read only by fillRegionIds. When a name
     * repeats at one level, its id is the one from the last entry parsed.
     */
    private Map<String, Long> provinceIds = new HashMap<>();
    private Map<String, Map<String, Long>> cityIds = new HashMap<>();
    /**
     * Gets an entry for every province even when districts are hidden, but the inner maps are then
     * empty, so district ids stay unset.
     */
    private Map<String, Map<String, Map<String, Long>>> districtIds = new HashMap<>();

    /**
     * Set only after a parse that got an array back; a failed read leaves it false, so the next
     * loadRegionData call tries again.
     */
    private boolean dataLoaded;
    /**
     * Last values taken from a settled list, so an idle event that does not change the selection
     * can be ignored. Both start as null.
     */
    private String selectedProvince;
    private String selectedCity;

    private ProfileEditScrollAdapter provinceAdapter;
    private ProfileEditScrollAdapter cityAdapter;
    private ProfileEditScrollAdapter districtAdapter;

    private LinearSnapHelper provinceSnapHelper = new LinearSnapHelper();
    private LinearSnapHelper citySnapHelper = new LinearSnapHelper();
    private LinearSnapHelper districtSnapHelper = new LinearSnapHelper();

    /**
     * notifySearchResult acts only while searchPending is true, and compares the initial names
     * against the loaded data.
     */
    private boolean searchPending;
    private String initialProvince;
    private String initialCity;
    private String initialDistrict;

    /**
     * Fixed at construction; loadRegionData reads it to decide whether to build district data at
     * all.
     */
    private boolean showDistrict;

    public AddressDialogRegionChooseView(Context context) {
        this(context, true);
    }

    /**
     * showDistrict is assigned before the background parse starts, because loadRegionData reads
     * it. Inflation and binding then run on the calling thread while the parse may still be going.
     */
    public AddressDialogRegionChooseView(Context context, boolean showDistrict) {
        super(context);
        this.showDistrict = showDistrict;

        // Parse the bundled region data in the background, then apply a pending search once loaded.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Runs off the main thread. loadRegionData holds the object lock, so a concurrent
                // selectRegion waits instead of parsing a second time.
                loadRegionData();
                subscriber.onCompleted();
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        // dataLoaded is false here if the asset could not be read or parsed, and
                        // in that case no search result is sent.
                        if (dataLoaded) {
                            notifySearchResult();
                        }
                    }
                });

        LayoutInflater.from(getContext()).inflate(R.layout.view_address_region_choose, this, true);
        ButterKnife.bind(this, this);

        // Only the container is hidden; selectRegion and updateDistricts separately skip filling
        // the district list when showDistrict is false.
        flDistrict.setVisibility(showDistrict ? VISIBLE : GONE);
    }

    public void setListener(RegionChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Scrolls each list to the requested region, falling back to the resource default province and
     * then to the first city and first district under it. Example: a city not under the chosen
     * province is replaced by that province's first city, and the district then becomes that
     * city's first district.
     */
    public void selectRegion(IdNamePair provincePair, IdNamePair cityPair, IdNamePair districtPair) {
        if (!dataLoaded) {
            loadRegionData();
        }
        initRecyclerViews();

        // The province default applies when provincePair is null, empty or unknown; the city
        // default is always replaced below.
        String provinceName = getResources().getString(R.string.shipping_address_default_province);
        String cityName = getResources().getString(R.string.shipping_address_default_city);
        String districtName = getResources().getString(R.string.shipping_address_default_district);

        if (provincePair != null && !TextUtils.isEmpty(provincePair.name) && provinces.contains(provincePair.name)) {
            provinceName = provincePair.name;
        }
        // The lookup needs provinceName, including the resource default, to be a key of
        // citiesByProvince.
        if (cityPair != null && !TextUtils.isEmpty(cityPair.name) && citiesByProvince.get(provinceName).contains(cityPair.name)) {
            cityName = cityPair.name;
        } else {
            cityName = citiesByProvince.get(provinceName).get(0);
        }
        // Takes the city's first district when districtPair is null or names a district outside
        // that city. districtPair's name is used only when this first test fails.
        if (StringUtils2.isNotEmpty(districtsByCity) && (districtPair == null || !districtsByCity.get(provinceName).get(cityName).contains(districtPair.name))) {
            districtName = districtsByCity.get(provinceName).get(cityName).get(0);
        } else if (districtPair != null) {
            districtName = districtPair.name;
        }

        provinceAdapter.setItems(provinces);
        cityAdapter.setItems(citiesByProvince.get(provinceName));

        // When the province list settles on a new value, the city list is swapped for that
        // province's cities and the districts follow its first city.
        mRvProvince.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    String selected = getCenteredValue(recyclerView);
                    if (TextUtils.isEmpty(selected) || selected.equals(selectedProvince)) {
                        return;
                    }

                    selectedProvince = selected;
                    // Cleared so that updateDistricts does not skip the new first city when it has
                    // the same name as the previously selected city.
                    selectedCity = null;
                    List<String> cities = citiesByProvince.get(selected);
                    cityAdapter.setItems(cities);
                    mRvCity.scrollToPosition(0);
                    // highlightCenter must wait until the new city items are laid out. The
                    // listener removes itself so that it runs once per change.
                    mRvCity.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mRvCity.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            highlightCenter(mRvCity);
                        }
                    });
                    if (cities != null && (cities.size() > 0)) {
                        updateDistricts(cities.get(0));
                    } else {
                        updateDistricts((String) null);
                    }
                }
            }
        });
        // A settled city list refreshes the districts; updateDistricts itself ignores a value
        // equal to selectedCity.
        mRvCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateDistricts(getCenteredValue(recyclerView));
                }
            }
        });
        // The city name was checked against this province's list or taken from it, so cityIndex is
        // never -1.
        int provinceIndex = provinces.indexOf(provinceName);
        int cityIndex = citiesByProvince.get(provinceName).indexOf(cityName);
        ((LinearLayoutManager) mRvProvince.getLayoutManager()).scrollToPositionWithOffset(provinceIndex, 0);
        ((LinearLayoutManager) mRvCity.getLayoutManager()).scrollToPositionWithOffset(cityIndex, 0);
        // District items are loaded and positioned only when the column is shown.
        if (showDistrict) {
            districtAdapter.setItems(districtsByCity.get(provinceName).get(cityName));
            int districtIndex = districtsByCity.get(provinceName).get(cityName).indexOf(districtName);
            ((LinearLayoutManager) mRvDistrict.getLayoutManager()).scrollToPositionWithOffset(districtIndex, 0);
        }
    }

    /**
     * Replaces the layout managers and adapters on every call, so any earlier items are dropped.
     * Each list gets a snap helper and the same scroll-listener setup, with an edge of 50dp
     * converted to pixels.
     */
    private void initRecyclerViews() {
        mRvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDistrict.setLayoutManager(new LinearLayoutManager(getContext()));
        provinceSnapHelper.attachToRecyclerView(mRvProvince);
        citySnapHelper.attachToRecyclerView(mRvCity);
        districtSnapHelper.attachToRecyclerView(mRvDistrict);
        provinceAdapter = new ProfileEditScrollAdapter(textColorDark, textColorLight, 2);
        cityAdapter = new ProfileEditScrollAdapter(textColorDark, textColorLight, 2);
        districtAdapter = new ProfileEditScrollAdapter(textColorDark, textColorLight, 2);
        mRvProvince.setAdapter(provinceAdapter);
        mRvCity.setAdapter(cityAdapter);
        mRvDistrict.setAdapter(districtAdapter);
        int edge = DeviceUtils.dpToPx(getContext(), 50.0F);
        addScrollListener(mRvProvince, 2, edge);
        addScrollListener(mRvCity, 2, edge);
        addScrollListener(mRvDistrict, 2, edge);
    }

    /**
     * Skips an empty city or one equal to selectedCity. The province is read from the province
     * list through getCenteredValue rather than from selectedProvince, which stays null until the
     * province list first settles.
     */
    private void updateDistricts(String city) {
        if (!TextUtils.isEmpty(city) && !city.equals(selectedCity)) {
            selectedCity = city;

            String province = getCenteredValue(mRvProvince);
            List<String> districts;
            // With districts hidden, only selectedCity changes.
            if (showDistrict) {
                // Starts as an empty list, so an unknown province leaves the district list empty;
                // a city missing from the province's map gives null instead.
                districts = new ArrayList<>();
                if (!TextUtils.isEmpty(selectedCity) && districtsByCity.get(province) != null) {
                    districts = districtsByCity.get(province).get(selectedCity);
                }

                districtAdapter.setItems(districts);
                mRvDistrict.scrollToPosition(0);
                mRvDistrict.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mRvDistrict.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        highlightCenter(mRvDistrict);
                    }
                });
            }
        }
    }

    /**
     * Fills the name lists and id maps from the asset. Because the method is synchronized and
     * checks dataLoaded first, the first successful caller does the work and later callers return
     * at once. An exception while reading or parsing is printed, and nothing is loaded.
     */
    private synchronized void loadRegionData() {
        if (dataLoaded) {
            return;
        }
        LocalThreeLevelRegions[] regions = null;
        Gson gson = new GsonBuilder().create();
        try {
            regions = gson.fromJson(ErrorHandler.readAssetAsString(getContext(), "three_level_regions.json"), LocalThreeLevelRegions[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (regions == null) {
            return;
        }
        for (LocalThreeLevelRegions province : regions) {
            Map<String, List<String>> cityDistricts = new LinkedHashMap<>();
            Map<String, Map<String, Long>> cityDistrictIds = new HashMap<>();
            List<String> cities = new ArrayList<>();
            Map<String, Long> cityIdMap = new HashMap<>();
            for (LocalThreeLevelRegions city : province.subItems) {
                List<String> districtNames = new ArrayList<>();
                Map<String, Long> districtIdMap = new HashMap<>();

                // With districts hidden, no district names or ids are collected or stored for the
                // city.
                if (showDistrict) {
                    for (LocalThreeLevelRegions district : city.subItems) {
                        districtNames.add(district.name);
                        districtIdMap.put(district.name, district.id);
                    }

                    cityDistricts.put(city.name, districtNames);
                    cityDistrictIds.put(city.name, districtIdMap);
                }

                cities.add(city.name);
                cityIdMap.put(city.name, city.id);
            }
            if (showDistrict) {
                districtsByCity.put(province.name, cityDistricts);
            }
            districtIds.put(province.name, cityDistrictIds);
            citiesByProvince.put(province.name, cities);
            cityIds.put(province.name, cityIdMap);
            // A province repeated in the asset is listed once, but the maps above keep the later
            // entry's cities.
            if (!provinces.contains(province.name)) {
                provinces.add(province.name);
            }
            provinceIds.put(province.name, province.id);

        }
        dataLoaded = true;

    }

    /**
     * Does nothing without a listener. If all three lists are idle it confirms at once; otherwise
     * it stops them and confirms 200 ms later on the main thread.
     */
    @OnClick(R.id.tv_region_choose_dialog_confirm)
    public void confirmAction() {
        if (listener != null) {
            if (mRvProvince.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && mRvCity.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && mRvDistrict.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                notifyConfirmed();
            } else {
                mRvProvince.stopScroll();
                mRvCity.stopScroll();
                mRvDistrict.stopScroll();

                // Confirm once the stopped lists have settled.
                Observable.empty()
                        .delay(200L, TimeUnit.MILLISECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LoggingSubscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                notifyConfirmed();
                            }
                        });
            }
        }
    }

    public void setSearchListener(RegionSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Clears searchPending first, so each pending search is reported once. A level is kept only
     * when the level above matched. Example: a known province with an unknown city gives the
     * province name and null for both city and district; ids are then filled for the names that
     * remain.
     */
    private void notifySearchResult() {
        if (searchPending) {
            searchPending = false;

            String provinceName = null;
            String cityName = null;
            String districtName = null;

            // Keep only the parts of the requested region that exist in the loaded data.
            if (provinces.contains(initialProvince)) {
                provinceName = initialProvince;
                List<String> cities = citiesByProvince.get(initialProvince);
                if (cities != null && cities.contains(initialCity)) {
                    cityName = initialCity;
                    List<String> districts = districtsByCity.get(initialProvince).get(initialCity);
                    if (districts != null && districts.contains(initialDistrict)) {
                        districtName = initialDistrict;
                    }
                }
            }
            IdNamePair loadedProvince = new IdNamePair();
            IdNamePair loadedCity = new IdNamePair();
            IdNamePair loadedDistrict = new IdNamePair();
            loadedProvince.name = provinceName;
            loadedCity.name = cityName;
            loadedDistrict.name = districtName;
            fillRegionIds(loadedProvince, loadedCity, loadedDistrict);

            if (searchListener != null) {
                searchListener.onSearchResult(loadedProvince, loadedCity, loadedDistrict);
            }
        }
    }

    /**
     * Takes each list's centered value and replaces an empty one with the first entry under the
     * level above. Example: if the city list reports nothing under a province whose cities are [A,
     * B], A is used, and the district falls back to A's first district when district data exists.
     * Callers check that listener is non-null first.
     */
    private void notifyConfirmed() {
        IdNamePair provincePair = new IdNamePair();
        IdNamePair cityPair = new IdNamePair();
        IdNamePair districtPair = new IdNamePair();
        provincePair.name = getCenteredValue(mRvProvince);
        cityPair.name = getCenteredValue(mRvCity);
        districtPair.name = getCenteredValue(mRvDistrict);
        if (TextUtils.isEmpty(provincePair.name) && hasItems(provinces)) {
            provincePair.name = provinces.get(0);
        }
        if (TextUtils.isEmpty(cityPair.name)
                && citiesByProvince != null && citiesByProvince.containsKey(provincePair.name)
                && hasItems(citiesByProvince.get(provincePair.name))) {
            cityPair.name = citiesByProvince.get(provincePair.name).get(0);
        }
        // districtsByCity has no province keys when districts are hidden, so this fallback is then
        // skipped.
        if (TextUtils.isEmpty(districtPair.name)
                && districtsByCity != null && districtsByCity.containsKey(provincePair.name)
                && districtIds.get(provincePair.name) != null
                && districtIds.get(provincePair.name).containsKey(cityPair.name)
                && hasItems(districtsByCity.get(provincePair.name).get(cityPair.name))) {
            districtPair.name = districtsByCity.get(provincePair.name).get(cityPair.name).get(0);
        }
        fillRegionIds(provincePair, cityPair, districtPair);
        listener.onConfirm(provincePair, cityPair, districtPair);
    }

    /**
     * The province id is always set. An unknown name gives the text "null", because String.valueOf
     * receives a null Long. City and district ids are set only when the keys for their parent
     * levels exist; otherwise they keep their prior value.
     */
    private void fillRegionIds(IdNamePair provincePair, IdNamePair cityPair, IdNamePair districtPair) {
        if (provincePair != null) {
            provincePair.id = String.valueOf(provinceIds.get(provincePair.name));
            if (cityPair != null && cityIds.containsKey(provincePair.name)) {
                cityPair.id = String.valueOf(cityIds.get(provincePair.name).get(cityPair.name));
                if (districtPair != null
                        && districtIds.containsKey(provincePair.name)
                        && districtIds.get(provincePair.name).containsKey(cityPair.name)) {
                    districtPair.id = String.valueOf(districtIds.get(provincePair.name).get(cityPair.name).get(districtPair.name));
                }
            }
        }
    }

    private boolean hasItems(List list) {
        return list != null && list.size() > 0;
    }

    @OnClick(R.id.tv_region_choose_dialog_cancel)
    public void cancelAction() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Receives the confirmed names with ids filled by fillRegionIds, or a cancel.
     */
    public interface RegionChooseListener {
        void onConfirm(IdNamePair provincePair, IdNamePair cityPair, IdNamePair districtPair);

        void onCancel();
    }

    /**
     * Receives the result of notifySearchResult; names not found in the loaded data arrive as
     * null.
     */
    public interface RegionSearchListener {
        void onSearchResult(IdNamePair loadedProvince, IdNamePair loadedCity, IdNamePair loadedDistrict);
    }
}
