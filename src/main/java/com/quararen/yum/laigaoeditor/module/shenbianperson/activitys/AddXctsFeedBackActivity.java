/*
 * Lets the user write a rich-text feedback entry for a task whose id and name arrive as route
 * extras, then submits it through AddFeckBackPresenter. The RichEditor toolbar opens when the
 * editor gains focus, or when the keyboard opens with the editor focused. It closes on the Done
 * button, on Back while editing, or when the keyboard closes. Picked images are uploaded one by
 * one through the presenter, and each successful upload comes back through getUpLoadResult, which
 * inserts the returned URL into the editor. Publishing checks connectivity and non-empty HTML,
 * sends the id and content, and AddSuccess reports the server's reply.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.emoji.SoftKeyboardStateHelper;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.AddXctsFeckBackContract;
import com.quararen.yum.laigaoeditor.module.shenbianperson.presenter.AddFeckBackPresenter;
import com.quararen.yum.laigaoeditor.utils.TDevice;
import com.quararen.yum.laigaoeditor.utils.rich.AlignPopupWindow;
import com.quararen.yum.laigaoeditor.utils.rich.FontPopupWindow;
import com.quararen.yum.laigaoeditor.utils.rich.RichEditorUtils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

@Route(path = AroutePath.AddXctsFeedBackActivity)
public class AddXctsFeedBackActivity extends BackActivity implements AddXctsFeckBackContract.View,
        SoftKeyboardStateHelper.SoftKeyboardStateListener, FontPopupWindow.OnFontChangeListener, AlignPopupWindow.OnAlignChangeListener {
    /**
     * Extra keys under which the route supplies the task id and task name; the Autowired
     * annotations below use the same names.
     */
    public static final String Param_CurrentId = "id";
    public static final String Param_TaskNam = "Param_TaskNam";
    @Autowired(name = Param_CurrentId)
    String id = "";
    @Autowired(name = Param_TaskNam)
    String taskname = "";
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.tv_rwmc)
    protected TextView tv_rwmc;
    @BindView(R.id.et_article_content)
    protected RichEditor mEtArticleContent;
    @BindView(R.id.editer_layout)
    protected FrameLayout mEditerLayout;
    @BindView(R.id.editer_bar_layout)
    protected LinearLayout mEditerBarLayout;
    @BindView(R.id.top_layout)
    protected LinearLayout mTopLayout;
    @BindView(R.id.btnPublic)
    protected View btnPublic;
    @BindView(R.id.btnDone)
    protected View btnDone;
    @BindView(R.id.rl_editer_tools)
    protected View mEditerTools;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_xcts_feekback;
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        // The presenter receives this activity as its view, so its results come back through
        // AddSuccess and getUpLoadResult.
        mPresenter = new AddFeckBackPresenter(this);

        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BaseApplication.showToast(""+hasFocus);
            }
        });
        /**
         * 编辑器事件
         */
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus opens the bar here; closing it is left to Done, Back or the
                // keyboard closing.
                if (hasFocus) {
                    RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone, mEditerTools, null);
                }
            }
        });
        RichEditorUtils.initEditer(this, mEtArticleContent, mEditerLayout, mTopLayout, mEditerBarLayout,
                tv_title, btnPublic, btnDone, mEditerTools, this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing task-name extra leaves taskname null, and setText then shows an empty label.
        tv_rwmc.setText(taskname);
    }
    private String pageTitle;
    @Override
    public void onBackPressed() {
        // A hidden top layout means the toolbar is open for editing, so Back first closes it with
        // the title 编辑 ("edit"); only a Back press with the top layout visible leaves the screen.
        if (mTopLayout.getVisibility() == View.GONE) {
            pageTitle = "编辑";
            RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btnDone)
    void btnDone() {
        // Done sets the same title as Back, then clears editor focus so the next tap on the editor
        // fires the focus listener again.
        pageTitle = "编辑";
        RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);
        mEtArticleContent.clearFocus();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Returns false with a toast when there is no connection or the editor HTML is empty; as a
     * side effect, it stores the HTML in content for submit.
     */
    private boolean prepareForPost() {
        if (!TDevice.hasInternet()) {
            BaseApplication.showToast(getString(R.string.tip_no_internet));
            return false;
        }
        // Only the HTML string is tested for emptiness, so markup with no visible text still
        // passes.
        content  = mEtArticleContent.getHtml();
        if (TextUtils.isEmpty(content)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_content1));
            return false;
        }
        return true;
    }

    @OnClick(R.id.btnPublic)
    public void btnPublic() {
        if (!prepareForPost()) {
            return;
        }
        submit();
    }

    private String title = "";
    private String content = "";

    /**
     * Sends the task id with the HTML stored by prepareForPost; AddSuccess later hides the
     * progress shown here.
     */
    private void submit() {
        showProgress("提交...");
        if (!prepareForPost()) {
            return;
        }
        ((AddFeckBackPresenter)mPresenter).addFeckBack(id, content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns another result code and is ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RichEditorUtils.REQUEST_CODE_CHOOSE:
                    // Each path chosen in Matisse starts its own upload, so several images lead to
                    // several getUpLoadResult calls.
                    List<String> paths = Matisse.obtainPathResult(data);
                    for (String path : paths) {
                        ((AddFeckBackPresenter) mPresenter).UpLoadPath(path);
                    }
                    break;
                case RichEditorUtils.REQUEST_INSERT_IMAGE:
                    if (resultCode == RESULT_OK) {
                        // This picker returns its choices under the EXTRA_RESULT_SELECTION key; an
                        // empty list uploads nothing.
                        ArrayList<String> selectedPaths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                        if (selectedPaths.size() > 0) {
                            // Focusing the editor first gives it a caret for the images that
                            // getUpLoadResult inserts later.
                            if (!mEtArticleContent.isFocused()) {
                                mEtArticleContent.focusEditor();
                            }
                            for (String path : selectedPaths) {
                                ((AddFeckBackPresenter)mPresenter).UpLoadPath(path);// 上传图片到服务器
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 键盘弹出，keyboardHeight 为键盘的高度
     *
     * @param keyboardHeight
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        try {
            // findFocus returns null when no view has focus; the resulting exception is caught, so
            // the bar simply stays as it was.
            if (getWindow().getDecorView().findFocus().getId() == R.id.et_article_content) {
                RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone, mEditerTools, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Closing the keyboard hides the bar with whatever pageTitle Back or Done last set.
        RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);
    }

    @Override
    public void onBoldChange(boolean isChecked) {
        // Each format handler focuses the editor first so the command applies to its current
        // selection; setBold toggles bold there on each call.
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setBold();
    }

    @Override
    public void onAlignChange(int alignType) {
    }

    @Override
    public void onItalicChange(boolean isChecked) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setItalic();
    }

    @Override
    public void onMidLineChange(boolean isChecked) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setStrikeThrough();
    }

    @Override
    public void onUnderlineChange(boolean isChecked) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setUnderline();
    }

    /**
     * The toast shows the server's message; the screen closes only on success, a refusal keeps the
     * feedback.
     */
    @Override
    public void AddSuccess(BaseBean bean) {
        BaseApplication.showToast(bean.getMsg());
        hideProgress();
        if (bean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void getUpLoadResult(UploadFileBean result) {
        // Code 1 marks a successful upload; any other code inserts nothing.
        if (result.getCode() == 1) {

            // The second insertImage argument is the alt text; its embedded quotes end that value
            // and add a style that caps the image at the editor's width.
            String url = result.getData().getUrl();

            //网络路径图片走这个
            mEtArticleContent.insertImage(url, "picvision\"style=\"max-width:100%");
        }
    }

}
