/*
 * Base activity whose onCreate stores the activity as context, then calls four subclass hooks in a
 * fixed order: binding, toolbar, click listeners, then remaining setup.
 */
package com.ralvilia.stock.management.allfiles.baseClass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivityBinding extends AppCompatActivity implements View.OnClickListener {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the hooks so each of them can already use context.
        context = this;
        setBinding();
        setToolbar();
        setOnClicks();
        initMethods();
    }

    protected abstract void setBinding();

    protected abstract void initMethods();

    protected abstract void setOnClicks();

    protected abstract void setToolbar();

}
