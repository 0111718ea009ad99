/*
 * Drives the search entry screen: a text box with live completions, a stored history of past
 * keywords and a list of hot news. Typing runs through SearchWatcher, which toggles the buttons
 * through updateDelteSearch, rebinds the keyboard search through watchSearch and fetches
 * completions whose rows open the result screen. History is kept as one comma-joined string in
 * SPUtil under "history", which histories reads and rewrites. Each change is signalled through the
 * activity-scoped SearchVM, whose observer rereads storage and refreshes the shown entries. The
 * keyword handed over by SearchActivity becomes the hint, and that hint is used when searching
 * from an empty box or after cancelling.
 */
package com.cq1080.newsapp.fragment.home_child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.activity.SearchActivity;
import com.cq1080.newsapp.adapter.BaseRvAdapter;
import com.cq1080.newsapp.adapter.BaseViewHolder;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.TopSearch;
import com.cq1080.newsapp.databinding.FragmentSearchBinding;
import com.cq1080.newsapp.databinding.ItemRvHistoryBinding;
import com.cq1080.newsapp.databinding.ItemRvHotTopBinding;
import com.cq1080.newsapp.databinding.ItemRvSearchCompleteBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.StringUtil;
import com.cq1080.newsapp.view.dialog.CentreDialog;
import com.cq1080.newsapp.vm.SearchVM;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> {

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with the host activity; setting
     * its history is only a signal, because the observer in initHistory ignores the emitted value.
     */
    private SearchVM searchVM;
    /**
     * Backing list of the history adapter; it is cleared and refilled in place so the adapter
     * keeps holding the same list object.
     */
    private List<String> newHistoryList;
    /**
     * Null when SearchActivity has no keyword; in that case the hint starts empty and cancelling
     * leaves the current hint untouched.
     */
    private String mKeyword;

    /**
     * Completion adapter: it is replaced on every non-empty reply, and its rows are cleared on
     * empty replies or by the clear icon.
     */
    private BaseRvAdapter mAdapter;

    @Override
    protected void main() {
        searchVM = new ViewModelProvider(mActivity).get(SearchVM.class);
        initView();
    }

    @Override
    protected void handleClick() {
        binding.ivBack.setOnClickListener(view -> controller.popBackStack());
        binding.etSearch.addTextChangedListener(new SearchWatcher());

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching is refused only when both the typed text and the hint are empty; the
                // button is shown only while the box is empty, so in practice this searches for
                // the hint.
                if ((binding.etSearch.getText().toString() == null || binding.etSearch.getText().toString().length() == 0) &&
                        (binding.etSearch.getHint().toString() == null || binding.etSearch.getHint().length() == 0)) {
                    toast("搜索内容不能为空");
                    return;
                }

                CharSequence hint = binding.etSearch.getHint();
                // Putting the hint into the box fires SearchWatcher, which fetches completions for
                // it and binds the keyboard search to it; the cursor then moves to the end of the
                // text.
                binding.etSearch.setText(hint.toString());
                binding.etSearch.setSelection(hint.toString().length());

                updateDelteSearch(hint.toString());

            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the handed-over keyword as hint before clearing the text, so the search
                // button that reappears can search for it again.
                binding.rvSearchComplete.setVisibility(View.GONE);
                binding.llHistory.setVisibility(View.VISIBLE);

                if (mKeyword!=null){
                    binding.etSearch.setHint(mKeyword);
                }
                binding.etSearch.setText("");
            }
        });


        // A view keeps only one click listener, so this replaces the popBackStack listener set at
        // the top of this method: back finishes the whole activity.
        binding.ivBack.setOnClickListener(view -> mActivity.finish());
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks before clearing; on confirm the stored string is emptied and an empty list
                // is posted, so the observer empties the rows and hides the delete button.
                new CentreDialog(mActivity).builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setNegativeButton(view1 -> {

                        })
                        .setPositiveButton(view1 -> {
                            SPUtil.setString("history", "");
                            searchVM.setHistory(new ArrayList<>());
                        })
                        .setTitle("是否确认删除全部记录")
                        .show();
            }
        });


    }

    /**
     * Re-requests completions on every edit. A response for text that has changed since is
     * dropped.
     */
    class SearchWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Runs on each change as well as in afterTextChanged, so the buttons follow the text
            // even while an edit is in progress.
            updateDelteSearch(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateDelteSearch(s.toString());

            // Whitespace-only text counts as empty here: the completion list is hidden and history
            // is shown without calling the server.
            if (s.toString().trim().length() > 0) {
                // The map keeps the text this request was made for. Example: typing "ab" and then
                // "abc" sends two requests; if the "ab" reply arrives last, it no longer equals
                // "abc" and is ignored in onSuccess.
                HashMap<Object, Object> map = new HashMap<>();
                map.put("key",s.toString());
                // The keyboard search works for this text before any response comes back.
                watchSearch(s.toString());
                APIService.call(APIService.api().completionSearch(APIUtil.requestMap(map)), new OnCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        if (!map.get("key").equals(binding.etSearch.getText().toString())) return;
                        binding.llHistory.setVisibility(View.GONE);
                        binding.rvSearchComplete.setVisibility(View.VISIBLE);
                        // Rebound on every accepted reply; clearing the text also restores the
                        // hint and empties the completion rows.
                        binding.ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                binding.etSearch.setText("");
                                if (mKeyword != null) {
                                    binding.etSearch.setHint(mKeyword);
                                }
                                if (mAdapter != null){
                                    mAdapter.setDataList(null);
                                }
                            }
                        });

                        // An empty reply keeps the list visible but empties the current adapter;
                        // before the first non-empty reply there is no adapter, so nothing is
                        // cleared.
                        if (list == null || list.size() == 0){
                            if (mAdapter != null){
                                mAdapter.setDataList(null);
                            }
                        }else {

                            // Unlike the other adapters here, which get a BR id, this one gets 0
                            // and sets the row text itself in setPresentor.
                            mAdapter = new BaseRvAdapter<String>(mActivity, 0) {

                                @Override
                                public int getLayoutId() {
                                    return R.layout.item_rv__search_complete;
                                }

                                @Override
                                protected void setPresentor(BaseViewHolder holder, int position) {
                                    ItemRvSearchCompleteBinding binding = (ItemRvSearchCompleteBinding) holder.getBinding();

                                    String mS = list.get(position);
                                    // Passes the typed text and the suggestion to
                                    // StringUtil.colorStr to build the row text; when the text is
                                    // empty the row keeps its inflated text.
                                    if (s.toString().length()>0)
                                    binding.tvSearchName.setText(StringUtil.colorStr(mActivity,s.toString(),mS));

                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Records the tapped completion in history and opens
                                            // the result screen with it.
                                            histories("set",mS);
                                            searchVM.setHistory(histories("get", ""));
                                            Bundle bundle = new Bundle();
                                            bundle.putString("key",mS);
                                            nav(R.id.action_searchFragment2_to_searchResultFragment2, bundle);

                                        }
                                    });
                                }
                            };

                            mAdapter.setDataList(list);

                            // A new layout manager and adapter are installed on each reply, so the
                            // list starts again at the top.
                            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                            binding.rvSearchComplete.setLayoutManager(manager);
                            binding.rvSearchComplete.setAdapter(mAdapter);
                        }
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
            }else {
                binding.rvSearchComplete.setVisibility(View.GONE);
                binding.llHistory.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Binds the keyboard search action to the keyword: it is saved to history, and the result
     * screen opens when it is not blank.
     */
    public void watchSearch(String keyword) {

        // Each call replaces the previous listener, so the keyboard search uses the keyword from
        // the latest non-blank edit rather than reading the box when the key is pressed.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) binding.etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Needs a focused view in the activity to get a window token for hiding the
                    // keyboard.
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                    histories("set",keyword);
                    searchVM.setHistory(histories("get", ""));

                    if (keyword.trim().length() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key", keyword);
                        nav(R.id.action_searchFragment2_to_searchResultFragment2, bundle);
                    }

                    // Returning true consumes the search action; other actions return false, so
                    // their default handling goes ahead.
                    return true;
                }

                return false;
            }
        });

    }

    private void initView() {
        // The cast assumes that the host activity is SearchActivity.
        mKeyword = ((SearchActivity) mActivity).getKeyword();
        if (mKeyword!=null){
            binding.etSearch.setHint(mKeyword);
        }else {
            binding.etSearch.setHint("");
        }

        initHistory();

        // Fetched once each time the view is set up; errors are ignored and leave the hot list
        // without rows.
        APIService.call(APIService.api().getHotNews(APIUtil.requestMap(null)), new OnCallBack<List<TopSearch>>() {
            @Override
            public void onSuccess(List<TopSearch> topSearches) {

                // An empty reply hides only the section title; the list is still set up, with no
                // rows.
                if (topSearches.size() == 0) {
                    binding.tvTitleHot.setVisibility(View.GONE);
                }

                // A local adapter, separate from the mAdapter field used for completions.
                BaseRvAdapter mAdapter = new BaseRvAdapter<TopSearch>(mActivity, BR.topSearch) {

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_rv_hot_top;
                    }

                    @Override
                    protected void setPresentor(BaseViewHolder holder, int position) {
                        ItemRvHotTopBinding binding = (ItemRvHotTopBinding) holder.getBinding();

                        binding.tvPosition.setText(String.valueOf(position + 1));
                        // The first three ranks (1–3) are drawn in the highlight colour, the
                        // others, recycled rows included, in the plain one.
                        if (position < 3) {
                            binding.tvPosition.setTextColor(mActivity.getColor(R.color.c_CB1400));
                        } else {
                            binding.tvPosition.setTextColor(mActivity.getColor(R.color.color_text_gray));
                        }

                        // Tapping a hot entry opens the news detail screen by id instead of
                        // running a search.
                        TopSearch mT = topSearches.get(position);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                                intent.putExtra("id",mT.getId());

                                startActivity(intent);
                            }
                        });
                    }
                };

                mAdapter.setDataList(topSearches);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                binding.rvHot.setLayoutManager(linearLayoutManager);
                binding.rvHot.setAdapter(mAdapter);
            }

            @Override
            public void onError(String s) {

            }
        });


    }

    private void initHistory() {
        List<String> mList = histories("get","");

        newHistoryList = new ArrayList<>();

        // histories keeps the newest keyword first, so taking indices 0–9 shows the ten most
        // recent: with 12 stored, the last two are not shown. Storage itself keeps every entry.
        if (mList.size() > 10) {
            newHistoryList.addAll(mList.subList(0, 10));
        } else {
            newHistoryList.addAll(mList);
        }
        // The delete button is hidden when the list starts empty; the observer shows or hides it
        // as entries are added or cleared.
        if (newHistoryList.size() == 0) {
            binding.tvDelete.setVisibility(View.GONE);
        }
        BaseRvAdapter adapter = new BaseRvAdapter<String>(mActivity, BR.history) {

            @Override
            public int getLayoutId() {
                return R.layout.item_rv_history;
            }

            @Override
            protected void setPresentor(BaseViewHolder holder, int position) {
                ItemRvHistoryBinding bind = (ItemRvHistoryBinding) holder.getBinding();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The keyword comes from the row's displayed text, not from the list by
                        // position.
                        bundle.putString("key",bind.tvName.getText().toString());
                        nav(R.id.action_searchFragment2_to_searchResultFragment2,bundle);
                    }
                });
            }
        };

        adapter.setDataList(newHistoryList);

        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();

        // Items flow across rows with a 10 dp gap, converted to pixels by dp2px.
        binding.rvHistory.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        binding.rvHistory.setAdapter(adapter);
        binding.rvHistory.setLayoutManager(mFlowLayoutManager);

        // Observed with this view as owner, so the observer goes with the view. The emitted list is
        // ignored and storage is reread each time.
        searchVM.getHistory().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                List<String> mList1 = histories("get","");

                newHistoryList.clear();
                if (mList1.size() > 10) {
                    newHistoryList.addAll(mList1.subList(0, 10));
                } else {
                    newHistoryList.addAll(mList1);
                }
                adapter.notifyDataSetChanged();
                binding.tvDelete.setVisibility(newHistoryList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });


    }

    /**
     * Converts density-independent pixels to pixels and truncates the result: 10 dp at density 2.0
     * gives 20 px, and at 1.5 gives 15 px.
     */
    private int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()));
    }

    private void updateDelteSearch(String s) {
        // Spaces count as text here, unlike in SearchWatcher: a box holding only spaces still
        // shows cancel and the clear icon.
        if (s.length() > 0) {
            binding.tvSearch.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.VISIBLE);

            binding.ivDeleteSearch.setVisibility(View.VISIBLE);
        } else {
            binding.tvSearch.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.GONE);

            binding.ivDeleteSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Type "get" returns the stored keywords parsed from the comma-joined string. Any other type
     * moves object to the front, removing earlier copies of it, writes the list back and returns
     * null.
     */
    private List<String> histories(String type, String object) {
        String string = SPUtil.getString("history");
        List<String> mList = new ArrayList<>();
        // An empty or missing string yields an empty list instead of one empty entry.
        if (!TextUtils.isEmpty(string)) {
            mList.addAll(Arrays.asList(string.split(",")));
        }
        if ("get".equals(type)) {
            return mList;
        } else {

            for(Iterator<String> iterator = mList.iterator(); iterator.hasNext();){
                String val = iterator.next();
                if(val.equals(object)){
                    iterator.remove();
                }
            }

            // Example: stored "a,b,c" with object "b" becomes [a, c] after the removal loop, and
            // then [b, a, c].
            mList.add(0, object);

            String mS = "";
            for (int i = 0; i < mList.size(); i++) {
                mS += mList.get(i) + ",";
            }

            // Drops the trailing comma left by the loop, so [b, a, c] is written as "b,a,c".
            SPUtil.setString("history", mS.length() > 0 ? mS.substring(0, mS.length() - 1) : mS);
        }
        return null;
    }


    @Override
    protected int layout() {
        return R.layout.fragment_search;
    }

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }
}
