/*
 * A dialog fragment that builds a one-line search bar in code (cancel, keyword field, search) and
 * pins it full width to the top of the screen with the keyboard up. The search text and the
 * keyboard's search action both go through search(): it trims the keyword, hides the keyboard,
 * passes the keyword to the listener if one is set, then dismisses. Cancel only hides the keyboard
 * and dismisses, and the listener hears nothing. The listener is a plain field, so it must be set
 * with setOnSearchClickListener for a search to reach the host.
 */
package com.quararen.yum.laigaoeditor.utils.searchbox;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索框：顶部一行输入框，点"搜索"或键盘搜索键把关键字交给 IOnSearchClickListener 后关闭。
 * 宿主收到关键字后自行刷新（发搜索事件）。空关键字也会交出，用于清除筛选。
 */
public class SearchFragment extends DialogFragment {

    private IOnSearchClickListener iOnSearchClickListener;
    /**
     * Created in onCreateView. onStart, search() and the cancel click all use it, so they rely on
     * the view having been built.
     */
    private EditText etSearchKeyword;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener listener) {
        iOnSearchClickListener = listener;
    }

    /**
     * Shows the box over the host unless it is already showing.
     */
    public void showFragment(FragmentManager fragmentManager, String tag) {
        // Showing an instance that is already added would fail. While the box is up, a second call
        // does nothing.
        if (!isAdded()) {
            show(fragmentManager, tag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog title so only the search row shows. Theme 0 keeps the
        // default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        // No left padding, since the root row already pads its edges.
        cancel.setPadding(0, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeyboard(getContext(), etSearchKeyword);
                dismiss();
            }
        });
        root.addView(cancel);

        etSearchKeyword = new EditText(getContext());
        etSearchKeyword.setHint("请输入关键字");
        etSearchKeyword.setSingleLine(true);
        etSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Other actions return false and get the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Width 0 with weight 1 lets the field take all the room left between the cancel and
        // search texts.
        root.addView(etSearchKeyword, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView search = new TextView(getContext());
        search.setText("搜索");
        search.setPadding(pad, pad, 0, pad);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        root.addView(search);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog window exists by then. Top gravity and full width turn
        // the dialog into a bar along the top.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The keyboard is requested whenever the window gains focus, and requestFocus puts the
        // cursor in the field so typing starts at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etSearchKeyword.requestFocus();
    }

    private void search() {
        // Trimmed, so "  news " is sent as "news" and an all-blank entry as an empty string.
        String key = etSearchKeyword.getText().toString().trim();
        // The keyboard is closed before dismiss, while the field is still attached to the window.
        KeyBoardUtils.closeKeyboard(getContext(), etSearchKeyword);
        if (iOnSearchClickListener != null) {
            iOnSearchClickListener.OnSearchClick(key);
        }
        dismiss();
    }
}
