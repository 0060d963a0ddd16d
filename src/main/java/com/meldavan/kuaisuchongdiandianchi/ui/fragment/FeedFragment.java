/*
 * Screen for entering one piece of feedback. It reads a title and a feedback type from its
 * arguments. It keeps the typed text in content, capped at 300 characters and limited by an input
 * filter to letters, digits, underscore and CJK ideographs. A text watcher updates content and
 * turns the submit card to the theme colour once the text is long enough and not blank. Clicking
 * submit checks the same rules again, sends content and type through the presenter, and shows a
 * loading dialog. The presenter's success callback shows a toast and closes the screen.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedor.commen.utils.ResourcesUtils;
import com.tortedor.commen.utils.ToastUtils;
import com.tortedor.commen.wedget.listener.FreeTextWatcher;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.http.RequestBodyUtils;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.FeedContract;
import com.meldavan.kuaisuchongdiandianchi.ui.model.FeedModel;
import com.meldavan.kuaisuchongdiandianchi.ui.presenter.FeedPresenter;
import com.meldavan.kuaisuchongdiandianchi.wedget.LoadingUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedFragment extends BaseFragment<FeedPresenter, FeedModel> implements FeedContract.View {
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.submit_view)
    CardView submitView;
    @BindView(R.id.count_textview)
    TextView countTextview;
    /**
     * The text watcher writes this and onClick reads it; it starts empty, so a click before any
     * typing gets the minimum-length toast.
     */
    private String content = "";
    /**
     * Taken from the "type" argument and sent with the content so the feedback is filed under the
     * category chosen on the previous screen.
     */
    private String type = "";

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void loadData() {
        initView();
        setImm();
        // The fragment must be created with arguments holding "title" and "type"; the next two
        // lines read them without a null check.
        bundle = getArguments();
        titleTextview.setText(bundle.getString("title"));
        type = bundle.getString("type");
    }

    private void initView() {
        // The card starts gray because content is empty until the user types.
        submitView.setCardBackgroundColor(ResourcesUtils.getColor(R.color.colorGray));
        // setFilters replaces any filters already on the field with this single one.
        edittext.setFilters(new InputFilter[]{inputFilter});
        edittext.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void afterTextChange(String s) {
                content = s;
                // Pasting 305 characters, for example, cuts content to its first 300, writes it
                // back and puts the cursor at position 300; that setText runs the watcher again
                // with exactly 300 characters, which skips this branch.
                if (content.length() > 300) {
                    content = content.substring(0, 300);
                    edittext.setText(content);
                    edittext.setSelection(300);
                    ToastUtils.showToast("您最多能输入300个字");
                }
                countTextview.setText(content.length() + "/300");
                // Length counts spaces, so four spaces give length 4 but an empty trim, and the
                // card stays gray.
                if (content.length() >= 4 && !TextUtils.isEmpty(content.trim())) {
                    submitView.setCardBackgroundColor(ResourcesUtils.getColor(R.color.colorTheme));
                } else {
                    submitView.setCardBackgroundColor(ResourcesUtils.getColor(R.color.colorGray));
                }
            }
        });
    }

    /**
     * The filter accepts or rejects each inserted chunk as a whole: returning null keeps the
     * source unchanged and returning "" drops it. Pasting "ab c" inserts nothing because the space
     * fails the pattern. Deletions pass a source with no characters, so find fails and they are
     * allowed.
     */
    InputFilter inputFilter = new InputFilter() {
        // The negated class matches any character that is not an ASCII letter, a digit, an
        // underscore or in the range U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int
                start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                ToastUtils.showToast("只能输入汉字,英文，数字");
                return "";
            }
        }
    };

    @OnClick(R.id.submit_view)
    public void onClick() {
        // The rules match the card-colour check, tested in order: length first, then blankness.
        if (content.length() < 4) {
            ToastUtils.showToast("至少输入4个字符");
        } else {
            if (TextUtils.isEmpty(content.trim())) {
                ToastUtils.showToast("不能为空~");
            } else {
                // Only content and type are added to the base parameter map before it becomes the
                // request body.
                Map<String, String> param = RequestBodyUtils.getParam();
                param.put("content", content);
                param.put("type", type);
                mPresenter.addFeedback(RequestBodyUtils.getBody(param));
                LoadingUtils.loadingDialog(mContext);
            }
        }
    }

    @Override
    public void returnAddFeedback() {
        ToastUtils.showToast("提交成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed;
    }
}
