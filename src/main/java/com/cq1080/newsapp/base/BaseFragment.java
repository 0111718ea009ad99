/*
 * Template for fragments. onCreateView inflates layout() through data binding, optionally inside a
 * title bar whose back button pops the navigation back stack or falls back to the activity's back
 * handling. onViewCreated looks up the NavController, and onActivityCreated then runs main() and
 * handleClick(). It also offers navigation helpers, toasts, logging and a loading dialog built
 * lazily, shown with loading() and dismissed with loaded().
 */
package com.cq1080.newsapp.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.view.dialog.LoginProgressDialog;

/**
 * 所有 Fragment 的基类. layout() 用数据绑定加载; setUseBaseTitle() 为 true (默认) 时外面包一层
 * 标题栏 (base_title_layout). main() 先于 handleClick().
 * controller 只有在导航图里的 Fragment 才有; ViewPager 页面和直接放进 Activity 的 Fragment 为 null.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;
    protected AppCompatActivity mActivity;
    protected NavController controller;

    protected TextView tvBaseTitle;
    protected TextView tvBaseFunction;
    protected View mViewLine;

    private LoginProgressDialog mLoadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host is an AppCompatActivity; any other host throws ClassCastException here.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass that returns false gets its own layout as the fragment root, and tvBaseTitle,
        // tvBaseFunction and mViewLine stay null.
        if (!setUseBaseTitle()) {
            return inflateContent(inflater, container);
        }
        View root = inflater.inflate(R.layout.base_title_layout, container, false);
        tvBaseTitle = root.findViewById(R.id.tv_base_title);
        tvBaseFunction = root.findViewById(R.id.tv_base_function);
        mViewLine = root.findViewById(R.id.view_base_line);
        // The listener reads controller only when clicked, so it uses the value found later in
        // onViewCreated, not the null it has now.
        root.findViewById(R.id.iv_base_back).setOnClickListener(v -> {
            if (controller != null) {
                controller.popBackStack();
            } else {
                mActivity.onBackPressed();
            }
        });
        FrameLayout content = root.findViewById(R.id.fl_base_content);
        // The content is inflated with the FrameLayout as parent so it gets layout params that fit
        // it, then it is added to that FrameLayout.
        content.addView(inflateContent(inflater, content));
        return root;
    }

    private View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        // binding is replaced on every view creation; with a plain layout the fallback inflates
        // that layout a second time as an ordinary view.
        binding = DataBindingUtil.inflate(inflater, layout(), parent, false);
        // a layout that is not a data-binding layout gets no binding (binding stays null)
        return binding != null ? binding.getRoot() : inflater.inflate(layout(), parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller = findController();
    }

    /**
     * main() runs once the host activity's onCreate is done: a fragment inflated by activity_main's
     * <fragment> gets its view inside setContentView, before the activity's binding is set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        main();
        handleClick();
    }

    private NavController findController() {
        try {
            // findNavController throws IllegalStateException when no NavController can be reached
            // from this fragment; that case becomes null here.
            return NavHostFragment.findNavController(this);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    protected abstract int layout();

    protected abstract void main();

    protected abstract void handleClick();

    /**
     * 是否使用基础标题栏, 默认使用.
     */
    public boolean setUseBaseTitle() {
        return true;
    }

    /**
     * Requires controller to be non-null, that is, a fragment hosted in a navigation graph, since
     * it is used without a check.
     */
    protected void nav(int actionId) {
        controller.navigate(actionId);
    }

    protected void nav(int actionId, Bundle bundle) {
        controller.navigate(actionId, bundle);
    }

    protected void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void logE(String msg) {
        Log.e(getClass().getSimpleName(), String.valueOf(msg));
    }

    protected void loading() {
        // The dialog is built once per fragment instance and reused by later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoginProgressDialog(mActivity).builder();
        }
        mLoadingDialog.show();
    }

    protected void loaded() {
        // Does nothing if loading() was never called.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
