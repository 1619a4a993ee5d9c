/*
 * Shows full-screen popups anchored below a given view and wires their buttons either to ARouter
 * navigation or to network "use" requests. The two editor methods build the same kind of popup: a
 * column spinner plus adopt, edit and cancel buttons. They share the static column_id, which is
 * set when a popup opens, updated by the spinner listener, and read later by the adopt and edit
 * click handlers. In every popup, tapping the ll_parent root view dismisses it.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuLaiGaoDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UsingDraftBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YumDetailBean;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @description：封装的一个popwindows
 */

public class PopuwindowsUtils {
   /**
    * Id of the column chosen in the most recently opened editor popup. Because it is static,
    * opening a second popup overwrites the value that the first popup's handlers will read. Adopt
    * treats 0 as "no column chosen"; edit requires a value above 0.
    */
   private static int column_id;

    /**
     * Plays the button sound, then inflates layoutID and shows it under the anchor view. The
     * layout must contain ll_parent, iv_tw and iv_tj, otherwise findViewById returns null and
     * setting a listener throws.
     */
    public static void openTwAndTjWindow(Context context, int layoutID, View view) {
        SoundUtils.getInstance().playSounds(BaseApplication.getInstance(), R.raw.button);
        View inflate = View.inflate(context, layoutID, null);
        // MATCH_PARENT on both axes with focusable true makes the popup fill the space below the
        // anchor and take input from the window beneath.
        final PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // An empty BitmapDrawable gives the popup a background without drawing anything visible.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(view, 0, 0);
        pop.update();
        View main_window = inflate.findViewById(R.id.ll_parent);
        // The root fills the popup, so a tap anywhere not handled by a child view closes it.
        main_window.setOnClickListener(new View.OnClickListener() { //关闭pop
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        inflate.findViewById(R.id.iv_tw).setOnClickListener(new View.OnClickListener() {  //添加图文稿件
            @Override
            public void onClick(View v) {
                // Both add routes pass isEidt as false; the key is spelled exactly as the
                // receiving screen reads it.
                ARouter.getInstance()
                        .build("/shenbian/ADDGaoJianTwDetailsActivity")
                        .withBoolean("isEidt",false)
                        .navigation();
                // The popup is dismissed right after navigation starts, so it does not stay over
                // the caller when the user returns.
                pop.dismiss();
            }
        });
        inflate.findViewById(R.id.iv_tj).setOnClickListener(new View.OnClickListener() { //添加头建稿件
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/shenbian/ADDGaoJianTjDetailsActivity")
                        .withBoolean("isEidt",false)
                        .navigation();
                pop.dismiss();
            }
        });
    }

    //编辑部： "编辑稿    采用   取消"
    public static void DetailCaiyongLaiGaoListBeanEditor(BaseActivity activity, int layoutID, View view, String id, ArrayAdapter<CharSequence> adapter, GaoKuLaiGaoDetailBean gaoKuDetailBean, List<ColumnBean.Data> list, String source_type) { //编辑"编辑稿    采用   取消"
        // Builds the adopt/edit/cancel popup for a GaoKuLaiGaoDetailBean. The adapter must supply
        // one spinner row per list element, in the same order, because spinner positions index
        // list directly.
        View inflate = View.inflate(activity, layoutID, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0); //设置pop弹出的位置
        popupWindow.update();
        Spinner spinner = inflate.findViewById(R.id.spinner);
        RelativeLayout rl_caiyong = inflate.findViewById(R.id.rl_caiyong);
        RelativeLayout rl_bianji = inflate.findViewById(R.id.rl_bianji);
        RelativeLayout rl_quxiao = inflate.findViewById(R.id.rl_quxiao);
        // Without an adapter, setSelection(0) still makes getSelectedItemPosition return 0, so
        // column_id starts as the first entry's id. An empty list throws IndexOutOfBoundsException
        // here.
        spinner.setSelection(0);
        column_id = list.get(spinner.getSelectedItemPosition()).getId();
        // A source_type of "3" hides the edit button, so that type can only be adopted or
        // cancelled.
        if(source_type.equals("3")){
            rl_bianji.setVisibility(View.GONE);
        }
        rl_caiyong.setOnClickListener(new View.OnClickListener() { //采用
            @Override
            public void onClick(View view) {
                // The toast text asks the user to choose a column.
                if (column_id == 0) {
                    BaseApplication.showToast("请选择栏目");
                    return;
                }
                // id goes into exactly one of two fields, depending on source_type. For example,
                // source_type "2", id "15" and column 7 give laigaoUse("15", "", "7"), while "3"
                // gives laigaoUse("", "15", "7"). Any other type sends two empty strings.
                String article_id = "";
                String source_id = "";
                if (source_type.equals("2")) {
                    article_id = id;
                }
                if (source_type.equals("3")) {
                    source_id = id;
                }
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, because the handler touches the popup, the activity and toasts.
                Network.getmGaokuApi()
                        .laigaoUse(article_id, source_id, column_id + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UsingDraftBean>() {
                            @Override
                            public void accept(UsingDraftBean usingDraftBean) throws Exception {
                                if (usingDraftBean != null) {
                                    // Code 1 is the success case: the popup closes and the
                                    // activity finishes. The server message is toasted whether or
                                    // not the call succeeded. A null body gives no feedback at
                                    // all.
                                    if (usingDraftBean.getCode() == 1) {
                                        popupWindow.dismiss();
                                        activity.finish();
                                    }
                                    BaseApplication.showToast(usingDraftBean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Transport or parsing errors show the throwable's message and
                                // leave the popup open so the user can retry.
                                BaseApplication.showToast(throwable.getMessage());
                            }
                        });
            }
        });
        rl_bianji.setOnClickListener(new View.OnClickListener() { //编辑
            @Override
            public void onClick(View view) {
                // Edit forwards the detail bean, the chosen column and source_type to the edit
                // screen. The popup is left open here, unlike the adopt success path.
                if (column_id > 0) {
                    ARouter.getInstance()
                            .build("/shenbian/EditLaiGaoTwDetailsActivity")
                            .withObject("gaoKuDetailBean", gaoKuDetailBean)
                            .withInt("column_id_int", column_id)
                            .withString("source_type",source_type)
                            .navigation();
                } else {
                    BaseApplication.showToast("请选择栏目");
                    return;
                }

            }
        });
        rl_quxiao.setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The adapter is attached only after the click listeners are set. Until it is attached,
        // the spinner shows no rows, but column_id already holds the first entry's id.
        if (spinner != null) {
            spinner.setAdapter(adapter);
            // Selecting position 0 here lets the listener report position 0 again, which sets
            // column_id to the same first-entry id as in the earlier assignment.
            spinner.setSelection(0, true);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // position indexes list directly, so the adapter must hold exactly one entry
                    // per list element, in the same order.
                    column_id = list.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            // The toast reports that fetching the data failed.
            BaseApplication.showToast("数据获取失败");
            popupWindow.dismiss();
        }
        View main_window = inflate.findViewById(R.id.ll_parent);
        // As in openTwAndTjWindow, a tap on the root area outside the handled buttons dismisses
        // the popup.
        main_window.setOnClickListener(new View.OnClickListener() { //关闭pop
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    //编辑部： "编辑稿    采用   取消"
    public static void DetailCaiyongYumListBeanEditor(BaseActivity activity, int layoutID, View view, String id, ArrayAdapter<CharSequence> adapter, YumDetailBean yumDetailBean, List<ColumnBean.Data> list, String source_type) { //编辑"编辑稿    采用   取消"
        // Same popup as the LaiGao variant, but for a YumDetailBean. It uses the same layout ids
        // and the same spinner-to-list mapping, and differs only in the adopt request and the edit
        // route.
        View inflate = View.inflate(activity, layoutID, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0); //设置pop弹出的位置
        popupWindow.update();
        Spinner spinner = inflate.findViewById(R.id.spinner);
        RelativeLayout rl_caiyong = inflate.findViewById(R.id.rl_caiyong);
        RelativeLayout rl_bianji = inflate.findViewById(R.id.rl_bianji);
        RelativeLayout rl_quxiao = inflate.findViewById(R.id.rl_quxiao);
        // As in the other editor, column_id starts as the first list entry's id, so list must be
        // non-empty.
        spinner.setSelection(0);
        column_id = list.get(spinner.getSelectedItemPosition()).getId();
        // A source_type of "3" again hides the edit button. Here source_type does not affect the
        // adopt request; it is only passed along to the edit route.
        if(source_type.equals("3")){
            rl_bianji.setVisibility(View.GONE);
        }
        rl_caiyong.setOnClickListener(new View.OnClickListener() { //采用
            @Override
            public void onClick(View view) {
                if (column_id == 0) {
                    BaseApplication.showToast("请选择栏目");
                    return;
                }


                // Sends id and column as strings, whatever the source_type. For example, id 42 and
                // column 7 give yunmUse("42", "7").
                Network.getYmhApi()
                        .yunmUse(id + "",column_id + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UsingDraftBean>() {
                            @Override
                            public void accept(UsingDraftBean usingDraftBean) throws Exception {
                                if (usingDraftBean != null) {
                                    // As above, code 1 closes the popup and finishes the activity,
                                    // and the message is always shown when a body arrives.
                                    if (usingDraftBean.getCode() == 1) {
                                        popupWindow.dismiss();
                                        activity.finish();
                                    }
                                    BaseApplication.showToast(usingDraftBean.getMsg());
                                }
                            }
                        }, BaseApplication.TOAST_ERROR);
            }
        });
        rl_bianji.setOnClickListener(new View.OnClickListener() { //编辑
            @Override
            public void onClick(View view) {
                // Edit is only reachable for types other than "3", and only with a positive
                // column.
                if (column_id > 0) {
                    ARouter.getInstance()
                            .build("/shenbian/EditYumDetailTwDetailActivity")
                            .withObject("yumDetailBean", yumDetailBean)
                            .withInt("column_id_int", column_id)
                            .withString("source_type",source_type)
                            .navigation();
                } else {
                    BaseApplication.showToast("请选择栏目");
                    return;
                }

            }
        });
        rl_quxiao.setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        if (spinner != null) {
            // The adapter is attached after the handlers, exactly as in the LaiGao variant.
            spinner.setAdapter(adapter);
            spinner.setSelection(0, true);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Positions index list directly, so the adapter and list must stay the same
                    // length and order.
                    column_id = list.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            // Shows the data-fetch failure toast and closes the popup.
            BaseApplication.showToast("数据获取失败");
            popupWindow.dismiss();
        }
        View main_window = inflate.findViewById(R.id.ll_parent);
        // A tap on the root area dismisses the popup, with no request or navigation.
        main_window.setOnClickListener(new View.OnClickListener() { //关闭pop
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }
}
