package com.ralvilia.stock.management.allfiles.baseClass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base for list fragments. context is the host activity. The hooks run in this order when the view
 * is created: binding, toolbar, click listeners, recycler, init, api, data.
 */
public abstract class BaseFragmentRecyclerBinding extends Fragment implements View.OnClickListener {

    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        setBinding(inflater, container);
        setToolbar();
        setOnClicks();
        setRecycler();
        initMethods();
        callApi();
        fillData();
        return getViewBinding();
    }

    protected abstract void setBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract View getViewBinding();

    protected abstract void setToolbar();

    protected abstract void setOnClicks();

    protected abstract void callApi();

    protected abstract void fillData();

    protected abstract void setRecycler();

    protected abstract void initMethods();
}
