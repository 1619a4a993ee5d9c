/*
 * Profile screen that shows the avatar and nickname from the injected mInfo and routes every
 * action through onClick: change avatar, edit nickname, change password and log out. An avatar
 * change goes through the camera and crop results in onActivityResult, then uploadImg. A
 * successful upload stores the returned URL in mInfo and posts avatar plus nickname through
 * PersonInfoPresenter. getPostInfo then refreshes the view. Without mInfo the screen opens login
 * and closes.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.hx.DemoHelper;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.EditorInfo;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.account.LoginActivity;
import com.quararen.yum.laigaoeditor.module.person.contract.PersonInfoContract;
import com.quararen.yum.laigaoeditor.module.person.presenter.PersonInfoPresenter;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.ImageUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

@Route(path = AroutePath.EditUserInfoActivity)
public class EditUserInfoActivity extends BackActivity implements PersonInfoContract.View{

    protected CircleImageView mIvAvatar;

    protected TextView mTvNickName;

    LinearLayout mLyResetPwd;

    View mBtnLogout;
    /**
     * Filled by the ARouter injector from the "mInfo" intent extra, so param_info must equal that
     * key.
     */
    @Autowired(name = param_info)
    protected UserInformation mInfo;

    /**
     * Holds the path copied from ImageUtils.protraitPath when an upload starts.
     */
    private String protraitPath;

    /**
     * Result codes used in onActivityResult. Code 0 triggers the upload, codes 1 and 2 start a
     * crop, and code 3 carries a new nickname.
     */
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0;
    public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 1;
    public static final int REQUEST_CODE_GETIMAGE_BYCROP = 2;
    public static final int REQUEST_CODE_NICKNAME = 3;

    public static final String param_info = "mInfo";
    @Override
    protected int getContentView() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The presenter must exist before any upload or post, since getUpLoadResult, onClick and
        // the dialog handler cast mPresenter to PersonInfoPresenter.
        mPresenter = new PersonInfoPresenter(this);
        fillUi();
    }
    private void fillUi() {
        // Assumes getData() and getUserinfo() are non-null whenever mInfo is set.
        if (mInfo != null) {
            getImageLoader()
                    .load(StringUtils.fullUrl(mInfo.getData().getUserinfo().getAvatar()))
                    .into(mIvAvatar);
            String nickname = mInfo.getData().getUserinfo().getNickname();
            // An empty nickname leaves the label's current text in place.
            if (!TextUtils.isEmpty(nickname)) {
                mTvNickName.setText(nickname);
            }
            if (!TextUtils.isEmpty(nickname)) {
                mTvNickName.setText(nickname);
            }

        } else {
            LoginActivity.show(this);
            finish();
        }
    }
    /**
     * 修改头像
     */
    private void handleEditFace() {
        ImageUtils.OpenCamara(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //跳转相册,相机回调
        switch (requestCode) {
            // Runs whatever the resultCode is; a cancelled pick leaves an empty or missing path,
            // which uploadImg reports with a toast.
            case REQUEST_CODE_GETIMAGE_BYSDCARD:
                //图片上传
                uploadImg();
                break;
            case REQUEST_CODE_GETIMAGE_BYCAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera result is cropped from ImageUtils.origUri, not from the returned
                    // intent.
                    ImageUtils.startActionCrop(this,ImageUtils.origUri);// 选图后裁剪
                }
                break;
            case REQUEST_CODE_GETIMAGE_BYCROP:
                if (resultCode == RESULT_OK) {
                    ImageUtils.startActionCrop(this,data.getData());// 选图后裁剪
                }
                break;
            case REQUEST_CODE_NICKNAME:
                //昵称修改
                if (data != null) {
                    String newnickname = data.getStringExtra("newnickname");
                    mTvNickName.setText(newnickname);
                }
                break;
            // After a successful password change, AccountHelper.logout runs and this screen
            // finishes in its callback.
            case EditPasswordActivity.requestCode: {   //关于修改密码的回调
                if (resultCode == RESULT_OK) {
                    AccountHelper.logout(mBtnLogout, new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
            }
            break;
        }
    }

    /**
     * Takes the path ImageUtils left and clears that shared field. The progress dialog stays up
     * until getUpLoadResult, showError, or the missing-file branch, hides it.
     */
    private void uploadImg(){
        protraitPath=ImageUtils.protraitPath;
        ImageUtils.protraitPath="";
        //头像上传中
        showProgress(getResources().getString(R.string.progress_upload));
        File file = new File(protraitPath);
        // isEmpty short-circuits on an empty path, and a path to a file that does not exist also
        // lands in the else branch. The dialog is hidden there because no presenter callback will
        // come.
        if (!StringUtils.isEmpty(protraitPath) && file.exists()) {
            //上传头像
            ((PersonInfoPresenter)mPresenter).UpLoadPath(protraitPath);
        } else {
            BaseApplication.showToast("图片不存在");
            hideProgress();
        }
    }

    @Override
    public void getUpLoadResult(UploadFileBean uploadFileBean) {
    hideProgress();
    if(uploadFileBean.getCode()==1){
        //修改头像
        mInfo.getData().getUserinfo().setAvatar(uploadFileBean.getData().getUrl());
        ((PersonInfoPresenter)mPresenter).postInfo(mInfo.getData().getUserinfo().getAvatar(),
                mInfo.getData().getUserinfo().getNickname());
    }
    }

    @Override
    public void getPostInfo(EditorInfo laigaoBaseInfo) {
    hideProgress();
        if(laigaoBaseInfo.getCode()==1){
            BaseApplication.showToast(laigaoBaseInfo.getMsg());
            fillUi();
        }
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_logout://注销登录
                // Once the account logout completes, the callback signs out of the DemoHelper
                // session, shows a toast, opens login, finishes, and then clears state through
                // BaseApplication.logout.
                AccountHelper.logout(mBtnLogout, new Runnable() {
                    @Override
                    public void run() {
                        //登出环信
                        DemoHelper.getInstance().logout(true,null);
                        BaseApplication.showToast(getString(R.string.tip_logout_success));
                        LoginActivity.show(EditUserInfoActivity.this);
                        finish();
                        BaseApplication.logout();
                    }
                });
                break;
            case R.id.ly_headView:
                handleEditFace();//更新头像
                break;
            case R.id.ly_nick://更新昵称
                // The dialog is prefilled with the current nickname and hands the entered text
                // back as msg.obj on this Handler.
                DialogHelper.showInputDialog(EditUserInfoActivity.this, R.layout.alertext_form, mInfo.getData().getUserinfo().getNickname(),
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                String name = (String) msg.obj;
                                if (!TextUtils.isEmpty(name)) {
                                    // mInfo is updated before the server answers, so a rejected
                                    // post still leaves the new name in memory.
                                    mInfo.getData().getUserinfo().setNickname(name);
                                    ((PersonInfoPresenter)mPresenter).postInfo(mInfo.getData().getUserinfo().getAvatar(),
                                            mInfo.getData().getUserinfo().getNickname());
                                }
                            }
                        });
                break;
            case R.id.ly_reset_pwd://更新密码
                // Passing requestCode lets onActivityResult recognise the password screen's
                // result.
                ARouter.getInstance().build("/person/EditPsw").navigation(EditUserInfoActivity.this, EditPasswordActivity.requestCode);
                break;
        }
    }
}
