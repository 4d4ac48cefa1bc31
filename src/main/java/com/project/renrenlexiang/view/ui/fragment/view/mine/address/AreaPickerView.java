/*
 * A bottom dialog leads the user through up to three nested lists taken from AddressBean:
 * provinces, the cities of the chosen province, then the districts of the chosen city. mSelected
 * holds the chosen index per level and mLevel the level on display. showLevel rebuilds the list
 * and the three tabs from these, and getLabels derives each level's names from the indexes above
 * it. onItemSelected records a tap, clears deeper choices, and either moves down a level or closes
 * and reports the indexes. setSelect may run before or after onCreate.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.project.renrenlexiang.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省市区选择：顶部是已选的省 / 市 / 区页签（点页签回到那一级），下面是当前一级的列表，已选项高亮。
 * 选到区（或没有区的市）后回调所选下标：省, 市[, 区]
 */
public class AreaPickerView extends Dialog {

    /**
     * Used only to turn a label and a status into an AreaBean for the adapter.
     */
    private static final Gson GSON = new Gson();

    private final List<AddressBean> mAddressBeans;
    /**
     * The index chosen at province, city and district level; -1 means nothing is chosen at that
     * level.
     */
    private final int[] mSelected = {-1, -1, -1};
    private int mLevel;
    private AreaPickerViewCallback mCallback;
    private final TextView[] mTabs = new TextView[3];
    private RecyclerView mRecyclerView;
    private AreaAdapter mAdapter;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        // A null list is replaced by an empty one, so the picker opens with no provinces instead
        // of failing.
        mAddressBeans = addressBeans == null ? new ArrayList<>() : addressBeans;
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        mCallback = callback;
    }

    /**
     * 打开时定位到上次选中的下标；null 时从省开始选
     */
    public void setSelect(int... indexes) {
        Arrays.fill(mSelected, -1);
        mLevel = 0;
        if (indexes != null && indexes.length > 0) {
            System.arraycopy(indexes, 0, mSelected, 0, Math.min(indexes.length, 3));
            // For example, setSelect(3, 5) gives mSelected {3, 5, -1} and mLevel 1, opening on the
            // city list. More than three indexes are cut to three, and the indexes are not
            // range-checked here.
            mLevel = Math.min(indexes.length, 3) - 1;
        }
        // Before onCreate mAdapter is null, so only the state is set, and onCreate's showLevel
        // displays it.
        if (mAdapter != null) showLevel(mLevel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mTabs[i] = new TextView(context);
            mTabs[i].setTextSize(14);
            mTabs[i].setGravity(Gravity.CENTER);
            mTabs[i].setPadding((int) (8 * density), 0, (int) (8 * density), 0);
            mTabs[i].setOnClickListener(v -> showLevel(level));
            tabRow.addView(mTabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (40 * density)));
        }
        root.addView(tabRow);

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AreaAdapter(R.layout.item_area_picker, new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(position));
        mRecyclerView.setAdapter(mAdapter);
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (320 * density)));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel(mLevel);
    }

    private void onItemSelected(int position) {
        mSelected[mLevel] = position;
        // A new choice invalidates everything below it, so deeper indexes return to -1.
        for (int i = mLevel + 1; i < 3; i++) mSelected[i] = -1;
        // Moves down only when the next level has names; for example, a city with no districts
        // ends the choice at level 1.
        if (mLevel < 2 && !getLabels(mLevel + 1).isEmpty()) {
            showLevel(mLevel + 1);
            return;
        }
        // The result length is mLevel + 1: {province, city, district}, or {province, city} when
        // the city has no districts, or {province} when the province has no cities.
        int[] result = Arrays.copyOf(mSelected, mLevel + 1);
        // Redraws the current level so the tapped row is marked if the dialog is shown again.
        showLevel(mLevel);
        dismiss();
        // The callback runs after dismiss and receives a copy, so later changes to mSelected do
        // not reach it.
        if (mCallback != null) mCallback.callback(result);
    }

    /**
     * 显示某一级的列表（省 0、市 1、区 2），并刷新页签
     */
    private void showLevel(int level) {
        mLevel = level;
        List<String> labels = getLabels(level);
        List<AddressBean.CityBean.AreaBean> items = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("label", labels.get(i));
            item.addProperty("status", i == mSelected[level]);
            // Each row is a fresh AreaBean whose status is true only for the index in
            // mSelected[level].
            items.add(GSON.fromJson(item, AddressBean.CityBean.AreaBean.class));
        }
        mAdapter.setNewData(items);
        // Scrolls so an earlier choice is in view when reopening or going back to a level.
        if (mSelected[level] >= 0) mRecyclerView.scrollToPosition(mSelected[level]);
        for (int i = 0; i < 3; i++) {
            List<String> tabLabels = getLabels(i);
            // chosen also checks the index against the list size, so a stale index from setSelect
            // shows the placeholder text instead of throwing.
            boolean chosen = mSelected[i] >= 0 && mSelected[i] < tabLabels.size();
            // Tabs up to the current level always show. A deeper tab shows only while its choice
            // is still valid, for example after tapping back to the province tab while a city is
            // still chosen.
            mTabs[i].setVisibility(i <= level || chosen ? TextView.VISIBLE : TextView.GONE);
            mTabs[i].setText(chosen ? tabLabels.get(mSelected[i]) : "请选择");
            mTabs[i].setTextColor(Color.parseColor(i == level ? "#65C15C" : "#444444"));
        }
    }

    /**
     * 某一级可选的名字：省列表，或已选省的市、已选市的区；上一级未选时为空
     */
    private List<String> getLabels(int level) {
        List<String> labels = new ArrayList<>();
        if (level == 0) {
            for (AddressBean bean : mAddressBeans) labels.add(bean.getLabel());
            return labels;
        }
        int province = mSelected[0];
        // A missing or out-of-range province, or one without cities, gives an empty list for
        // levels 1 and 2.
        if (province < 0 || province >= mAddressBeans.size() || mAddressBeans.get(province).getChildren() == null) return labels;
        List<AddressBean.CityBean> cities = mAddressBeans.get(province).getChildren();
        if (level == 1) {
            for (AddressBean.CityBean city : cities) labels.add(city.getLabel());
            return labels;
        }
        int city = mSelected[1];
        // The same guard applies one level down, to the chosen city.
        if (city < 0 || city >= cities.size() || cities.get(city).getChildren() == null) return labels;
        for (AddressBean.CityBean.AreaBean area : cities.get(city).getChildren()) labels.add(area.getLabel());
        return labels;
    }

    public interface AreaPickerViewCallback {
        void callback(int... array);
    }
}
