/*
 * Template for activities: onCreate sets the data-binding content view from layout(), registers
 * the activity with ActivityCollector, then calls main() and handleClick() in that order.
 * onDestroy unregisters it. Subclasses can use the binding field from main() onward.
 */
package com.cq1080.newsapp.base;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.common.ActivityCollector;

/**
 * 所有 Activity 的基类: 用 layout() 设置数据绑定布局, 然后 main(), 再 handleClick().
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layout());
        ActivityCollector.addActivity(this);
        // main() first: handleClick() may use what main() set up
        main();
        handleClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    protected abstract int layout();

    protected abstract void main();

    protected abstract void handleClick();

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void loge(String msg) {
        // String.valueOf turns a null message into the text "null", so Log.e always gets a
        // non-null string.
        Log.e(getClass().getSimpleName(), String.valueOf(msg));
    }
}
