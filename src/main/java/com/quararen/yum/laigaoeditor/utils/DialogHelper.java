/*
 * Builds the app's dialogs: most methods return an AlertDialog.Builder or ProgressDialog that the
 * caller still has to show, while showInputDialog and DetailCaiyongEditor show their UI at once.
 * Every Builder comes from getDialog, so they all share one alert theme. The many short overloads
 * fill in defaults, such as an empty title, 确定/取消 labels or a cancelable flag, and then delegate
 * to a fuller overload. The two input dialogs keep their AlertView, text field and input method
 * manager in static fields that their listeners read later. The column popup keeps the chosen
 * column id in a static field that the spinner writes and the two action buttons read.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UsingDraftBean;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.ui.dialog.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 各种Dialog辅助类
 */
public final class DialogHelper {

    /**
     * All builders start here with the App_Theme_Dialog_Alert style, so changing this style
     * restyles every AlertDialog this class makes.
     */
    public static AlertDialog.Builder getDialog(Context con) {
        return new AlertDialog.Builder(con,R.style.App_Theme_Dialog_Alert);
    }

    /**
     * Returns null instead of throwing if building the WaitDialog or setting its message fails, so
     * callers must null-check the result; strgid is a string resource id.
     */
    public static WaitDialog getWaitDialog(Activity con, int strgid) {
        WaitDialog dialog = null;
        try {
            dialog = new WaitDialog(con);
            dialog.setMessage(strgid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * The dialog closes both on the back key and on a touch outside its window.
     */
    public static CommonDialog getPinterestDialogCancelable(Context con) {
        CommonDialog dialog = new CommonDialog(con, R.style.dialog_common);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * A null positive listener means 确定 only closes the dialog, because AlertDialog buttons
     * dismiss by default.
     */
    public static AlertDialog.Builder getMessageDialog(Context con, String title, String message, boolean Cancelable) {
        return getDialog(con).setCancelable(Cancelable).setTitle(title).setMessage(message).setPositiveButton("确定", null);
    }

    public static AlertDialog.Builder getMessageDialog(Context con, String title, String message) {
        return getMessageDialog(con, title, message, true);
    }

    /**
     * Uses an empty title and stays cancelable.
     */
    public static AlertDialog.Builder getMessageDialog(Context con, String message) {
        return getMessageDialog(con, "", message, true);
    }

    /**
     * Always cancelable; only the button label is chosen by the caller.
     */
    public static AlertDialog.Builder getMessageDialog(Context con, String title, String message, String BtnTitle) {
        return getDialog(con).setCancelable(true).setTitle(title).setMessage(message).setPositiveButton(BtnTitle, null);
    }


    /**
     * Cancelable is left at the builder default, and 取消 has no listener, so it just closes the
     * dialog.
     */
    public static AlertDialog.Builder getConfirmDialog(Context con, String title, View view, DialogInterface.OnClickListener okLis) {
        return getDialog(con).setTitle(title).setView(view).setPositiveButton("确定", okLis).setNegativeButton("取消", null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context con, String title, View view, String OkTitle, String NoTitle, DialogInterface.OnClickListener okLis) {
        return getDialog(con).setTitle(title).setView(view)
                .setCancelable(true)
                .setPositiveButton(OkTitle, okLis).setNegativeButton(NoTitle, null);
    }

    /**
     * Fullest message-confirm overload; the shorter message overloads delegate here and pass null
     * for any listener they do not take.
     */
    public static AlertDialog.Builder getConfirmDialog(Context con, String title, String message, String OkTitle, String NoTitle, boolean Cancelable, DialogInterface.OnClickListener okLis, DialogInterface.OnClickListener noLis) {
        return getDialog(con)
                .setCancelable(Cancelable).setTitle(title).setMessage(message)
                .setPositiveButton(OkTitle, okLis).setNegativeButton(NoTitle, noLis);
    }

    /**
     * Unlike the overloads that reach the full version, this one sets no title and leaves
     * cancelable at the builder default.
     */
    public static AlertDialog.Builder getConfirmDialog(Context con, String message, DialogInterface.OnClickListener okLis, DialogInterface.OnClickListener noLis) {
        return getDialog(con).setMessage(message).setPositiveButton("确定", okLis).setNegativeButton("取消", noLis);
    }

    /**
     * checkedItem is the index shown as selected at first; oklis fires on each tap of an item, and
     * the dialog stays open until the caller dismisses it or 取消 is pressed.
     */
    public static AlertDialog.Builder getSingleChoiceDialog(Context con, String title, String[] items, int checkedItem, DialogInterface.OnClickListener oklis) {
        AlertDialog.Builder dialog = getDialog(con);
        dialog.setSingleChoiceItems(items, checkedItem, oklis);
        // TextUtils.isEmpty covers both null and "", so in either case no title is set.
        if (!TextUtils.isEmpty(title))
            dialog.setTitle(title);
        dialog.setNegativeButton("取消", null);
        return dialog;
    }

    public static AlertDialog.Builder getConfirmDialog(Context con, String title, String message, String OkTitle, String NoTitle, boolean Cancelable, DialogInterface.OnClickListener oklis) {
        return getConfirmDialog(con, title, message, OkTitle, NoTitle,
                Cancelable, oklis, null);
    }

    /**
     * Goes through the fuller overload with cancelable set to true.
     */
    public static AlertDialog.Builder getConfirmDialog(Context con, String title, String message, String OkTitle, String NoTitle, DialogInterface.OnClickListener oklis) {
        return getConfirmDialog(con, title, message, OkTitle, NoTitle,
                true, oklis, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context con, String title, String message, String OkTitle, String NoTitle, boolean Cancelable) {
        return getConfirmDialog(con, title, message, OkTitle, NoTitle,
                Cancelable, null, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context con, String message, String OkTitle, String NoTitle, boolean Cancelable) {
        return getConfirmDialog(con, "", message, OkTitle, NoTitle,
                Cancelable, null, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context con, String title, String message, boolean Cancelable) {
        return getConfirmDialog(con, title, message, "确定", "取消",
                Cancelable, null, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context con, String message, boolean Cancelable, DialogInterface.OnClickListener okLis) {
        return getConfirmDialog(con, "", message, "确定", "取消",
                Cancelable, okLis, null);
    }

    /**
     * Routes through the six-argument overload, so the resulting dialog is cancelable.
     */
    public static AlertDialog.Builder getConfirmDialog(Context con, String message, DialogInterface.OnClickListener okLis) {
        return getConfirmDialog(con, "", message, "确定", "取消",
                okLis);
    }

    /**
     * Unlike most short overloads, this one passes false, so back presses and outside touches do
     * not close it; neither button has a listener beyond closing.
     */
    public static AlertDialog.Builder getConfirmDialog(Context con, String title, String message) {
        return getConfirmDialog(con, title, message, "确定", "取消",
                false, null, null);
    }

    /**
     * The caller owns the AppCompatEditText and reads its text in okLis; the view must not already
     * have a parent, because setView attaches it to the dialog.
     */
    public static AlertDialog.Builder getInputDialog(Context con, String title,
                                                     AppCompatEditText input, String OkTitle, String NoTitle, boolean Cancelable,
                                                     DialogInterface.OnClickListener okLis, DialogInterface.OnClickListener noLis) {
        return getDialog(con).setCancelable(Cancelable).setTitle(title)
                .setView(input).setPositiveButton(OkTitle, okLis)
                .setNegativeButton(NoTitle, noLis);
    }

    public static AlertDialog.Builder getInputDialog(Context con, String title,
                                                     AppCompatEditText input, String OkTitle, String NoTitle, boolean Cancelable,
                                                     DialogInterface.OnClickListener okLis) {
        return getInputDialog(con, title, input, OkTitle, NoTitle,
                Cancelable, okLis, null);
    }

    public static AlertDialog.Builder getInputDialog(Context con, String title,
                                                     AppCompatEditText input, boolean Cancelable,
                                                     DialogInterface.OnClickListener okLis) {
        return getInputDialog(con, title, input, "确定", "取消", Cancelable, okLis,
                null);
    }

    public static AlertDialog.Builder getInputDialog(Context con, String title,
                                                     AppCompatEditText input, String OkTitle, boolean Cancelable,
                                                     DialogInterface.OnClickListener okLis, DialogInterface.OnClickListener noLis) {
        return getInputDialog(con, title, input, OkTitle, "取消", Cancelable,
                okLis, noLis);
    }

    public static AlertDialog.Builder getInputDialog(Context con, String title,
                                                     AppCompatEditText input, boolean Cancelable,
                                                     DialogInterface.OnClickListener okLis, DialogInterface.OnClickListener noLis) {
        return getInputDialog(con, title, input, "确定", "取消", Cancelable,
                okLis, noLis);
    }

    /**
     * Each ProgressDialog overload starts from this bare instance and sets only the fields it
     * takes; everything else keeps the ProgressDialog defaults.
     */
    public static ProgressDialog getProgressDialog(Context con) {
        return new ProgressDialog(con);
    }

    public static ProgressDialog getProgressDialog(Context con, boolean Cancelable) {
        ProgressDialog p = getProgressDialog(con);
        p.setCancelable(Cancelable);
        return p;
    }

    public static ProgressDialog getProgressDialog(Context con, String message) {
        ProgressDialog p = getProgressDialog(con);
        p.setMessage(message);
        return p;
    }

    public static ProgressDialog getProgressDialog(Context con, String title, String message, boolean Cancelable) {
        ProgressDialog p = getProgressDialog(con);
        p.setCancelable(Cancelable);
        p.setTitle(title);
        p.setMessage(message);
        return p;
    }

    public static ProgressDialog getProgressDialog(Context con, String message, boolean Cancelable) {
        ProgressDialog p = getProgressDialog(con);
        p.setCancelable(Cancelable);
        p.setMessage(message);
        return p;
    }

    /**
     * Tapping an item calls olis and closes the dialog, while the positive button only closes it.
     */
    public static AlertDialog.Builder getSelectDialog(Context con, String title, String[] items, String PositiveTitle, DialogInterface.OnClickListener olis) {
        return getDialog(con).setTitle(title).setItems(items, olis).setPositiveButton(PositiveTitle, null);
    }

    public static AlertDialog.Builder getSelectDialog(Context con, String[] items, String PositiveTitle, DialogInterface.OnClickListener olis) {
        return getDialog(con).setItems(items, olis).setPositiveButton(PositiveTitle, null);
    }

    public static AlertDialog.Builder getSelectDialog(Context con, View RootView, String PositiveTitle, DialogInterface.OnClickListener olis) {
        return getDialog(con).setView(RootView).setPositiveButton(PositiveTitle, null);
    }

    /**
     * Shared by both showInputDialog overloads: each call replaces them, and the listeners read
     * them when they fire, so they refer to the dialog opened most recently.
     */
    private static InputMethodManager imm;
    private static EditText etName;
    private static AlertView alertView, mAlertViewExt;

    //弹出输入框
    public static void showInputDialog(Activity activity, int resource, Handler handler) {
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mAlertViewExt = new AlertView("提示", "输入内容！", "取消", null, new String[]{"确定"}, activity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only position 0 posts the field's text to handler as a Message with what = 1 and
                // then dismisses; any other position does nothing in this listener.
                if (position == 0) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = etName.getText().toString();
                    handler.sendMessage(message);
                    mAlertViewExt.dismiss();
                }
            }
        });
        // The layout passed as resource must contain an EditText with id etName, or the listener
        // setup below fails on a null view.
        ViewGroup extView = (ViewGroup) LayoutInflater.from(activity).inflate(resource, null);
        etName = extView.findViewById(R.id.etName);
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                boolean open = imm.isActive();
                // When the input method is active and the field has focus, the bottom margin
                // becomes 120; otherwise it returns to 0.
                mAlertViewExt.setMarginBottom(open && hasFocus ? 120 : 0);
                System.out.println(open);
            }
        });
        mAlertViewExt.setCancelable(true);
        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();

    }


    //弹出输入框
    public static void showInputDialog(Activity activity, int resource, String name, Handler handler) {
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mAlertViewExt = new AlertView("提示", "输入内容！", "取消", null, new String[]{"确定"}, activity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = etName.getText().toString();
                    handler.sendMessage(message);
                    mAlertViewExt.dismiss();
                }
            }
        });
        ViewGroup extView = (ViewGroup) LayoutInflater.from(activity).inflate(resource, null);
        etName = extView.findViewById(R.id.etName);
        // Same flow as the overload above, except the field starts filled with name, so the posted
        // Message carries the edited text.
        etName.setText(name);
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                boolean open = imm.isActive();
                mAlertViewExt.setMarginBottom(open && hasFocus ? 120 : 0);
                System.out.println(open);
            }
        });
        mAlertViewExt.setCancelable(true);
        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();

    }


    //文稿采用 编辑 取消弹窗
    private static int column_id;

    /**
     * dataBeans must be non-empty and must line up by position with the adapter's items, because
     * the spinner index is used to read dataBeans; an empty list makes get(0) throw before
     * anything is shown.
     */
    public static void DetailCaiyongEditor(BaseActivity activity, int resource, View view, String id, ArrayAdapter<CharSequence> adapter, GaoKuDetailBean gaoKuDetailBean,List<ColumnBean.Data> dataBeans) {
        View popupView = View.inflate(activity, resource, null);
        // Starts with the first column chosen, matching the spinner's initial selection of 0; both
        // buttons treat an id of 0 as no column chosen.
        column_id=dataBeans.get(0).getId();
        // Full-screen and focusable, so the popup takes touches and the back key while it is open.
        final PopupWindow pop = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so that outside touches and back presses reach the popup
        // and can dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // The popup is shown before its controls are wired, so the null-spinner branch below has
        // to dismiss it again.
        pop.showAsDropDown(view,0,0);
        pop.update();
        Spinner spinner = popupView.findViewById(R.id.spinner);
        RelativeLayout rl_caiyong = popupView.findViewById(R.id.rl_caiyong);
        RelativeLayout rl_bianji = popupView.findViewById(R.id.rl_bianji);
        RelativeLayout rl_quxiao = popupView.findViewById(R.id.rl_quxiao);
        rl_caiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (column_id == 0) {
                    BaseApplication.showToast("请选择栏目");
                    return;
                }
                // Runs the request on the io scheduler and delivers the result on the main thread,
                // where the popup and activity can be touched; both ids are sent as strings.
                Network.getmGaokuApi().caiYong(id + "", column_id + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UsingDraftBean>() {
                            @Override
                            public void accept(UsingDraftBean usingDraftBean) throws Exception {
                                if (usingDraftBean != null) {
                                    // Code 1 means the draft was accepted: the popup closes and
                                    // the hosting activity finishes. Any non-null response,
                                    // success or not, shows its msg as a toast.
                                    if (usingDraftBean.getCode() == 1) {
                                        pop.dismiss();
                                        activity.finish();
                                    }
                                    BaseApplication.showToast(usingDraftBean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed request only shows the exception message, and the popup
                                // stays open.
                                BaseApplication.showToast(throwable.getMessage());
                            }
                        });
            }
        });
        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the chosen column and the whole detail bean to the editor screen through
                // ARouter, leaving the popup open.
                if (column_id > 0) {
                    ARouter.getInstance().build("/shenbian/EditGaoJianTwDetailsActivity")
                            .withInt("column_id_int", column_id)
                            .withObject("gaoKuDetailBean",gaoKuDetailBean)
                            .navigation();
                } else {
                    BaseApplication.showToast("请选择栏目");
                }
            }
        });
        rl_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        if (spinner != null) {
            spinner.setAdapter(adapter);
            // Selecting index 0 agrees with the column_id already taken from dataBeans.get(0).
            spinner.setSelection(0,true);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes dataBeans directly, so if the adapter has more items than
                    // dataBeans, selecting an extra item throws here.
                    column_id = dataBeans.get(position).getId();

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Without a spinner the popup, already shown above, is closed again right away with an
            // error toast.
            BaseApplication.showToast("数据获取失败");
            pop.dismiss();
        }
        // A tap on the ll_parent view closes the popup, in the same way as 取消.
        popupView.findViewById(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

}
