/*
 * Adds a new shipping address or edits an existing one, chosen by whether an id was passed in. The
 * region list is read from the region.json asset and shown in an AreaPickerView. The picker's
 * callback, or an address detail loaded from the server, fills the region codes and labels into
 * one shared RequestParams map. Submit adds the form fields to that same map, and delete sends it
 * as it stands. A successful save or delete sets RESULT_OK and closes the screen.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.utils.string.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class UserAddressActivity extends BaseActivity2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.edtName)
    AppCompatEditText edtName;
    @BindView(R.id.edtMobile)
    AppCompatEditText edtMobile;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.edtAddress)
    AppCompatEditText edtAddress;
    @BindView(R.id.lyBindShow)
    LinearLayout lyBindShow;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.lyCity)
    View lyCity;
    @BindView(R.id.ckbSetDefault)
    AppCompatCheckBox ckbSetDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Address id from the intent; empty means add mode, anything else means edit mode.
     */
    private String id;
    /**
     * One parameter map shared by every request, filled step by step: "id" comes from
     * getAddressDetail, region keys come from the picker or the detail, and form fields come from
     * submitAddress. In add mode it never holds "id".
     */
    private RequestParams mParams = new RequestParams();
    private AreaPickerView areaPickerView;
    /**
     * Region tree parsed from the asset; the picker indexes below point into this list.
     */
    private List<AddressBean> addressBeans;
    /**
     * Indexes of the last picker choice, null until the first choice. They are handed back to the
     * picker so it reopens on that selection.
     */
    private int[] indexList;
    /**
     * Set once a region is known, from the picker or from a loaded detail; submit refuses to
     * proceed while it is false.
     */
    private boolean isAddressChoose;

    /**
     * The cast means the context must be an Activity. The caller gets request code 2003 in
     * onActivityResult, with RESULT_OK after a successful save or delete.
     */
    public static void startUserAddressActivity(Context mContext, String id) {
        Intent mIntent = new Intent(mContext, UserAddressActivity.class);
        mIntent.putExtra("id", id);
        ((Activity) mContext).startActivityForResult(mIntent, 2003);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_address;
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initUI() {
        id = getIntent().getStringExtra("id");
        // Add mode hides the default checkbox and delete button, since there is no stored address
        // yet.
        if (StringUtils.isEmpty(id)) {
            ckbSetDefault.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            titleBar.getCenterTextView().setText("新增收货地址");
        } else {
            titleBar.getCenterTextView().setText("编辑收货地址");
            // The request is asynchronous, so the fields are filled later by its callback.
            getAddressDetail();
        }
        edtMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        //获取城市json
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        //初始化选择器
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void callback(int... array) {
                // array holds province, city and optional district indexes; for example {2,0,5}
                // picks district 5 of city 0 of province 2, while {2,0} picks a city without
                // districts.
                indexList = array;
                AddressBean addressBean = addressBeans.get(array[0]);
                AddressBean.CityBean cityBean = addressBean.getChildren().get(array[1]);
                if (array.length == 3) {
                    AddressBean.CityBean.AreaBean areaBean = cityBean.getChildren().get(array[2]);
                    tvCity.setText(addressBean.getLabel() + "-" + cityBean.getLabel() + "-" + areaBean.getLabel());

                    // "country" carries the district code and label in this map.
                    mParams.put("country", areaBean.getValue());
                    mParams.put("country_text", areaBean.getLabel());

                } else {
                    tvCity.setText(addressBean.getLabel() + "-" + cityBean.getLabel());
                    // A city without districts: no district of an earlier choice stays.
                    mParams.urlParams.remove("country");
                    mParams.urlParams.remove("country_text");
                }
                // Province and city are set on every choice, replacing any earlier or loaded
                // values.
                mParams.put("province", addressBean.getValue());
                mParams.put("province_text", addressBean.getLabel());
                mParams.put("city", cityBean.getValue());
                mParams.put("city_text", cityBean.getLabel());
                isAddressChoose = true;
            }
        });
    }

    /**
     * Joins the asset's lines without newlines, which JSON doesn't need. On an IOException it
     * returns only what was read before the failure.
     */
    private String getCityJson() {
        StringBuilder mStringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    getAssets().open("region.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                mStringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mStringBuilder.toString();
    }

    @Override
    protected void initViewListenner() {
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog mDialog = new MaterialDialog(mContext);
                // One-button confirm dialog; the delete request is sent only from its button
                // handler.
                mDialog.btnNum(1).content("确定删除？").btnText("确定").show();
                mDialog.setOnBtnClickL(() -> {
                    mDialog.dismiss();
                    deleteAddress();
                });
            }
        });
        lyCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPick();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtName.getText().toString().trim();
                String mobile = edtMobile.getText().toString().trim();
                String address = edtAddress.getText().toString().trim();
                // Checks run in order and stop at the first failure, which shows an error on that
                // field. The mobile number only needs at least 11 characters.
                if (StringUtils.isEmpty(name)) {
                    edtName.setError("请输入收货人");
                    return;
                }
                if (StringUtils.isEmpty(mobile) || mobile.length() < 11) {
                    edtMobile.setError("请输入正确手机号");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    edtAddress.setError("请输入详细地址");
                    return;
                }
                // The region is checked last and reported with a toast rather than a field error.
                if (!isAddressChoose) {
                    showToast("请选择省市区");
                    return;
                }

                submitAddress(name, mobile, address);
            }
        });
    }

    /**
     * Sends the whole shared map, so in edit mode it carries "id" and any loaded or chosen region
     * values.
     */
    final void deleteAddress() {
        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/userAddressDel", mParams, 0, false,
                false, true, mLoadingFramelayout, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object result, int code, String url) {
                        showToast("删除成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFaildResult(String errorMsg, String url) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onReload(String url) {
                    }
                });
    }

    private void showAddressPick() {
        // Passes the stored indexes so the picker opens on the previous choice.
        areaPickerView.setSelect(indexList);
        areaPickerView.show();
    }

    /**
     * Add and edit use the same request; the only difference in the parameters is whether mParams
     * already holds "id".
     */
    private void submitAddress(String name, String mobile, String address) {
        mParams.put("name", name);
        mParams.put("tel", mobile);
        mParams.put("address", address);
        // The checkbox becomes "1" or "0".
        mParams.put("is_default", ckbSetDefault.isChecked() ? "1" : "0");

        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/userAddressEdit", mParams, 0, false,
                false, true, mLoadingFramelayout, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object result, int code, String url) {
                        showToast("编辑成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFaildResult(String errorMsg, String url) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onReload(String url) {
                    }
                });
    }

    private void getAddressDetail() {
        // Put first, so later edit and delete requests carry the id too.
        mParams.put("id", id);
        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/userAddressDetail", mParams, 0, false,
                true, true, mLoadingFramelayout, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object result, int code, String url) {
                        // Fields are filled only when data exists and has a non-empty name;
                        // otherwise the form stays blank and no region counts as chosen.
                        UserAddressBean.DataBean data = GsonUtils.parseJSON(result.toString(), UserAddressBean.class).getData();
                        if (data != null && !StringUtils.isEmpty(data.getName())) {
                            ckbSetDefault.setChecked(data.getIs_default());
                            edtName.setText(data.getName());
                            edtMobile.setText(data.getTel());
                            edtAddress.setText(data.getAddress());
                            tvCity.setText(data.getProvince_text() + "-" + data.getCity_text() + "-" + data.getCountry_text());
                            // District values are copied only when present, matching a picker
                            // choice without a district.
                            if (!StringUtils.isEmpty(data.getCountry())) {
                                mParams.put("country", data.getCountry());
                                mParams.put("country_text", data.getCountry_text());
                            }

                            mParams.put("province", data.getProvince());
                            mParams.put("province_text", data.getProvince_text());
                            mParams.put("city", data.getCity());
                            mParams.put("city_text", data.getCity_text());
                            // A loaded address can be resubmitted without opening the picker
                            // again.
                            isAddressChoose = true;
                        }

                    }

                    @Override
                    public void onFaildResult(String errorMsg, String url) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onReload(String url) {
                    }
                });
    }

}
