package com.ralvilia.stock.management.allfiles.baseClass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for list screens. The hooks run in this order: binding, toolbar, click listeners, recycler,
 * init, api, data. The recycler gets the model's list before data loading starts.
 */
public abstract class BaseActivityRecyclerBinding extends AppCompatActivity implements View.OnClickListener {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setBinding();
        setToolbar();
        setOnClicks();
        setRecycler();
        initMethods();
        callApi();
        fillData();
    }

    protected abstract void setBinding();

    protected abstract void setToolbar();

    protected abstract void setOnClicks();

    protected abstract void callApi();

    protected abstract void fillData();

    protected abstract void setRecycler();

    protected abstract void initMethods();
}
