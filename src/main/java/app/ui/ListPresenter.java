/*
 * Loads one page of list data. loadData sends a GET with the page number and the subclass's
 * parameters, and on success parses data.records and drives the attached ListView. Page 1 replaces
 * the list, later pages append, and a page of fewer than 10 items ends paging. Failures show a
 * full error on page 1 and a footer error on later pages.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import app.http.RequestManager;
import app.http.TokenJsonRequest;
import app.mvp.PresenterHolder;
import app.util2.ApiHelper;

import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;
import java.util.Map;

/**
 * @Description 分页加载数据基础Presenter
 *
 */
public abstract class ListPresenter extends PresenterHolder<ListView> {


    /**
     * 请求地址
     */
    public abstract String getUrl();

    /**
     * 获取参数
     */
    public abstract Bundle getParams();

    /**
     * 页码
     */
    public int page = 1;

    /**
     * 加载数据
     */
    public void loadData(Context context, final boolean refresh) {
        TokenJsonRequest request = new TokenJsonRequest<>(context, getUrl(), RequestMethod.GET);
        // Only String values in the bundle go out as given; getString returns null for values of
        // any other type.
        request.add("page", page);
        Bundle bundle = getParams();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                request.add(key, bundle.getString(key));
            }
        }
        RequestManager.getInstance().execute(context, request, new RequestManager.ResponseCallback<Map>() {

            @Override
            public void onSuccess(Response<Map> response) {
                // page is read when the response arrives, so it holds the latest assignment rather
                // than necessarily the value this request sent.
                if (ApiHelper.handleResponse(response.get())) {
                    List list = parseRecords(response.get());
                    if (isViewAttached()) {
                        if (null != list) {
                            if (page == 1) {
                                getView().setData(list);
                            } else {
                                getView().appendData(list);
                            }
                            getView().loadComplete();

                            if (list.size() < 10) {
                                // Example: 7 items on page 1 pass true and remove the footer; 4
                                // items on page 3 pass false and keep it.
                                getView().setHasMore(page == 1);
                            }
                        } else {
                            // A response without a records list lands here, as does a failed
                            // handleResponse below.
                            getView().showError(new RuntimeException(), refresh);
                        }
                    }
                } else {
                    if (isViewAttached()) {
                        getView().showError(new RuntimeException(), refresh);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isViewAttached()) {
                    if (page == 1) {
                        getView().showError(t, refresh);
                    } else {
                        getView().showLoadError(t);
                    }
                }
            }
        });
    }

    /**
     * @return 解析数组
     */
    public List parseRecords(Map response) {
        // A response without a data map throws NullPointerException here, inside onSuccess.
        return (List) ((Map) response.get("data")).get("records");
    }
}
