/*
 * Runs a product search screen. A keyword typed into the field or picked from a history tag is
 * sent as a paged request, and each response goes through MyUtils.findPage, whose result becomes
 * pageData behind a pull-to-refresh list. Past keywords are kept in the app database: they are
 * loaded into the tag row on start, added after each typed search and deleted by the clear button.
 * findPage and dataBack share the keyword and pageNo fields and both use request code 1 with pages
 * of 10.
 */
package com.galtaren.meirang.ui.store;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.database.SearchHistoryModel;
import com.galtaren.meirang.bean.order.ProductResponse;
import com.galtaren.meirang.ui.MyApplication;
import com.galtaren.meirang.ui.adapter.SearchAdater;
import com.galtaren.meirang.ui.adapter.TagSearchAdapter;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.tag.FlowTagLayout;
import com.galtaren.meirang.widget.tag.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.tag_search)
    FlowTagLayout tagSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.pl_search)
    PullToRefreshListView plSearch;
    private List<SearchHistoryModel> histories = new ArrayList<>();
    private TagSearchAdapter tagSearchAdapter;
    private String keyword;
    SearchAdater adapter;
    private DataList pageData = new DataList();

    @Override
    public void initView() {

    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            String response = (String) data;
            MyUtils.log(this, response);
            ProductResponse responseData = JSONObject.parseObject(response, ProductResponse.class);
            pageData = MyUtils.findPage(pageData, pageNo, 10, plSearch, adapter, responseData);
        }
    }

    @Override
    public void initData() {
        adapter = new SearchAdater(this);
        MyUtils.initListView(plSearch, adapter, this);
        // The first load runs before any keyword is set, so keyword is still null for this
        // request.
        findPage(1);
        tagSearchAdapter = new TagSearchAdapter(histories, this);
        // single-selection mode
        tagSearch.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        tagSearch.setAdapter(tagSearchAdapter);
        getSearchHistoryByWhere();
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Checking for ACTION_DOWN keeps one Enter press, which sends both a down and an
                // up event, from starting two searches.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = edtSearch.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        // An empty field returns false, so the Enter key is not consumed and
                        // neither a search nor a history entry is made.
                        return false;
                    }
                    MyUtils.hideSoftInput(SearchActivity.this);
                    // The keyword is saved before the request is sent, so it becomes a tag
                    // whatever the server returns.
                    addSearchHistory(keyword);
                    findPage(1);
                    return true;
                }
                return false;
            }
        });
        tagSearch.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, boolean isSelected) {
                // position indexes histories directly, so selecting the third tag searches
                // histories.get(2).getKeyword() from page 1.
                keyword = histories.get(position).getKeyword();
                findPage(1);
            }
        });
    }

    private void getSearchHistoryByWhere() {
        histories.clear();
        histories.addAll(MyApplication.sDb.query(new QueryBuilder(SearchHistoryModel.class)));
        tagSearchAdapter.notifyDataSetChanged();
    }

    private void addSearchHistory(String keyword) {
        // The keyword's hashCode is the first constructor argument, so searching the same word
        // twice builds two models with equal first arguments.
        SearchHistoryModel searchWord = new SearchHistoryModel(keyword.hashCode(), keyword);
        // With ConflictAlgorithm.Abort a row that breaks a table constraint is not stored, and the
        // tag is added only when insert returns something other than -1.
        if (MyApplication.sDb.insert(searchWord, ConflictAlgorithm.Abort) != -1) {
            tagSearchAdapter.add(searchWord);
        }
    }

    private void clearSearchHistory() {
        // The adapter is emptied only when rows were actually deleted, so clearing an empty
        // history does nothing.
        if (MyApplication.sDb.deleteAll(SearchHistoryModel.class) > 0) {
            tagSearchAdapter.clean();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.tv_clear, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                clearSearchHistory();
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    private void findPage(int pageNo) {
        this.pageNo = pageNo;
        httpCent.getProduct(pageNo, 10, keyword, this, 1);
    }

    int pageNo = 1;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        pageNo = 1;
        findPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // pageData is filled only in dataBack; before any response it is empty and has no next page.
        pageNo = pageData.getPages() + 1;
        if (MyUtils.pageHasNext(pageData, 10, plSearch)) {
            findPage(pageNo);
        }
    }
}
